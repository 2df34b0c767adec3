/*
 * Implements IGeneralRepository by handing each call to one of its injected collaborators. The
 * connectivity check and the payment-settings request go to GeneralService, the per-user rating
 * flags to PrefManager, rating availability to IRateModule, analytics events to IAnalyticsModule
 * and file writes to FileManager. loadPaymentSettings fetches the settings, writes a successful
 * body into PrefManager and then discards the value. getPaymentSettings only reads what
 * PrefManager holds, so it reflects the last load that stored a body.
 */
package hu.braderio.digicsekk.repositories.general

import retrofit2.Response
import android.os.Bundle
import hu.braderio.digicsekk.api.GeneralService
import hu.braderio.digicsekk.extensions.toV3
import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.modules.rate.IRateModule
import hu.braderio.digicsekk.store.FileManager
import hu.braderio.digicsekk.store.PrefManager
import java.io.File
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.schedulers.Schedulers

class GeneralRepository(
        private val generalService: GeneralService,
        private val store: PrefManager,
        private val fileStore: FileManager,
        private val analytics: IAnalyticsModule,
        private val rateModule: IRateModule
) : IGeneralRepository {

    override fun isInternetConnectionAvailable() = generalService.isInternetConnectionAvailable()

    /**
     * The store takes the user first and the flag second, which is the reverse of this method's
     * parameter order.
     */
    override fun setRatingEnable(isEnable: Boolean, toUser: User) =
            store.setRatingDisplayable(toUser, isEnable)

    override fun isRatingEnable(user: User) = store.isRatingDisplayable(user)

    override fun isRatingAlreadyDisplayed(user: User) = store.isUserSawRatingAtFirstTime(user)

    override fun setRatingAlreadyDisplayed(user: User) = store.setShowRatingAtFirstTime(user, true)

    override fun isRatingAvailable() = rateModule.isRatingAvailable()

    override fun logPayBasketEvent(transactionIds: List<Long>) {
        val bundle = Bundle()
        // The ids are sent as a LongArray under "item_ids", and an empty list sends an empty
        // array. This logs the same "pay_now_selected" event as logPayEvent, and only the bundle
        // key tells the two apart.
        bundle.putLongArray("item_ids", transactionIds.toLongArray())
        analytics.logEvent("pay_now_selected", bundle)
    }

    /**
     * When transactionId is null, the event is still logged, with an empty bundle; the two methods
     * below behave the same way.
     */
    override fun logPayEvent(transactionId: Long?) {
        val bundle = Bundle()
        transactionId?.let {
            val key = "item_id"
            bundle.putLong(key, it)
        }
        analytics.logEvent("pay_now_selected", bundle)
    }

    override fun logDeleteOfTransaction(transactionId: Long?) {
        val bundle = Bundle()
        transactionId?.let {
            val key = "item_id"
            bundle.putLong(key, it)
        }
        analytics.logEvent("delete_bill", bundle)
    }

    override fun logResendNotification(transactionId: Long?) {
        val bundle = Bundle()
        transactionId?.let {
            val key = "item_id"
            bundle.putLong(key, it)
        }
        analytics.logEvent("resend_notification_of_payment", bundle)
    }

    override fun getPaymentSettings(): PaymentSettings? = store.getPaymentSettings()

    /**
     * The map only saves the settings and passes the response through, so a non-successful HTTP
     * status still completes normally. Only an error from the source stream makes the Completable
     * fail.
     */
    override fun loadPaymentSettings() = MaybeIgnoreElementCompletable(generalService.getPaymentSettings().toV3()
            .map { savePaymentSettingsResponse(it) })

    // Stores the settings locally when the request succeeded
    private fun savePaymentSettingsResponse(response: Response<PaymentSettings>): Response<PaymentSettings> {
        // Settings are written only when response.isSuccessful holds and body() is non-null. The response is
        // returned unchanged either way.
        if (response.isSuccessful) {
            response.body()?.let { paymentSettings ->
                store.savePaymentSettings(paymentSettings)
            }
        }
        return response
    }

    /**
     * The base64 content must be written to downloads before createFile is asked for the File.
     * Either failure emits the same "FAIL_TO_SAVE_FILE" message, so callers can't tell the two
     * apart. The work runs on the io scheduler, and the result is delivered on the Android main
     * thread.
     */
    override fun saveFile(fileName: String, fileContent: String): Single<File> =
            SingleCreate<File> { emitter ->
                if (fileStore.writeBase64ToDownloads(fileName, fileContent)) {
                    val file = fileStore.createFile(fileName)
                    if (file != null) {
                        emitter.onSuccess(file)
                    } else {
                        emitter.onError(Throwable("FAIL_TO_SAVE_FILE"))
                    }
                } else {
                    emitter.onError(Throwable("FAIL_TO_SAVE_FILE"))
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

}
