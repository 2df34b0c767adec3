/*
 * Callbacks that RatingDialog fires, one per button, before dismissing itself.
 */
package hu.braderio.digicsekk.ui.dialog

interface OnRatingActionListener {
    fun onRateNowClicked()
    fun onRateLaterClicked()
    fun onRateNeverClicked()
    fun onReportClicked()
}
