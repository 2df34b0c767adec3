/*
 * Implemented by screens deciding whether navigation may leave them.
 */
package hu.braderio.digicsekk.ui

interface ChangePermissionOwner {
    fun onRequestChangeNavigation(listener: ChangePermissionListener)
}
