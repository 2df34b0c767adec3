/*
 * Callback for a footer button press, attached through FooterParams.listener.
 */
package hu.braderio.digicsekk.models

interface FooterParamsListener {
    fun footerButtonPressed()
}
