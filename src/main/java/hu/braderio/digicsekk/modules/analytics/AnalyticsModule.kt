/*
 * Sends analytics events and screen views to Firebase Analytics through the IAnalyticsModule
 * contract. The Firebase instance is created lazily on first use from the injected Context.
 */
package hu.braderio.digicsekk.modules.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsModule(private val context: Context) : IAnalyticsModule {

    /**
     * Created only when the first event or screen is logged.
     */
    private val firebaseAnalytics : FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun logEvent(name: String, params: Bundle?) {
        // A null params argument is replaced with an empty Bundle before logging.
        firebaseAnalytics.logEvent(name, params ?: Bundle())
    }

    override fun logScreen(activity: Activity, screenName: String, screenClassOverride: String?) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClassOverride);
    }
}
