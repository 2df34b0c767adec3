/*
 * Exposes the backend's account endpoints as RxJava Maybe streams built on the inherited Retrofit
 * instance. Each public method builds its call on apiService, or on the inherited tokenService for
 * refresh, and passes it with a fixed string key to cacheRequest. The call then runs on the io
 * scheduler and its result arrives on the Android main thread. Login, token login and token
 * refresh write what the server returns into credentials, and both logins also write the braderio
 * flag into store. User-scoped calls read the user id back from credentials, so any of them made
 * before a login sends DEF_USER_ID.
 */
package hu.braderio.digicsekk.api

import android.os.Build

import hu.braderio.digicsekk.BuildConfig
import hu.braderio.digicsekk.models.AdAlertMessage
import hu.braderio.digicsekk.models.AlertMessage
import hu.braderio.digicsekk.models.AppVersion
import hu.braderio.digicsekk.models.LoginResponse
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermsResponse
import hu.braderio.digicsekk.models.Token
import hu.braderio.digicsekk.models.UserRegistrationReq
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.Util

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Sent as the user id when credentials hold no user, so user-scoped requests still go out.
 */
private const val DEF_USER_ID = -1L

class AccountService(
    val credentials: ICredentials,
    val store: PrefManager
) : BaseService(credentials) {

    /**
     * Retrofit proxy for IAccountService, created once when this service is built.
     */
    private val apiService: IAccountService = this.retrofit.create(IAccountService::class.java)

    /**
     * Sends the terms for the current user, wrapped in a map under the key "terms".
     */
    fun acceptTerms(terms: List<Term>): Maybe<Response<Void>> {
        return cacheRequest(this.apiService.acceptTerms(credentials.user?.id ?: DEF_USER_ID, hashMapOf("terms" to terms)), "ACCEPT_TERMS_CALL_KEY")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the ad popup for the current user; updateAdAlert later reports on a popup by its id.
     */
    fun getAdAlert(): Maybe<Response<AdAlertMessage>> {
        return cacheRequest(this.apiService.getAdAlert(credentials.user?.id ?: DEF_USER_ID), "AD_ALERT_MSG_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
    }

    fun getAlert(): Maybe<Response<AlertMessage>> {
        return cacheRequest(this.apiService.getAlert(credentials.user?.id ?: DEF_USER_ID), "ALERT_MSG_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
    }

    /**
     * Takes no user id, so unlike the alert calls it does not depend on an earlier login.
     */
    fun getTerms(): Maybe<Response<TermsResponse>> {
        return cacheRequest(this.apiService.getTerms(), "TERM_CALL_KEY")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getVersion(): Maybe<Response<AppVersion>> {
        return cacheRequest(this.apiService.getAppVersion(), "APP_VERSION_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
    }

    /**
     * Sends the email and password together with the app version, OS API level and device name.
     * The values it stores are what later user-scoped calls rely on.
     */
    fun login(email: String, password: String): Maybe<Response<LoginResponse>> {
        // Only the part before the first dash is kept: "1.4.2-debug" splits into ["1.4.2",
        // "debug"] and "1.4.2" is sent. A name with no dash is sent whole.
        val appFullName = BuildConfig.VERSION_NAME.split("-")
        val appVersion = appFullName.first()
        // SDK_INT is the numeric API level, so a phone on API level 30 reports "30".
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        return cacheRequest(this.apiService.login(hashMapOf(
            "email" to email,
            "password" to password,
            "appVersion" to appVersion,
            "appType" to "Android",
            "phoneOsVersion" to phoneOsVersion,
            "phoneType" to phoneName
        )), "LOGIN_CALL_WITH_EMAIL_KEY")
                .map {
                    // With a body, the user, token and braderio flag are stored before the response
                    // passes on; a null body leaves stored state unchanged.
                    it.body()?.let { body ->
                        this.credentials.user = body.user
                        this.credentials.saveToken(body.token)
                        store.braderioIsEnabled = body.user.braderioEnabled
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same login endpoint as login, but sends loginToken in place of password and uses
     * its own cache key. It stores the response the same way.
     */
    fun loginWithToken(email: String, token: String): Maybe<Response<LoginResponse>> {
        val appFullName = BuildConfig.VERSION_NAME.split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        return cacheRequest(apiService.login(hashMapOf(
            "email" to email,
            "loginToken" to token,
            "appVersion" to appVersion,
            "appType" to "Android",
            "phoneOsVersion" to phoneOsVersion,
            "phoneType" to phoneName)), "LOGIN_CALL_WITH_TOKEN_KEY")
                .map {
                    // Same storing step as in login: credentials first, then store, and only when
                    // a body is present.
                    it.body()?.let { body ->
                        this.credentials.user = body.user
                        this.credentials.saveToken(body.token)
                        store.braderioIsEnabled = body.user.braderioEnabled
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
    }

    /**
     * Uses tokenService rather than apiService and sends the stored refresh token along with the
     * same device fields as login.
     */
    fun refreshToken(): Maybe<Response<Token>> {
        val appFullName = BuildConfig.VERSION_NAME.split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        // With no stored token no refresh request is made and an empty Maybe is returned
        // instead.
        return this.credentials.token?.let { token ->
            cacheRequest(this.tokenService.refreshToken(hashMapOf(
                    "refreshToken" to token.refreshToken,
                    "appVersion" to appVersion,
                    "appType" to "Android",
                    "phoneOsVersion" to phoneOsVersion,
                    "phoneType" to phoneName)), "REFRESH_TOKEN_KEY")
                .map {
                    // The stored token is replaced with one built from the new access and refresh
                    // tokens. The user and the braderio flag stay as they were.
                    it.body()?.let { t -> this.credentials.saveToken(
                        Token(t.accessToken, t.refreshToken)
                    ) }
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
        } ?: (Maybe.empty<Response<Token>>())
    }

    /**
     * simplePayConsent is sent under the key dmAccepted, next to the user, the accepted terms and
     * the same device fields as login. Nothing from the response is stored.
     */
    fun registration(user: UserRegistrationReq, terms: List<Term>, simplePayConsent: Boolean): Maybe<Response<Void>> {
        val appFullName = BuildConfig.VERSION_NAME.split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        return cacheRequest(this.apiService.registration(hashMapOf(
                "user" to user,
                "terms" to terms,
                "appVersion" to appVersion,
                "appType" to "Android",
                "phoneOsVersion" to phoneOsVersion,
                "phoneType" to phoneName,
                "dmAccepted" to simplePayConsent
        )), "REGISTRATION_CALL_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
    }

    /**
     * Needs only the email and no user id, so it works while logged out.
     */
    fun resetPassword(email: String): Maybe<Response<Void>> {
        return cacheRequest(apiService.resetPassword(hashMapOf("email" to email)), "FORGOT_PASSWORD_CALL_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
    }

    /**
     * Reports, for the current user, whether the popup with popupId was clicked.
     */
    fun updateAdAlert(popupId: Long, clicked: Boolean): Maybe<Response<Void>> {
        return cacheRequest(apiService.updateAdAlert(credentials.user?.id ?: DEF_USER_ID, popupId, clicked), "UPDATE_AD_ALERT_MSG_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
