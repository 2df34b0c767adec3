/*
 * Holds a group of transaction list items that must all share one currency symbol. The first added
 * item sets the symbol, mismatched items are skipped, and removing the last item clears it.
 */
package hu.braderio.digicsekk.models

import android.util.Log

import hu.braderio.digicsekk.models.screen.TransactionScreenItem

data class Selection(var currencySymbol: String?, var selected: MutableList<TransactionScreenItem.ListItem>) {

    fun add(item: TransactionScreenItem.ListItem) {
        // Duplicates are detected by data class equality here, while isSelected and remove match
        // on itemId.
        if (selected.contains(item)) return

        when {
            currencySymbol == null -> {
                currencySymbol = item.data.getSymbolOfCurrency()
            }
            currencySymbol != item.data.getSymbolOfCurrency() -> {
                Log.d("test---", "Currencies does not match!")
                return
            }
        }
        selected.add(item)
    }

    /**
     * Items qualify only when open and matching the current symbol, so an empty selection accepts
     * only items whose symbol equals null.
     */
    fun canSelect(item: TransactionScreenItem.ListItem): Boolean {
        return item.data.getSymbolOfCurrency() == currencySymbol && item.data.status == TransactionStatus.OPEN
    }

    fun isSelected(item: TransactionScreenItem.ListItem): Boolean {
        selected.forEach {
            if (it.itemId == item.itemId) {
                return true
            }
        }
        return false
    }

    fun remove(item: TransactionScreenItem.ListItem) {
        // Assigns a new filtered list, so references to the previous list keep the removed item.
        selected = selected.filterNot { it.itemId == item.itemId }.toMutableList()
        if (selected.isEmpty()) {
            currencySymbol = null
        }
    }

}
