/*
 * Callbacks from a transaction list to its host: date and text sort requests carrying an id and
 * order, expand and collapse, action button clicks, selection changes and item taps.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.screen.TransactionScreenItem

interface TransactionActionListener {
    fun onSortByDateSelected(id: String, order: SortingOrder)
    fun onSortByTextSelected(id: String, order: SortingOrder)
    fun onExpandSelected()
    fun onCollapsedSelected()
    fun onActionClicked(actionButton: TransactionScreenItem.ActionButton)
    fun onItemSelectionChanged(newValue: Boolean, item: TransactionScreenItem.ListItem)
    fun onItemClicked(item: Transaction)
}
