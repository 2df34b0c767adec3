/*
 * Does the splash screen's startup work. On creation it logs an app-open event and seeds the
 * stored info actions if none exist yet. On request it fetches the server version and publishes
 * the resulting update type as a single live event. Unsuccessful responses publish nothing, and
 * errors are only printed, so observers hear only about successful checks.
 */
package hu.braderio.digicsekk.ui.splash

import android.app.Activity
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.UpdateType
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.onboard.info.InfoAction
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.VersionHelper

class SplashViewModel(val service: AccountService, private val storage: PrefManager, private val analytics: IAnalyticsModule) : ViewModel(), IAnalyticsLogger {

    /**
     * This is set with postValue from the request callback, so a result can be delivered from any
     * thread.
     */
    private var _versionUpdateLiveEvent = SingleLiveEvent<Resource<UpdateType>>()
    val versionUpdateLiveEvent: SingleLiveEvent<Resource<UpdateType>>
        get() = _versionUpdateLiveEvent

    init {
        analytics.logEvent("app_open")

        // Seed the default info actions on first start
        if (storage.appInfoActions.isEmpty()) {
            val actions: ArrayList<InfoAction> = ArrayList()
            actions.add(InfoAction.AppStartedXTimesAction(1L, 1100))
            actions.add(InfoAction.AppStartedXTimesAction(2L, 1101))
            actions.add(InfoAction.AppStartedXTimesAction(3L, 1106))
            actions.add(InfoAction.AppStartedXTimesAction(4L, 1104))
            actions.add(InfoAction.PaidTabSelectedXTimesAction(1L, 1102))
            actions.add(InfoAction.SettingsTabSelectedXTimesAction(2L, 1103))
            actions.add(InfoAction.TransactionPaidXTimesAction(5L, 1105))
            actions.add(InfoAction.TransactionPaidXTimesAction(10L, 1105))
            // The whole list is stored in one call. Because it is written only while storage is
            // empty, later edits to these entries never replace actions that an install has
            // already stored.
            storage.updateAppInfoActions(actions)
        }
    }

    fun loadConfigs() {
        service.getVersion().subscribe({
            if (it.isSuccessful) {
                // The response body may be null when it is passed to checkVersion. Whatever that
                // returns is always wrapped as a success.
                _versionUpdateLiveEvent.postValue(Resource.success(VersionHelper.checkVersion(it.body())))
            }
        }, { error -> error.printStackTrace() })
    }

    override fun logScreenOpen(activity: Activity) {
        // Each screen open sends both a screen view and a separate named event.
        analytics.logScreen(activity, "Splash Screen", "SplashFragment.kt")
        analytics.logEvent("open_splash_screen")
    }
}
