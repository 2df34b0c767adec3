/*
 * Receives the chosen zero-based month and one-based day.
 */
package hu.braderio.digicsekk.ui.dialog

fun interface OnMonthDayPickerListener {
    fun onSelected(
        month: Int,
        day: Int
    )
}
