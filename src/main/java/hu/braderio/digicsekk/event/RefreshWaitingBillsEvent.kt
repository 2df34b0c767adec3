/*
 * Empty event type; Otto routes it solely by its class.
 */
package hu.braderio.digicsekk.event

class RefreshWaitingBillsEvent
