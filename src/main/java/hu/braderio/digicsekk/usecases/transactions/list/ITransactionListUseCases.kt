/*
 * Declares how the transaction list screen is built: loadTransactions returns it asynchronously
 * from fetched transactions, while getEmptyTransactions returns a placeholder layout at once, both
 * taking one arrangement per transaction type.
 */
package hu.braderio.digicsekk.usecases.transactions.list

import hu.braderio.digicsekk.models.Arrangement
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.screen.TransactionScreenItems
import io.reactivex.rxjava3.core.Single

interface ITransactionListUseCases {

    fun loadTransactions(
        state: TransactionStatus,
        pageStart: Int?,
        pageLength: Int?,
        arrangements: Map<TransactionType, Arrangement>,
        withUIExtensions: Boolean
    ): Single<TransactionScreenItems>

    fun getEmptyTransactions(
        state: TransactionStatus,
        arrangements: Map<TransactionType, Arrangement>
    ): TransactionScreenItems
}
