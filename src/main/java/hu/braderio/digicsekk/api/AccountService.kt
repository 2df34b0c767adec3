package hu.braderio.digicsekk.api

import android.os.Build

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

import l.a.d
import l.a.n.a.a
import l.a.r.e.c.c

import n.l.b

import s.b0

/**
 * Sent as the user id when no user is stored, so requests still go out instead of failing on null.
 */
private const val DEF_USER_ID = -1L

class AccountService(
    val credentials: ICredentials,
    val store: PrefManager
) : BaseService(credentials) {

    /**
     * Built from the base retrofit instance; refreshToken uses tokenService instead.
     */
    private val apiService: IAccountService = this.retrofit.b(IAccountService::class.java)

    fun acceptTerms(terms: List<Term>): d<b0<Void>> {
        // Each call uses its own cache key string; sharing one key between two calls would mix
        // their cached requests.
        return cacheRequest(this.apiService.acceptTerms(credentials.user?.id ?: DEF_USER_ID, b.d("terms" to terms)), "ACCEPT_TERMS_CALL_KEY")
            .h(l.a.u.a.b_3)
            .e(a.a())
    }

    fun getAdAlert(): d<b0<AdAlertMessage>> {
        return cacheRequest(this.apiService.getAdAlert(credentials.user?.id ?: DEF_USER_ID), "AD_ALERT_MSG_KEY")
                .h(l.a.u.a.b_3)
                .e((a.a()))
    }

    fun getAlert(): d<b0<AlertMessage>> {
        return cacheRequest(this.apiService.getAlert(credentials.user?.id ?: DEF_USER_ID), "ALERT_MSG_KEY")
                .h(l.a.u.a.b_3)
                .e((a.a()))
    }

    fun getTerms(): d<b0<TermsResponse>> {
        return cacheRequest(this.apiService.getTerms(), "TERM_CALL_KEY")
            .h(l.a.u.a.b_3)
            .e(a.a())
    }

    fun getVersion(): d<b0<AppVersion>> {
        return cacheRequest(this.apiService.getAppVersion(), "APP_VERSION_KEY")
                .h(l.a.u.a.b_3)
                .e((a.a()))
    }

    fun login(email: String, password: String): d<b0<LoginResponse>> {
        // Keeps only the part before the first hyphen: "20.4.4" stays "20.4.4", while
        // "20.4.4-beta" would become "20.4.4".
        val appFullName = "20.4.4".split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        return cacheRequest(this.apiService.login(b.d(
            "email" to email,
            "password" to password,
            "appVersion" to appVersion,
            "appType" to "Android",
            "phoneOsVersion" to phoneOsVersion,
            "phoneType" to phoneName
        )), "LOGIN_CALL_WITH_EMAIL_KEY")
                .d {
                    // With a body, the user, token and braderio flag are stored before the response
                    // passes on; a null body leaves stored state unchanged.
                    it.b?.let { body ->
                        this.credentials.user = body.user
                        this.credentials.saveToken(body.token)
                        store.setBraderioIsEnabled(body.user.braderioEnabled)
                    }
                    it
                }
                .h(l.a.u.a.b_3)
                .e(a.a())
    }

    /**
     * Same request map as login, but with "loginToken" in place of "password", and its own cache
     * key.
     */
    fun loginWithToken(email: String, token: String): d<b0<LoginResponse>> {
        val appFullName = "20.4.4".split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        return cacheRequest(apiService.login(b.d(
            "email" to email,
            "loginToken" to token,
            "appVersion" to appVersion,
            "appType" to "Android",
            "phoneOsVersion" to phoneOsVersion,
            "phoneType" to phoneName)), "LOGIN_CALL_WITH_TOKEN_KEY")
                .d {
                    it.b?.let { body ->
                        this.credentials.user = body.user
                        this.credentials.saveToken(body.token)
                        store.setBraderioIsEnabled(body.user.braderioEnabled)
                    }
                    it
                }
                .h(l.a.u.a.b_3)
                .e((a.a()))
    }

    fun refreshToken(): d<b0<Token>> {
        val appFullName = "20.4.4".split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        // With no stored token no refresh request is made and c.e, cast to the return type, is
        // returned instead.
        return this.credentials.token?.let { token ->
            cacheRequest(this.tokenService.refreshToken(b.d(
                    "refreshToken" to token.refreshToken,
                    "appVersion" to appVersion,
                    "appType" to "Android",
                    "phoneOsVersion" to phoneOsVersion,
                    "phoneType" to phoneName)), "REFRESH_TOKEN_KEY")
                .d {
                    // Only the access and refresh tokens are copied into a new Token, which then
                    // replaces the stored one.
                    it.b?.let { t -> this.credentials.saveToken(
                        Token(t.accessToken, t.refreshToken)
                    ) }
                    it
                }
                .h(l.a.u.a.b_3)
                .e((a.a()))
        } ?: (c.e as d<b0<Token>>)
    }

    fun registration(user: UserRegistrationReq, terms: List<Term>, simplePayConsent: Boolean): d<b0<Void>> {
        val appFullName = "20.4.4".split("-")
        val appVersion = appFullName.first()
        val phoneOsVersion = Build.VERSION.SDK_INT.toString()
        val phoneName = Util.getDeviceName()
        // "dmAccepted" carries the simplePayConsent flag.
        return cacheRequest(this.apiService.registration(b.d(
                "user" to user,
                "terms" to terms,
                "appVersion" to appVersion,
                "appType" to "Android",
                "phoneOsVersion" to phoneOsVersion,
                "phoneType" to phoneName,
                "dmAccepted" to simplePayConsent
        )), "REGISTRATION_CALL_KEY")
                .h(l.a.u.a.b_3)
                .e((a.a()))
    }

    fun resetPassword(email: String): d<b0<Void>> {
        return cacheRequest(apiService.resetPassword(b.d("email" to email)), "FORGOT_PASSWORD_CALL_KEY")
                .h(l.a.u.a.b_3)
                .e((a.a()))
    }

    fun updateAdAlert(popupId: Long, clicked: Boolean): d<b0<Void>> {
        // Falls back to DEF_USER_ID when no user is stored, like the alert getters.
        return cacheRequest(apiService.updateAdAlert(credentials.user?.id ?: DEF_USER_ID, popupId, clicked), "UPDATE_AD_ALERT_MSG_KEY")
                .h(l.a.u.a.b_3)
                .e(a.a())
    }
}
