/*
 * Contract for logging analytics events and screens; params defaults to an empty Bundle.
 */
package hu.braderio.digicsekk.modules.analytics

import android.app.Activity
import android.os.Bundle

interface IAnalyticsModule {
    fun logEvent(name: String, params: Bundle? = Bundle())
    fun logScreen(activity: Activity, screenName: String, screenClassOverride: String?)
}
