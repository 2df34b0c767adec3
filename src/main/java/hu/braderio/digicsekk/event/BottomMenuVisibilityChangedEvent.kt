/*
 * Event carrying whether the bottom menu should be shown or hidden.
 */
package hu.braderio.digicsekk.event

class BottomMenuVisibilityChangedEvent(
    val visible: Boolean,
)
