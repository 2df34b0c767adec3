/*
 * Callback that receives a submitted rating value and its text.
 */
package hu.braderio.digicsekk.ui.dialog

interface OnRateSubmitted {

    fun onRateSubmitted(rateValue: Float, text: String)
}
