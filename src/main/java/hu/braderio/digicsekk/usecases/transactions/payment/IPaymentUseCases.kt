/*
 * Declares the payment operations offered to callers. It covers creating and paying transactions
 * through Rx streams that wrap HTTP responses, and reading or storing the user's chosen payment
 * method. It also loads payment settings, asks for a payment's status and keeps a per-user list of
 * pending payment results.
 */
package hu.braderio.digicsekk.usecases.transactions.payment

import retrofit2.Response
import hu.braderio.digicsekk.models.IncompleteTransaction
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.PaymentType
import hu.braderio.digicsekk.models.PendingPaymentResult
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.screen.MissingTransactionData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IPaymentUseCases {

    /**
     * Creates the transaction from the incomplete one plus the missing data, then pays it, so the
     * stream carries the payment response and not the created transaction.
     */
    fun pay(
            incompleteTransaction: IncompleteTransaction,
            missingData: MissingTransactionData,
            paymentMethod: PaymentMethod?): Observable<Response<PayResponse>>

    fun pay(content: Transaction, paymentMethod: PaymentMethod?): Observable<Response<PayResponse>>

    /**
     * Pays several transactions at once; in the shown implementation only the QR_POST ones are
     * paid.
     */
    fun pay(contents: List<Transaction>, paymentMethod: PaymentMethod?): Observable<Response<PayResponse>>

    /**
     * Only creates the transaction, without paying it, and emits the created transaction's
     * response.
     */
    fun completeTransaction(
            incompleteTransaction: IncompleteTransaction,
            withMissingData: MissingTransactionData): Observable<Response<Transaction>>

    fun setPaymentMethod(method: PaymentMethod): Completable

    fun getPaymentMethod(): PaymentMethod

    fun getPaymentSettings(): PaymentSettings

    fun refreshPaymentSettings(): Completable

    fun isPaymentMethodSelected(method: PaymentMethod): Boolean

    fun getPaymentStatus(paymentId: Long, paymentType: PaymentType): Single<Response<PaymentResult?>>

    /**
     * Pending payment results are kept per current user, so these three calls read, add and remove
     * entries in that user's list.
     */
    fun savePendingPaymentResult(result: PendingPaymentResult)

    fun getPendingPaymentResults(): List<PendingPaymentResult>

    fun removePendingPaymentResult(result: PendingPaymentResult)
}
