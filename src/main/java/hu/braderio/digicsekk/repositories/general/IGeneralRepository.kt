/*
 * Declares the general app operations: a connectivity check, per-user rating flags, analytics
 * logging by transaction id, saving a base64 file, and payment settings that are read
 * synchronously but refreshed asynchronously.
 */
package hu.braderio.digicsekk.repositories.general

import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.User
import java.io.File
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IGeneralRepository {

    fun isInternetConnectionAvailable(): Boolean

    fun setRatingEnable(isEnable: Boolean, toUser: User)

    fun isRatingEnable(user: User): Boolean

    fun isRatingAvailable(): Boolean

    fun isRatingAlreadyDisplayed(user: User): Boolean

    fun setRatingAlreadyDisplayed(user: User)

    fun logPayBasketEvent(transactionIds: List<Long>)

    fun logPayEvent(transactionId: Long?)

    fun logDeleteOfTransaction(transactionId: Long?)

    fun logResendNotification(transactionId: Long?)

    fun saveFile(fileName: String, fileContent: String): Single<File>

    /**
     * This returns the locally stored settings, and loadPaymentSettings is what refreshes them.
     */
    fun getPaymentSettings(): PaymentSettings?

    fun loadPaymentSettings(): Completable
}
