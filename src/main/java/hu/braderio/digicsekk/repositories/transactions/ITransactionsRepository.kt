/*
 * Declares the contract for transaction work. Network-style calls return an RxJava Single carrying
 * a Retrofit Response, or a Completable, while the pending-payment and loaded-flag methods return
 * plain values and run synchronously. Callers use the Single variants when they need the response
 * itself, and the Completable ones when only success or failure matters.
 */
package hu.braderio.digicsekk.repositories.transactions

import retrofit2.Response

import hu.braderio.digicsekk.models.Customer
import hu.braderio.digicsekk.models.IncompleteTransaction
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.PaymentType
import hu.braderio.digicsekk.models.PendingPaymentResult
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.TransactionsResponse
import hu.braderio.digicsekk.models.User

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ITransactionsRepository {

    /**
     * The defaults apply only when a caller leaves an argument out; an explicit null still reaches
     * the implementation, which must pick its own fallback.
     */
    fun fetchTransactions(
        state: TransactionStatus,
        pageStart: Int? = null,
        pageLength: Int? = null,
        sortingField: SortingField? = SortingField.DUE_DATE,
        sortingOrder: SortingOrder? = SortingOrder.ASC,
        transactionType: TransactionType? = TransactionType.ALL
    ): Single<Response<TransactionsResponse>>

    fun fetchTransaction(transactionId: Long): Single<Response<Transaction>>
    fun payTransactions(transactionIds: List<Long>, method: PaymentMethod?): Single<Response<PayResponse>>
    fun payTransaction(transactionId: Long, method: PaymentMethod?): Single<Response<PayResponse>>

    /**
     * These three work per user on stored PendingPaymentResult entries; fetchPendingPaymentResults
     * may return null, so callers must handle that as well as an empty list.
     */
    fun storePendingPaymentResult(user: User, result: PendingPaymentResult)
    fun deletePendingPaymentResult(user: User, result: PendingPaymentResult)
    fun fetchPendingPaymentResults(user: User): List<PendingPaymentResult>?

    fun fetchPaymentResult(paymentId: Long, paymentType: PaymentType): Single<Response<PaymentResult?>>
    fun createTransaction(
        fromIncompleteTransaction: IncompleteTransaction,
        amount: Int?,
        userNote: String?,
        customer: Customer,
        dueDate: Long?,
        userComment: String?
    ): Single<Response<Transaction>>

    fun fetchPaidCheckOfTransaction(transactionId: Long): Single<Response<String>>
    fun fetchPaidInvoiceOfTransaction(transactionId: Long): Single<Response<String>>

    /**
     * Each of these reports failure only through the Completable's error, with no response to
     * inspect.
     */
    fun requestsPaymentVerificationEmail(transactionId: Long): Completable
    fun deleteTransaction(transactionId: Long): Completable
    fun updateTransactionDueDate(transactionId: Long, date: Long): Completable
    fun addCommentToTransaction(transactionId: Long, commentText: String): Completable
    fun updateTransactionCustomFields(transactionId: Long, customFields: HashMap<String, Any>): Completable

    /**
     * Each setter below pairs with the query for the same user id, except the open-transaction
     * count, which takes no user.
     */
    fun checksLoadedBefore(byUserId: Long): Boolean
    fun braderioInvoicesLoadedBefore(byUserId: Long): Boolean
    fun setOpenTransactionCount(count: Int)
    fun setChecksLoaded(userId: Long)
    fun setBraderioInvoicesLoaded(userId: Long)
}
