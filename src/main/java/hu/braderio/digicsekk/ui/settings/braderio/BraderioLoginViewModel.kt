/*
 * Runs the Braderio toggle against UserService and reports its progress as Resource values on
 * braderioToggleLiveData. toggleBraderio checks connectivity, posts loading and, when the stored
 * flag is true, chains an arrival push-setting change before the toggle call. A failed push
 * response is turned into an error Response, so one subscriber handles both paths. Subscriptions
 * are kept in compositeDisposable and disposed in onCleared, and footer presses become one-shot
 * backPressedLiveData events.
 */
package hu.braderio.digicsekk.ui.settings.braderio

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.PushSetting
import hu.braderio.digicsekk.models.PushType
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.net.ConnectException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Response

class BraderioLoginViewModel(
    val service: UserService,
    val store: PrefManager,
    val footerParams: FooterParams,
    val analytics: IAnalyticsModule
) : ViewModel(), FooterParamsListener, IAnalyticsLogger {

    /**
     * Values are set with postValue, so they can come from whatever thread the Rx callbacks run
     * on.
     */
    private var _braderioToggleLiveData = MutableLiveData<Resource<Void>>()
    val braderioToggleLiveData: LiveData<Resource<Void>> = _braderioToggleLiveData
    /**
     * Only the arrival of a value matters here, because the fragment ignores the posted true.
     */
    val backPressedLiveData = SingleLiveEvent<Any>()

    val compositeDisposable = CompositeDisposable()

    init {
        // Registering in init lets footer presses reach footerButtonPressed as soon as the view
        // model exists.
        footerParams.listener = this
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    fun isBraderioActivated() = store.braderioIsEnabled

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Braderio Login Screen", "BraderioLoginFragment.kt")
        analytics.logEvent("open_braderio_login_screen")
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any toggle request that is still running, so nothing is posted after
        // the view model is cleared.
        compositeDisposable.dispose()
    }

    fun toggleBraderio(userName: String, password: String) {
        // No request is made without connectivity. The error code matches the one the fragment
        // maps to its no-connection message.
        if (!Util.isInternetConnectionAvailable()) {
            _braderioToggleLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        // LOADING is posted before any request, so the fragment disables the save button first.
        _braderioToggleLiveData.postValue(Resource.loading())

        // While Braderio is enabled, arrival push notifications are switched off before toggling it
        (if (store.braderioIsEnabled) {
            service.changePushSettings(PushSetting(PushType.ARRIVAL, false))
                .flatMap { pushSettingResponse ->
                    if (pushSettingResponse.isSuccessful) {
                        service.toggleBraderio(userName, password, !store.braderioIsEnabled)
                    } else {
                        // A failed push response is rebuilt as Response.error with the same HTTP
                        // code. When it has no error body, one is made from the HTTP status
                        // message.
                        val code = pushSettingResponse.raw().code
                        val errBody = pushSettingResponse.errorBody()
                            ?: "Error".toMediaTypeOrNull().run {
                                ResponseBody.create(this, pushSettingResponse.raw().message)
                            }
                        // Observable.just gives both flatMap branches the same type. The toggle
                        // call is skipped, and this error reaches the success callback as a
                        // non-successful response, not onError.
                        Observable.just(Response.error(code, errBody))
                    }
                }
            } else {
            // The server is asked for the opposite of the stored state: a stored false sends true.
            service.toggleBraderio(userName, password, !store.braderioIsEnabled)
        })
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // The event name comes from the stored flag when the response arrives: a
                        // false flag logs turn_off_braderio.
                        val event = if (store.braderioIsEnabled.not()) "turn_off_braderio" else "turn_on_braderio"
                        analytics.logEvent(event)
                        _braderioToggleLiveData.postValue(Resource.success(null))
                    } else {
                        // The code comes from the parsed error body's errorMessage, for example
                        // SERVICE_DISABLED, which the fragment maps. A missing body or message
                        // gives OPERATION_FAILED.
                        val errorCode = response.errorBody()?.run { getError()?.errorMessage } ?: "OPERATION_FAILED"
                        _braderioToggleLiveData.postValue(Resource.error(errorCode))
                    }
                },
                { e ->
                    val errorMessage = when (e) {
                        is ConnectException -> "NO_INTERNET_CONNECTION"
                        else -> "OPERATION_FAILED"
                    }

                    // Only thrown failures land here: a ConnectException becomes
                    // NO_INTERNET_CONNECTION, and any other throwable becomes OPERATION_FAILED.
                    _braderioToggleLiveData.postValue(Resource.error(errorMessage))
                }
            ).also { compositeDisposable.add(it) }
    }
}
