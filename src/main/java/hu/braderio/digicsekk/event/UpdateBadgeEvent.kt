/*
 * Marker event carrying no data, dispatched by type on the bus.
 */
package hu.braderio.digicsekk.event

class UpdateBadgeEvent
