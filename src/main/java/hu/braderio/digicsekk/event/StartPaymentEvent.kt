/*
 * Payload-free marker; handlers receive an instance with no state to read.
 */
package hu.braderio.digicsekk.event

class StartPaymentEvent
