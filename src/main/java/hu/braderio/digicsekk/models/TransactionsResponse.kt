/*
 * Wraps a list of Transaction values in a single response object.
 */
package hu.braderio.digicsekk.models

data class TransactionsResponse(
    val transactions: List<Transaction>
)
