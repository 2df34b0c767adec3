/*
 * Event carrying one locked flag; as a data class it compares by that value.
 */
package hu.braderio.digicsekk.event

data class LockDrawerEvent(val locked: Boolean)
