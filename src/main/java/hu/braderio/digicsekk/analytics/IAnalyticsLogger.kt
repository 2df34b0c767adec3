/*
 * Declares one call for recording that an Activity's screen opened.
 */
package hu.braderio.digicsekk.analytics

import android.app.Activity

interface IAnalyticsLogger {
    fun logScreenOpen(activity: Activity)
}
