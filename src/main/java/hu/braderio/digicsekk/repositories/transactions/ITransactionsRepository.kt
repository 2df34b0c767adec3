package hu.braderio.digicsekk.repositories.transactions

import ac.b0_2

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

import o8.a_2
import o8.m_2

interface ITransactionsRepository {

    /**
     * An explicit null for sortingField, sortingOrder or transactionType is replaced in
     * TransactionsRepository by these same defaults, so passing null and omitting the argument
     * give the same request.
     */
    fun fetchTransactions(
        state: TransactionStatus,
        pageStart: Int? = null,
        pageLength: Int? = null,
        sortingField: SortingField? = SortingField.DUE_DATE,
        sortingOrder: SortingOrder? = SortingOrder.ASC,
        transactionType: TransactionType? = TransactionType.ALL
    ): m_2<b0_2<TransactionsResponse>>

    fun fetchTransaction(transactionId: Long): m_2<b0_2<Transaction>>
    /**
     * A null method is not rejected; it is passed on as a null method code.
     */
    fun payTransactions(transactionIds: List<Long>, method: PaymentMethod?): m_2<b0_2<PayResponse>>
    fun payTransaction(transactionId: Long, method: PaymentMethod?): m_2<b0_2<PayResponse>>

    fun storePendingPaymentResult(user: User, result: PendingPaymentResult)
    fun deletePendingPaymentResult(user: User, result: PendingPaymentResult)
    /**
     * Can return null, so callers must handle null as well as an empty list.
     */
    fun fetchPendingPaymentResults(user: User): List<PendingPaymentResult>?

    fun fetchPaymentResult(paymentId: Long, paymentType: PaymentType): m_2<b0_2<PaymentResult?>>
    fun createTransaction(
        fromIncompleteTransaction: IncompleteTransaction,
        amount: Int?,
        userNote: String?,
        customer: Customer,
        dueDate: Long?,
        userComment: String?
    ): m_2<b0_2<Transaction>>

    fun fetchPaidCheckOfTransaction(transactionId: Long): m_2<b0_2<String>>
    fun fetchPaidInvoiceOfTransaction(transactionId: Long): m_2<b0_2<String>>

    fun requestsPaymentVerificationEmail(transactionId: Long): a_2
    fun deleteTransaction(transactionId: Long): a_2
    fun updateTransactionDueDate(transactionId: Long, date: Long): a_2
    fun addCommentToTransaction(transactionId: Long, commentText: String): a_2
    fun updateTransactionCustomFields(transactionId: Long, customFields: HashMap<String, Any>): a_2

    /**
     * These flags are kept per user id. Through this interface they can only be set, never
     * cleared.
     */
    fun checksLoadedBefore(byUserId: Long): Boolean
    fun braderioInvoicesLoadedBefore(byUserId: Long): Boolean
    /**
     * Only one count is stored, with no user id, so each call overwrites the previous value.
     */
    fun setOpenTransactionCount(count: Int)
    fun setChecksLoaded(userId: Long)
    fun setBraderioInvoicesLoaded(userId: Long)
}
