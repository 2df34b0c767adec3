/*
 * Registers a change owner and forwards navigation permission requests.
 */
package hu.braderio.digicsekk.ui

interface ChangeScreenOwnerHolder {
    fun setChangeOwner(owner: ChangePermissionOwner)
    fun removeChangeOwner()
    fun requestNavigationChange(listener: ChangePermissionListener)
}
