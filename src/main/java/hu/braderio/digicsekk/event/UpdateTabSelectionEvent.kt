/*
 * Event carrying the id of the tab to select, which may be null.
 */
package hu.braderio.digicsekk.event

class UpdateTabSelectionEvent(
    val tabId: Int?,
)
