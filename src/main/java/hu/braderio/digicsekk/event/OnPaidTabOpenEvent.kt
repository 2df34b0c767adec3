/*
 * Empty event type whose only meaning is its class on the bus.
 */
package hu.braderio.digicsekk.event

class OnPaidTabOpenEvent
