/*
 * Event carrying the integer id of the tab to switch to.
 */
package hu.braderio.digicsekk.event

class ChangeTabEvent(
    val tabId: Int,
)
