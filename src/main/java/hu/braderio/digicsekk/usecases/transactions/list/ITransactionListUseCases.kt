package hu.braderio.digicsekk.usecases.transactions.list

import hu.braderio.digicsekk.models.Arrangement
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.screen.TransactionScreenItems
import o8.m_2

interface ITransactionListUseCases {

    /**
     * Null pageStart or pageLength is accepted. Each arrangements key becomes one fetched section.
     */
    fun loadTransactions(
        state: TransactionStatus,
        pageStart: Int?,
        pageLength: Int?,
        arrangements: Map<TransactionType, Arrangement>,
        withUIExtensions: Boolean
    ): m_2<TransactionScreenItems>

    /**
     * Builds every section as if it held no transactions, without fetching any.
     */
    fun getEmptyTransactions(
        state: TransactionStatus,
        arrangements: Map<TransactionType, Arrangement>
    ): TransactionScreenItems
}
