package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PushSettingsResponse
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import l.a.g_2

import s.b0
import s.j0.a as Body
import s.j0.b as DELETE
import s.j0.f_2 as GET
import s.j0.o_2 as POST
import s.j0.p_2 as PUT
import s.j0.s_2 as Path
import s.j0.t as Query
import s.j0.w as Streaming

/**
 * User endpoints. All of them are scoped by the userId path segment and require a token.
 */
interface IUserService {

    @GET("users/{userId}")
    @TokenNeeded
    fun getUser(@Path("userId") userId: Long): g_2<b0<User>>

    /**
     * Sends the whole User and returns the User as stored.
     */
    @PUT("users/{userId}")
    @TokenNeeded
    fun updateUserData(@Path("userId") userId: Long, @Body user: User): g_2<b0<User>>

    @PUT("users/{userId}/password")
    @TokenNeeded
    fun changePassword(
        @Path("userId") userId: Long,
        @Body password: HashMap<String, String>
    ): g_2<b0<Void>>


    @DELETE("users/{userId}")
    @TokenNeeded
    fun deleteUser(@Path("userId") userId: Long): g_2<b0<Void>>

    @POST("users/{userId}/mobileNumber")
    @TokenNeeded
    fun sendMobileNumber(
        @Path("userId") userId: Long,
        @Body mobileNumber: HashMap<String, String>
    ): g_2<b0<Void>>

    @PUT("users/{userId}/mobileVerification")
    @TokenNeeded
    fun sendMobileVerification(
        @Path("userId") userId: Long,
        @Body mobileVerification: HashMap<String, String>
    ): g_2<b0<Void>>

    /**
     * The body type is Void, so the answer is carried only by the response status.
     */
    @GET("users/{userId}/reviewNeeded")
    @TokenNeeded
    fun rateNeeded(@Path("userId") userId: Long): g_2<b0<Void>>

    @POST("users/{userId}/review")
    @TokenNeeded
    fun rateApp(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, Any>
    ): g_2<b0<Void>>


    @GET("users/{userId}/transactionsExport")
    @TokenNeeded
    @Streaming
    fun exportTransactions(
        @Path("userId") userId: Long,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long
    ): g_2<b0<String>>

    @GET("users/{userId}/notifications")
    @TokenNeeded
    fun getNotificationSettings(
        @Path("userId") userId: Long
    ): g_2<b0<PushSettingsResponse>>

    /**
     * The FCM token goes in a string map body, keyed as the caller chooses.
     */
    @PUT("users/{userId}/fcmToken")
    @TokenNeeded
    fun updateFcmToken(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, String>
    ): g_2<b0<Void>>

    @PUT("users/{userId}/notifications")
    @TokenNeeded
    fun updateNotificationSettings(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, Any>
    ): g_2<b0<Void>>

    /**
     * This is a POST with a mixed-type map body, unlike the PUT used for notification settings.
     */
    @POST("users/{userId}/braderioToggle")
    @TokenNeeded
    fun toggleBraderio(
        @Path("userId") userId: Long,
        @Body body: HashMap<String, Any>
    ): g_2<b0<Void>>

}
