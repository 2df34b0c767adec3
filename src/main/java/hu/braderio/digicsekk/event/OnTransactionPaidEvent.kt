/*
 * Marker event with no fields, dispatched to handlers by its class.
 */
package hu.braderio.digicsekk.event

class OnTransactionPaidEvent
