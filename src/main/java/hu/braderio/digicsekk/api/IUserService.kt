/*
 * Declares the user-account endpoints as a Retrofit interface, with each method marked
 * @TokenNeeded and returning an Observable of a Retrofit Response. Most calls are addressed by a
 * userId path segment. Calls typed Response<Void> carry no body, so callers learn the outcome only
 * from the status code. An HTTP error arrives as an emission whose isSuccessful is false rather
 * than through onError.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.PushSettingsResponse
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.models.discounts.Discount
import hu.braderio.digicsekk.models.points.PointItems
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface IUserService {

    @GET("users/{userId}")
    @TokenNeeded
    fun getUser(@Path("userId") userId: Long): Observable<Response<User>>

    /**
     * The full User goes out as the body, and the server's version comes back as the response
     * body.
     */
    @PUT("users/{userId}")
    @TokenNeeded
    fun updateUserData(@Path("userId") userId: Long, @Body user: User): Observable<Response<User>>

    /**
     * The password map becomes the request body as given; nothing here checks which keys it
     * contains.
     */
    @PUT("users/{userId}/password")
    @TokenNeeded
    fun changePassword(
        @Path("userId") userId: Long,
        @Body password: HashMap<String, String>
    ): Observable<Response<Void>>


    @DELETE("users/{userId}")
    @TokenNeeded
    fun deleteUser(@Path("userId") userId: Long): Observable<Response<Void>>

    @POST("users/{userId}/mobileNumber")
    @TokenNeeded
    fun sendMobileNumber(
        @Path("userId") userId: Long,
        @Body mobileNumber: HashMap<String, String>
    ): Observable<Response<Void>>

    @PUT("users/{userId}/mobileVerification")
    @TokenNeeded
    fun sendMobileVerification(
        @Path("userId") userId: Long,
        @Body mobileVerification: HashMap<String, String>
    ): Observable<Response<Void>>

    /**
     * With a Void body, the answer to whether a review is needed can only come from the status
     * code.
     */
    @GET("users/{userId}/reviewNeeded")
    @TokenNeeded
    fun rateNeeded(@Path("userId") userId: Long): Observable<Response<Void>>

    @POST("users/{userId}/review")
    @TokenNeeded
    fun rateApp(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, Any>
    ): Observable<Response<Void>>


    @GET("users/{userId}/transactionsExport")
    @TokenNeeded
    @Streaming
    fun exportTransactions(
        @Path("userId") userId: Long,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long
    ): Observable<Response<String>>

    @GET("users/{userId}/notifications")
    @TokenNeeded
    fun getNotificationSettings(
        @Path("userId") userId: Long
    ): Observable<Response<PushSettingsResponse>>

    @PUT("users/{userId}/fcmToken")
    @TokenNeeded
    fun updateFcmToken(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, String>
    ): Observable<Response<Void>>

    @PUT("users/{userId}/notifications")
    @TokenNeeded
    fun updateNotificationSettings(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, Any>
    ): Observable<Response<Void>>

    @POST("users/{userId}/braderioToggle")
    @TokenNeeded
    fun toggleBraderio(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, Any>
    ): Observable<Response<Void>>

    // Loyalty card endpoints of the other version's LUA screens.
    @GET("users/{userId}/discounts")
    @TokenNeeded
    fun loadDiscounts(@Path("userId") userId: Long): Observable<Response<List<Discount>>>

    /**
     * A null pageStart or pageLength drops that query parameter from the URL.
     */
    @GET("users/{userId}/loyaltyPoints")
    @TokenNeeded
    fun loadLoyaltyPointHistories(
        @Path("userId") userId: Long,
        @Query("pageStart") pageStart: Int?,
        @Query("pageLength") pageLength: Int?
    ): Observable<Response<PointItems>>

    @GET("users/{userId}/loyaltyCard")
    @TokenNeeded
    fun loadLoyaltyCardInfo(@Path("userId") userId: Long): Observable<Response<LuaCardInfo>>

    /**
     * Unlike most PUTs here, this one returns the updated card info in the response body.
     */
    @PUT("users/{userId}/loyaltyCard")
    @TokenNeeded
    fun updateLoyaltyCardInfo(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, String>
    ): Observable<Response<LuaCardInfo>>
}
