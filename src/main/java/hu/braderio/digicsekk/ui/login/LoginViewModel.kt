/*
 * Drives a login screen: it checks input, runs either an email/password login or a
 * stored-refresh-token login through AccountService, and reports each outcome as a Resource on one
 * single-shot LiveData that the screen observes. Both login paths post loading first. On failure
 * they map the HTTP code or the thrown error to a string error code; on success they log an
 * analytics event and wait for the push-settings request before posting success. All subscriptions
 * go into one CompositeDisposable, which is disposed when the ViewModel is cleared. Registering as
 * the footer listener in init routes footer presses to the registration event.
 */
package hu.braderio.digicsekk.ui.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.LoginResponse
import hu.braderio.digicsekk.models.LoginType
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import io.reactivex.disposables.CompositeDisposable
import java.net.ConnectException
import java.net.HttpURLConnection

class LoginViewModel(
    private val accountService: AccountService,
    private val userService: UserService,
    private val analytics: IAnalyticsModule,
    private val store: PrefManager,
    val footerParams: FooterParams
) : ViewModel(), FooterParamsListener, IAnalyticsLogger {


    /**
     * Both login methods and the push-settings step share this single stream, so the observer sees
     * loading, then exactly one success or error per attempt; postValue lets the Rx callbacks post
     * from any thread.
     */
    private var _userLoginLiveData: SingleLiveEvent<Resource<LoginResponse>> =
        SingleLiveEvent<Resource<LoginResponse>>()

    /**
     * Collects every Rx subscription made here so that onCleared can dispose them all at once;
     * results that arrive after that are not posted.
     */
    private val compositeDisposable = CompositeDisposable()

    // The login counts as successful whether or not the push settings could be loaded
    private fun loadConfigAfterSuccessLogin(data: LoginResponse?) {
        val disposable = userService.getPushSettings().subscribe({
            _userLoginLiveData.postValue(Resource.success(data))
        }, {
            _userLoginLiveData.postValue(Resource.success(data))
        })
        compositeDisposable.add(disposable)
    }

    /**
     * The checks run in order and stop at the first failure, so an invalid email is reported even
     * when the password is also empty and the device is offline; in these cases no request is
     * sent.
     */
    fun login(email: String, password: String) {
        if (!Util.isValidEmail(email)) {
            _userLoginLiveData.postValue(Resource.error("EMAIL_NOT_VALID"))
        } else if (password.isEmpty()) {
            _userLoginLiveData.postValue(Resource.error("FIELD_EMPTY"))
        } else if (!Util.isInternetConnectionAvailable()) {
            _userLoginLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
        } else {
            _userLoginLiveData.postValue(Resource.loading())
            val disposable = accountService.login(email, password).subscribe({ data ->
                if (data.isSuccessful) {
                    logSuccessLogin(LoginType.EMAIL_AND_PASSWORD_LOGIN)
                    loadConfigAfterSuccessLogin(data.body())
                } else {
                    // Example: 410 gives APPVERSION_NOT_SUPPORTED, 403 gives the unvalidated-email
                    // code, 503 gives SERVER_NOT_AVAILABLE, and 401 falls through to LOGIN_FAILED.
                    val errorMessage = when (data.code()) {
                        HttpURLConnection.HTTP_GONE -> "APPVERSION_NOT_SUPPORTED"
                        HttpURLConnection.HTTP_FORBIDDEN -> "EMAIL_ADDRESS_NOT_VALIDATED_BY_USER"
                        in 500..599 -> "SERVER_NOT_AVAILABLE"
                        else -> "LOGIN_FAILED"
                    }
                    _userLoginLiveData.postValue(Resource.error(errorMessage))
                }
            }, {
                // A ConnectException means the server could not be reached, so it is reported the
                // same way as being offline; any other thrown error becomes LOGIN_FAILED.
                val errorType = if (it is ConnectException) {
                    "NO_INTERNET_CONNECTION"
                } else {
                    "LOGIN_FAILED"
                }
                _userLoginLiveData.postValue(Resource.error(errorType))
            }
            )
            compositeDisposable.add(disposable)
        }
    }

    private fun logSuccessLogin(type: LoginType) {
        analytics.logEvent(type.tag)
    }

    /**
     * Logs in with the stored email and refresh token; the LoginType only chooses which analytics
     * event is logged on success. A missing email or token is sent as an empty string instead of
     * skipping the request.
     */
    fun login(login: LoginType) {
        if (!Util.isInternetConnectionAvailable()) {
            _userLoginLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
        } else {
            _userLoginLiveData.postValue(Resource.loading())
            val email = accountService.credentials.email ?: ""
            val token = accountService.credentials.token?.refreshToken ?: ""

            val disposable = accountService.loginWithToken(email, token).subscribe({ data ->
                if (data.isSuccessful) {
                    logSuccessLogin(login)
                    loadConfigAfterSuccessLogin(data.body())
                } else {
                    // Same code-to-message mapping as the email/password login.
                    val errorMessage = when (data.code()) {
                        HttpURLConnection.HTTP_GONE -> "APPVERSION_NOT_SUPPORTED"
                        HttpURLConnection.HTTP_FORBIDDEN -> "EMAIL_ADDRESS_NOT_VALIDATED_BY_USER"
                        in 500..599 -> "SERVER_NOT_AVAILABLE"
                        else -> "LOGIN_FAILED"
                    }
                    _userLoginLiveData.postValue(Resource.error(errorMessage))
                }
            }, {
                val errorType = if (it is ConnectException) {
                    "NO_INTERNET_CONNECTION"
                } else {
                    "LOGIN_FAILED"
                }
                _userLoginLiveData.postValue(Resource.error(errorType))
            }
            )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * True only when biometric login is off and both a stored email and a non-empty refresh token
     * exist.
     */
    fun isAutoLoginAvailable(): Boolean {
        return !store.bioAuthIsEnabled && (accountService.credentials.email
            ?: "").isNotEmpty() && (accountService.credentials.token?.refreshToken
            ?: "").isNotEmpty()
    }

    fun allowToShowFingerPrint(): Boolean {
        return store.bioAuthIsEnabled
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    override fun footerButtonPressed() {
        openRegistration()
    }

    private val resetPasswordEvent = SingleLiveEvent<Any>()
    fun getResetPasswordEvent(): SingleLiveEvent<Any> {
        return resetPasswordEvent
    }

    private val registrateEvent = SingleLiveEvent<Any>()
    fun getRegistrateEvent(): SingleLiveEvent<Any> {
        return registrateEvent
    }

    /**
     * Posts true as a one-time event; footer presses also arrive here through footerButtonPressed.
     */
    fun openRegistration() {
        registrateEvent.postValue(true)
    }

    fun resetPassword() {
        resetPasswordEvent.postValue(true)
    }

    fun getUserLoginLiveData(): LiveData<Resource<LoginResponse>> {
        return _userLoginLiveData
    }

    /**
     * Unlike isAutoLoginAvailable, an empty refresh token counts here, and the biometric setting
     * is ignored.
     */
    fun hasRefreshToken(): Boolean {
        return accountService.credentials.token?.refreshToken != null && !accountService.credentials.email.isNullOrEmpty()
    }

    fun getCurrentUserEmailAddress(): String? {
        return accountService.credentials.email
    }

    init {
        footerParams.listener = this
    }

    /**
     * Each call logs both a screen view and a separate open_login_screen event.
     */
    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Login Screen", "LoginFragment.kt")
        analytics.logEvent("open_login_screen")
    }


}
