/*
 * Wraps a list of transaction status-change events in a single object.
 */
package hu.braderio.digicsekk.models

data class TransactionEventsResponse(
    val events: List<TransactionEvent>
)
