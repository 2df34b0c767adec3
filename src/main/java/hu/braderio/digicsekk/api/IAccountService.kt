package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.AdAlertMessage
import hu.braderio.digicsekk.models.AlertMessage
import hu.braderio.digicsekk.models.AppVersion
import hu.braderio.digicsekk.models.LoginResponse
import hu.braderio.digicsekk.models.TermsResponse
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import l.a.g_2

import s.b0
import s.j0.a
import s.j0.f_2
import s.j0.o_2
import s.j0.p_2
import s.j0.s_2
import s.j0.t

/**
 * Endpoints with TokenNeeded need a stored token; login, appVersion, password reset and
 * registration are called without one.
 */
interface IAccountService {
    @o_2("login")
    fun login(@a body: HashMap<String, String>): g_2<b0<LoginResponse>>

    /**
     * The platform is fixed as Android in the path.
     */
    @f_2("appVersion/Android")
    fun getAppVersion(): g_2<b0<AppVersion>>

    @o_2("password/reset")
    fun resetPassword(@a body: HashMap<String, String>): g_2<b0<Void>>

    @o_2("registration")
    fun registration(@a data: HashMap<String, Any>): g_2<b0<Void>>

    @TokenNeeded
    @f_2("terms")
    fun getTerms(): g_2<b0<TermsResponse>>

    @TokenNeeded
    @p_2("users/{userId}/terms")
    fun acceptTerms(@s_2("userId") userId: Long, @a body: HashMap<String, Any>): g_2<b0<Void>>

    @TokenNeeded
    @f_2("users/{userId}/alert")
    fun getAlert(@s_2("userId") userId: Long): g_2<b0<AlertMessage>>

    @TokenNeeded
    @f_2("users/{userId}/dmPopup")
    fun getAdAlert(@s_2("userId") userId: Long): g_2<b0<AdAlertMessage>>

    /**
     * dmPopupId and clicked are sent as query parameters, not in a body.
     */
    @TokenNeeded
    @p_2("users/{userId}/dmPopup")
    fun updateAdAlert(
        @s_2("userId") userId: Long, @t("dmPopupId") dmPopupId: Long,
        @t("clicked") clicked: Boolean
    ): g_2<b0<Void>>
}
