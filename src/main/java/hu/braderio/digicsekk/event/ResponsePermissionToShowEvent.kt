/*
 * Answers a show request with a granted flag and the wrapped PaymentStatusChangedEvent.
 */
package hu.braderio.digicsekk.event

data class ResponsePermissionToShowEvent(
    val granted: Boolean,
    val event: PaymentStatusChangedEvent
)
