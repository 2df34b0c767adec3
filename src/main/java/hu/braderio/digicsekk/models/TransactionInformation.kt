/*
 * Pairs a transaction type with the transactions listed in itemSize.
 */
package hu.braderio.digicsekk.models

data class TransactionInformation(
    val type: TransactionType,
    val itemSize: List<Transaction>
)
