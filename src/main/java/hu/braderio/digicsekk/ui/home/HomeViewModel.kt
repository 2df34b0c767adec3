/*
 * Decides, when the model is built, which onboarding, loyalty-card and braderio notifications to
 * raise, and exposes the badge count to the home screen. Each start bumps the stored start count,
 * then checks stored info actions by request code through needToShow. needToShow finds the latest
 * open action, applies a start-count or paid-tab condition, and writes the action list back to
 * PrefManager. Results leave as single-shot LiveData events, while badge updates arrive over the
 * Otto bus.
 */
package hu.braderio.digicsekk.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateBadgeEvent
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.onboard.info.InfoAction
import hu.braderio.digicsekk.ui.onboard.info.InfoActionState
import hu.braderio.digicsekk.utils.SingleLiveEvent
import com.squareup.otto.Subscribe

class HomeViewModel(
    val store: PrefManager,
    private val accountService: AccountService,
    private val analytics: IAnalyticsModule
) : ViewModel() {

    /**
     * Set with setValue from onBadgeUpdated, so that event must arrive on the main thread.
     */
    val updateBadgeNumberEvent = MutableLiveData<Int>()
    val showLuaNotificationEvent = SingleLiveEvent<Unit>()
    val showOnBoardNotificationEvent = SingleLiveEvent<Unit>()
    val showBraderioNotificationEvent = SingleLiveEvent<Unit>()

    fun initNotifications() {
        logAppStartCount()
        showNotificationsAtAppStart()
    }

    /**
     * Runs after the event fields above are initialized; moving it above them would post into
     * fields that are still null.
     */
    init {
        Events.subscribe(this)
        initNotifications()
    }

    private fun logAppStartCount() {
        store.telemetry.apply {
            // Counted before the checks below so that, for example, the third launch compares
            // against a count of 3.
            startCount += 1
            store.updateTelemetry(this)
        }
    }

    private fun showNotificationsAtAppStart() {
        if (needToShowAtAppStart(1100)){
            showOnBoardNotificationEvent.postValue(Unit)
        }

        if (needToShowAtAppStart(1106)){
            // The safe call yields null when no user is set, and run still executes on that null
            // receiver, so a missing user or a blank card number both raise the notification.
            accountService.credentials.user?.postLoyaltyCardNumber.run {
                if (isNullOrBlank()){
                    showLuaNotificationEvent.postValue(Unit)
                }
            } ?: showLuaNotificationEvent.postValue(Unit)
        }

        if (needToShowAtAppStart(1104) && !store.braderioIsEnabled){
            showBraderioNotificationEvent.postValue(Unit)
        }
    }

    private fun appOpenCondition(): ((InfoAction, AppTelemetry) -> Boolean) = { action, telemetry ->
        val result = when (action) {
            is InfoAction.AppStartedXTimesAction -> {
                // Exact match, so an action with times 3 fires only on the third start and not on
                // later ones.
                action.times == telemetry.startCount
            }
            else -> false
        }
        if (result) action.state = InfoActionState.EXECUTED
        result
    }

    private fun tabOpenCondition(): ((InfoAction, AppTelemetry) -> Boolean) = { action, telemetry ->
        val result = when (action) {
            is InfoAction.PaidTabSelectedXTimesAction -> {
                action.times == telemetry.paidTabOpenCount
            }
            else -> false
        }
        if (result) action.state = InfoActionState.EXECUTED
        result
    }

    private fun needToShow(requestCode: Int, condition: ((InfoAction, AppTelemetry) -> Boolean)): Boolean {
        var needToShow = false
        val actions = store.appInfoActions.toMutableList()
        // Searches from the end so the most recently stored open action for the code wins; the
        // condition may mark it EXECUTED.
        actions.reversed().find { it.isOpen(requestCode) }?.let {
            needToShow = condition(it, store.telemetry)
        }
        // Writing the list back stores any EXECUTED state set on the matched action.
        store.updateAppInfoActions(actions)
        return needToShow
    }

    fun needToShowAtAppStart(requestCode: Int): Boolean {
        return needToShow(requestCode, appOpenCondition())
    }

    fun needToShowAtOpen(requestCode: Int): Boolean {
        return needToShow(requestCode, tabOpenCondition())
    }

    fun logInfoPopupOpen(event: String) {
        analytics.logEvent(event)
    }

    @Subscribe
    fun onBadgeUpdated(event: UpdateBadgeEvent) {
        updateBadgeNumberEvent.value = store.openTransactionsCount
    }

    override fun onCleared() {
        super.onCleared()
        Events.unsubscribe(this)
    }
}
