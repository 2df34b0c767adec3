/*
 * Callbacks through which the ad message dialog reports how it was closed.
 */
package hu.braderio.digicsekk.ui.dialog

interface AdMessageAction {

    fun onOpenUrl(url: String)
    fun onCloseWithoutOpenUrl()
}
