/*
 * Screen-tracking view model: logScreenOpen passes the activity to the injected analytics module
 * with a fixed screen name and a fixed file label.
 */
package hu.braderio.digicsekk.ui.onboard

import android.app.Activity

import androidx.lifecycle.ViewModel

import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule

class OnBoardViewModel(
    private val analytics: IAnalyticsModule
) : ViewModel(), IAnalyticsLogger {
    override fun logScreenOpen(activity: Activity) =
        analytics.logScreen(activity, "On Board Screen", "OnBoardFragment.kt")
}
