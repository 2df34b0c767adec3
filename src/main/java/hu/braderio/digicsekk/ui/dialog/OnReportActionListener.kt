/*
 * Callback that ReportDialog fires with the typed comment on submit.
 */
package hu.braderio.digicsekk.ui.dialog

interface OnReportActionListener {
    fun onSendFeedback(feedback: String)
}
