/*
 * Carries nothing; a subscriber is told only that this type arrived.
 */
package hu.braderio.digicsekk.event

class RefreshPaidBillsEvent
