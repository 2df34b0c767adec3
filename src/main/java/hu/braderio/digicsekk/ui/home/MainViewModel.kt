/*
 * Backs the main screen: it accepts terms, fetches alert and ad alert messages, checks service
 * availability and drives periodic token refresh. Network calls go through AccountService
 * observables whose outcomes are posted into LiveData or single-shot events. Invalid-token,
 * drawer-lock and app-version events arrive over the Otto bus and are forwarded the same way.
 * Subscription to the bus starts in init and ends in onCleared, which also stops the refresh
 * updater.
 */
package hu.braderio.digicsekk.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.event.LockDrawerEvent
import hu.braderio.digicsekk.event.UpdateAppVersionEvent
import hu.braderio.digicsekk.models.AdAlertMessage
import hu.braderio.digicsekk.models.AlertMessage
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.UpdateType
import hu.braderio.digicsekk.modules.check.IServiceCheck
import hu.braderio.digicsekk.modules.push.IPushModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Updater
import com.squareup.otto.Subscribe
import java.net.ConnectException

class MainViewModel constructor(
    val service: AccountService,
    val userService: UserService,
    val store: PrefManager,
    val pushModule: IPushModule,
    val serviceCheck: IServiceCheck
) : ViewModel() {

    /**
     * Holds the single active refresh updater; null when refresh is stopped or was never started.
     */
    private var refreshTokenUpdater: Updater? = null
    private val _acceptResponseLiveData = MutableLiveData<Resource<Any>>()
    val acceptResponseLiveData: LiveData<Resource<Any>>
        get() = _acceptResponseLiveData

    var alertMessage: SingleLiveEvent<AlertMessage?> = SingleLiveEvent()
    var adAlertMessage: SingleLiveEvent<AdAlertMessage?> = SingleLiveEvent()
    val startRefreshTokenService = SingleLiveEvent<Unit>()
    val invalidTokenEvent = SingleLiveEvent<Unit>()
    val serviceNotAvailableEvent = SingleLiveEvent<Unit>()
    val versionUpdateLiveEvent = SingleLiveEvent<Resource<UpdateType>>()
    val lockDrawerEvent = SingleLiveEvent<Boolean>()

    init {
        Events.subscribe(this)
    }

    fun acceptTerms(terms: List<Term>) {
        // Loading is posted first so observers can show progress before either callback runs.
        _acceptResponseLiveData.postValue(Resource.loading())
        service.acceptTerms(terms).subscribe({
            if (it.isSuccessful) {
                _acceptResponseLiveData.postValue(Resource.success(it.body()))
            } else {
                // Any non-successful HTTP response maps to this code; transport errors take the
                // branch below, where only ConnectException becomes NO_INTERNET_CONNECTION.
                _acceptResponseLiveData.postValue(Resource.error("LOGIN_FAILED"))
            }
        }, { err ->
            val errMessage = if (err is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
            _acceptResponseLiveData.postValue(Resource.error(errMessage))
        })
    }

    fun checkService() {
        if (!serviceCheck.isServiceAvailable()) {
            serviceNotAvailableEvent.postValue(Unit)
        }
    }

    fun clearCredentials() {
        service.credentials.user = null
        service.credentials.saveToken(null)
    }

    fun getAdAlert() {
        service.getAdAlert().subscribe({
            if (it.isSuccessful) {
                // Non-successful responses and errors leave the event untouched; the body may be
                // null, hence the nullable type.
                adAlertMessage.postValue(it.body())
            }
        }, { error ->
            error.printStackTrace()
        })
    }

    fun getAlerts() {
        service.getAlert().subscribe({
            if (it.isSuccessful) {
                alertMessage.postValue(it.body())
            }
        }, { error ->
            error.printStackTrace()
        })
    }

    fun isLanguageHasChanged(): Boolean {
        // Also true when no user is loaded, unless store.language is null too.
        return store.language != service.credentials.user?.langCode
    }

    override fun onCleared() {
        super.onCleared()
        Events.unsubscribe(this)
        stopTokenRefresh()
    }

    @Subscribe
    fun onInvalidRefreshToken(event: InvalidRefreshTokenEvent) {
        invalidTokenEvent.postValue(Unit)
    }

    @Subscribe
    fun onLockedDrawerEvent(event: LockDrawerEvent) {
        lockDrawerEvent.postValue(event.locked)
    }

    @Subscribe
    fun onUpdateAppVersionEvent(event: UpdateAppVersionEvent) {
        // Every version event is treated as a forced update; setValue requires the bus to post
        // this on the main thread.
        versionUpdateLiveEvent.value = Resource.success(UpdateType.FORCE)
    }

    fun startTokenRefresh() {
        // Without a token nothing starts; otherwise any running updater is stopped first, so
        // repeated calls leave only one updater ticking.
        if (service.credentials.token != null) {
            refreshTokenUpdater?.stopUpdater()
            refreshTokenUpdater = Updater()
            refreshTokenUpdater?.startUpdater {
                startRefreshTokenService.postValue(Unit)
            }
        }
    }

    fun stopTokenRefresh() {
        refreshTokenUpdater?.stopUpdater()
        // Dropping the reference makes the next start build a fresh updater.
        refreshTokenUpdater = null
    }

    fun updateAdAlertState(alertId: Long, clicked: Boolean) {
        // The outcome is ignored; only failures are printed.
        service.updateAdAlert(alertId, clicked).subscribe({}, { error ->
            error.printStackTrace()
        })
    }

    fun updatePushToken() {
        pushModule.refreshPushToken()
    }
}
