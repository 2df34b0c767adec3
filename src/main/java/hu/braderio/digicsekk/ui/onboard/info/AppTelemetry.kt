/*
 * Plain mutable record of four usage counters, all starting at zero.
 */
package hu.braderio.digicsekk.ui.onboard.info

data class AppTelemetry(
    var startCount: Long = 0,
    var paidTabOpenCount: Long = 0,
    var settingsPageOpenCount: Long = 0,
    var paidBillsCount: Long = 0
)
