/*
 * Wraps the user-account REST endpoints of IUserService as RxJava streams for the app's screens.
 * Most calls take the user id from credentials.user, falling back to DEF_USER_ID. They hand the
 * Retrofit call to cacheRequest from BaseService with a string key, then convert the result into
 * an Observable or Completable that is subscribed on the io scheduler and observed on the Android
 * main thread. Successful responses for the profile, push settings, deletion and the Braderio
 * toggle are copied into shared state: credentials.user or the PrefManager flags. Some calls check
 * for a logged-in user first and, when there is none, emit a ready-made error instead of calling
 * apiService.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.PushSetting
import hu.braderio.digicsekk.models.PushSettingsResponse
import hu.braderio.digicsekk.models.PushType
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.models.discounts.Discount
import hu.braderio.digicsekk.models.points.PointItems
import hu.braderio.digicsekk.store.PrefManager

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Passed to apiService in place of a real id whenever credentials.user is null, so those calls
 * still run, but with -1.
 */
private const val DEF_USER_ID = -1L

class UserService(val credentials: ICredentials, private val store: PrefManager) :
    BaseService(credentials) {

    /**
     * Retrofit proxy built from the retrofit instance inherited from BaseService; every endpoint
     * method below goes through it.
     */
    private val apiService: IUserService = retrofit.create(IUserService::class.java)

    /**
     * The fetched user replaces credentials.user inside map, so later calls here read the
     * refreshed id. A response with no body leaves the stored user as it was.
     */
    fun getUserDetail(): Observable<Response<User>> {
        return cacheRequest(
            apiService.getUser(credentials.user?.id ?: DEF_USER_ID), "USER_DETAIL_KEY"
        ).toObservable().map { response ->
            response.body()?.let {
                credentials.user = it
            }
            response
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the edited user under its own id rather than the stored one, and stores the returned
     * user when a body arrives. It shares the "USER_DETAIL_KEY" key with getUserDetail.
     */
    fun updateUserDetail(user: User): Observable<Response<User>> {
        return cacheRequest(
            apiService.updateUserData(user.id, user), "USER_DETAIL_KEY"
        ).toObservable().map { response ->
            response.body()?.let {
                credentials.user = it
            }
            response
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts the number as a one-entry map under "mobileNumber"; the Void body means callers only
     * look at the status code.
     */
    fun sendMobileNumber(mobileNumber: String): Observable<Response<Void>> {
        return cacheRequest(
            apiService.sendMobileNumber(credentials.user?.id ?: DEF_USER_ID, hashMapOf("mobileNumber" to mobileNumber)), "SEND_MOBILE"
        ).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Az ellenőrző kódnak megfelelően állítjuk be a mobileNumberVerification-t.
     */
    fun sendMobileVerification(mobileVerification: String): Observable<Response<Void>> {
        // Uses the same "SEND_MOBILE" key as sendMobileNumber and changePassword.
        return cacheRequest(
            apiService.sendMobileVerification(
                credentials.user?.id ?: DEF_USER_ID,
                hashMapOf("mobileNumberVerification" to mobileVerification)
            ), "SEND_MOBILE"
        ).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The only call here that bypasses cacheRequest. With no user it emits a synthetic 404
     * response rather than an error, so subscribers must check isSuccessful instead of relying on
     * onError.
     */
    fun exportTransactions(startTime: Long, endTime: Long): Observable<Response<String>> {
        val currentUser = credentials.user
        return if (currentUser != null) {
            apiService.exportTransactions(currentUser.id, startTime, endTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } else {
            // The synthetic response has an empty body typed text/csv;charset=UTF-8.
            val errorResponseObject = Response.error<String>(
                404,
                ResponseBody.create("text/csv;charset=UTF-8".toMediaTypeOrNull(), "")
            )
            Observable.just(errorResponseObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Both passwords go in one map, and the stream is keyed "SEND_MOBILE", like the two
     * mobile-number calls.
     */
    fun changePassword(oldPassword: String, newPassword: String): Observable<Response<Void>> {
        return cacheRequest(
            apiService.changePassword(
                credentials.user?.id ?: DEF_USER_ID, hashMapOf(
                    "oldPassword" to oldPassword,
                    "newPassword" to newPassword
                )
            ), "SEND_MOBILE"
        ).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The Completable ignores the response value and only signals completion or error. With no
     * user it fails at once with a Throwable instead of sending DEF_USER_ID.
     */
    fun updateFcmToken(fcmToken: String): Completable {
        return credentials.user?.let {
            cacheRequest(
                apiService.updateFcmToken(credentials.user?.id ?: DEF_USER_ID, hashMapOf("fcmToken" to fcmToken)),
                "UPDATE_FCM_TOKEN"
            ).toObservable().ignoreElements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } ?: run {
            Completable.error(Throwable("Fail to update FCM Push Token: User not authenticated."))
        }
    }

    /**
     * Reuses the updateFcmToken endpoint and the "UPDATE_FCM_TOKEN" key, differing from
     * updateFcmToken only in the map key "hmsToken" and the error text.
     */
    fun updateHmsToken(hmsToken: String): Completable {
        return credentials.user?.let {
            cacheRequest(
                apiService.updateFcmToken(it.id, hashMapOf("hmsToken" to hmsToken)),
                "UPDATE_FCM_TOKEN"
            ).toObservable().ignoreElements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } ?: run {
            Completable.error(Throwable("Fail to update HMS Push Token: User not authenticated."))
        }
    }

    /**
     * With no user it emits a 401 response whose body is "{}" instead of calling the API, so
     * callers see a failed response rather than an onError.
     */
    fun needToShowAppRating(): Observable<Response<Void>> {
        return credentials.user?.let {
            cacheRequest(apiService.rateNeeded(it.id), "IS_RATE_NEEDED_KEY").toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } ?: run {
            Observable.just(Response.error<Void>(401, ResponseBody.create("application/json".toMediaTypeOrNull(), "{}")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Both arguments are optional, and only the non-null ones are sent. For example, rateApp(5)
     * posts {"stars": 5}, rateApp(null, "ok") posts {"comment": "ok"}, and rateApp() posts an
     * empty map.
     */
    fun rateApp(rate: Int? = null, comment: String? = null): Observable<Response<Void>> {
        return credentials.user?.let {
            val params = hashMapOf<String, Any>().apply {
                rate?.let { stars -> this["stars"] = stars }
                comment?.let { dialogText -> this["comment"] = dialogText }
            }
            cacheRequest(apiService.rateApp(it.id, params), "RATE_KEY").toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        } ?: run {
            Observable.just(Response.error<Void>(401, ResponseBody.create("application/json".toMediaTypeOrNull(), "{}")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * On success each returned setting is written into PrefManager by its type. On failure the two
     * enabled flags are forced to true, while beforeExpiredInvoice keeps its previous value.
     * Either way the response passes through unchanged.
     */
    fun getPushSettings(): Observable<Response<PushSettingsResponse>> {
        return cacheRequest(apiService.getNotificationSettings(credentials.user?.id ?: DEF_USER_ID), "GET_PUSH_SETTINGS").toObservable()
            .map { response ->
                if (response.isSuccessful) {
                    response.body()?.settings?.forEach { pushSetting ->
                        when (pushSetting.pushType) {
                            PushType.ARRIVAL -> {
                                store.incomingInvoiceAlertIsEnabled = pushSetting.enabled
                            }
                            // DUEDATE settings carry a day count as well as the flag, and the
                            // count is stored as beforeExpiredInvoice.
                            PushType.DUEDATE -> {
                                store.beforeExpiredInvoiceAlertIsEnabled = pushSetting.enabled
                                store.beforeExpiredInvoice = pushSetting.days
                            }
                        }
                    }
                } else {
                    // update default values to true when it is failed to load.
                    store.incomingInvoiceAlertIsEnabled = true
                    store.beforeExpiredInvoiceAlertIsEnabled = true
                }
                response
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a single setting, wrapped in a one-element list under "settings". The cache key
     * includes the type's value, so ARRIVAL and DUEDATE updates get separate keys. PrefManager is
     * updated only on a successful response, so a failed call leaves the local toggle at its old
     * value.
     */
    fun changePushSettings(pushSettings: PushSetting): Observable<Response<Void>> {
        return cacheRequest(apiService.updateNotificationSettings(credentials.user?.id ?: DEF_USER_ID, hashMapOf(
            "settings" to listOf(pushSettings)
        )), "UPDATE_PUSH_SETTINGS_${pushSettings.pushType.type}").toObservable()
            .map { response ->
                if (response.isSuccessful) {
                    when (pushSettings.pushType) {
                        PushType.ARRIVAL -> {
                            store.incomingInvoiceAlertIsEnabled = pushSettings.enabled
                        }
                        PushType.DUEDATE -> {
                            store.beforeExpiredInvoiceAlertIsEnabled = pushSettings.enabled
                            store.beforeExpiredInvoice = pushSettings.days
                        }
                    }
                }
                response
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * On success it clears the stored user, token and email. After that, later calls here fall
     * back to DEF_USER_ID, and the user-guarded calls take their no-user branches.
     */
    fun deleteUser(): Observable<Response<Void>> {
        return cacheRequest(
            apiService.deleteUser(credentials.user?.id ?: DEF_USER_ID), "DELETE_KEY"
        ).toObservable().map { response ->
            if (response.isSuccessful) {
                credentials.user = null
                credentials.saveToken(null)
                credentials.saveEmail(null)
            }
            response
        }.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Sends the username, password and desired state together; store.braderioIsEnabled follows
     * enable only when the response is successful.
     */
    fun toggleBraderio(username: String, password: String, enable: Boolean): Observable<Response<Void>> {
        val userId: Long = credentials.user?.id ?: DEF_USER_ID
        val params = hashMapOf<String, Any>(
            "userName" to username,
            "password" to password,
            "enabled" to enable
        )
        return cacheRequest(apiService.toggleBraderio(userId, params), "BRADERIO_TOGGLE_KEY").toObservable()
            .map { response ->
                if (response.isSuccessful) {
                    store.braderioIsEnabled = enable
                }
                response
            }
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * This loader and the two below pass the call through cacheRequest with their own keys and
     * have no side effects on credentials or PrefManager.
     */
    fun loadDiscounts(): Observable<Response<List<Discount>>> =
        cacheRequest(apiService.loadDiscounts(credentials.user?.id ?: DEF_USER_ID), "LOAD_DISCOUNTS_KEY").toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The paging arguments may be null and are passed to the API as given.
     */
    fun loadLoyaltyPointHistories(pageStart: Int?, pageLength: Int?): Observable<Response<PointItems>> =
        cacheRequest(apiService.loadLoyaltyPointHistories(credentials.user?.id ?: DEF_USER_ID, pageStart, pageLength), "LOAD_LOYALTY_POINTS_KEY").toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun loadLoyaltyCardInfo(): Observable<Response<LuaCardInfo>> =
        cacheRequest(apiService.loadLoyaltyCardInfo(credentials.user?.id ?: DEF_USER_ID), "LOAD_LOYALTY_CARD_KEY").toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the card number and birthMMDD as a two-entry map, with birthMMDD forwarded exactly as
     * the caller formatted it.
     */
    fun updateLoyaltyCardInfo(cardNumber: String, birthMMDD: String): Observable<Response<LuaCardInfo>> =
        cacheRequest(apiService.updateLoyaltyCardInfo(credentials.user?.id ?: DEF_USER_ID, hashMapOf("cardNumber" to cardNumber, "birthMMDD" to birthMMDD)), "UPDATE_LOYALTY_CARD_KEY").toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
