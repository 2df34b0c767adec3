/*
 * Declares the Retrofit endpoints for login, password reset, registration, app version checks,
 * terms, and per-user alert and popup messages. Paths are relative to the base URL. The
 * user-scoped endpoints carry the retroauth TokenNeeded annotation, which belongs to the package
 * whose call adapter factory BaseService registers. Response<Void> is used where only the status
 * matters.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.AdAlertMessage
import hu.braderio.digicsekk.models.AlertMessage
import hu.braderio.digicsekk.models.AppVersion
import hu.braderio.digicsekk.models.LoginResponse
import hu.braderio.digicsekk.models.TermsResponse
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IAccountService {
    @POST("login")
    fun login(@Body body: HashMap<String, String>): Observable<Response<LoginResponse>>

    @GET("appVersion/Android")
    fun getAppVersion(): Observable<Response<AppVersion>>

    @POST("password/reset")
    fun resetPassword(@Body body: HashMap<String, String>): Observable<Response<Void>>

    @POST("registration")
    fun registration(@Body data: HashMap<String, Any>): Observable<Response<Void>>

    @TokenNeeded
    @GET("terms")
    fun getTerms(): Observable<Response<TermsResponse>>

    @TokenNeeded
    @PUT("users/{userId}/terms")
    fun acceptTerms(@Path("userId") userId: Long, @Body body: HashMap<String, Any>): Observable<Response<Void>>

    @TokenNeeded
    @GET("users/{userId}/alert")
    fun getAlert(@Path("userId") userId: Long): Observable<Response<AlertMessage>>

    @TokenNeeded
    @GET("users/{userId}/dmPopup")
    fun getAdAlert(@Path("userId") userId: Long): Observable<Response<AdAlertMessage>>

    @TokenNeeded
    @PUT("users/{userId}/dmPopup")
    fun updateAdAlert(
        @Path("userId") userId: Long, @Query("dmPopupId") dmPopupId: Long,
        @Query("clicked") clicked: Boolean
    ): Observable<Response<Void>>
}
