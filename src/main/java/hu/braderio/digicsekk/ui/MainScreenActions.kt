/*
 * Host actions: logout, route navigation, and optional status bar color.
 */
package hu.braderio.digicsekk.ui

interface MainScreenActions {
    fun logout()
    fun navigate(route: String)
    fun applyStatusBarColor(color: Int?)
}
