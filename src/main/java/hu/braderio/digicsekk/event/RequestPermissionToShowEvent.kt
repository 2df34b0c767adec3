/*
 * Wraps a PaymentStatusChangedEvent in a request for permission to show it.
 */
package hu.braderio.digicsekk.event

data class RequestPermissionToShowEvent(val event: PaymentStatusChangedEvent)
