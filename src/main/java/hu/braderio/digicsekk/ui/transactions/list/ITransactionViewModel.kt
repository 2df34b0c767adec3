/*
 * Declares what a transaction list view model offers: observable transactions, loading sorted by a
 * field, and loading more.
 */
package hu.braderio.digicsekk.ui.transactions.list

import androidx.lifecycle.LiveData
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.Transaction

interface ITransactionViewModel {
    val transactionsLiveData: LiveData<Resource<List<Transaction>>>
    fun loadTransaction(sortingField: SortingField)
    fun loadMoreTransaction()
}
