/*
 * Empty event class; its arrival on the bus is the whole message.
 */
package hu.braderio.digicsekk.event

class UpdateProfileEvent
