/*
 * Callback reporting whether a requested navigation change is allowed.
 */
package hu.braderio.digicsekk.ui

fun interface ChangePermissionListener {
    fun onResult(result: Boolean)
}
