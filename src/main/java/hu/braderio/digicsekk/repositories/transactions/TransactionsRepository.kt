package hu.braderio.digicsekk.repositories.transactions

import ac.b0_2

import e9.c_2

import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.extensions.getError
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
import hu.braderio.digicsekk.models.response.InvoiceContentResponse
import hu.braderio.digicsekk.store.PrefManager

import o8.a_2
import o8.m_2

import z8.h

class TransactionsRepository(
    private val transactionService: TransactionService,
    private val store: PrefManager
) : ITransactionsRepository {

    override fun requestsPaymentVerificationEmail(transactionId: Long): a_2 {
        return h(
            transactionService.resendEmailConfirmAboutTransaction(transactionId)
                .d(::checkVerificationEmailResponse)
        )
    }

    override fun deleteTransaction(transactionId: Long): a_2 {
        return h(
            transactionService.refuseTransaction(transactionId)
                .d(::checkDeleteResponse)
        )
    }

    override fun updateTransactionDueDate(transactionId: Long, date: Long): a_2 {
        return h(
            transactionService.addDueDateToTransaction(transactionId, date)
                .d(::checkDueDateResponse)
        )
    }

    override fun addCommentToTransaction(transactionId: Long, commentText: String): a_2 {
        return h(
            transactionService.addCommentToTransaction(transactionId, commentText)
                .d(::checkCommentResponse)
        )
    }

    override fun updateTransactionCustomFields(transactionId: Long, customFields: HashMap<String, Any>): a_2 {
        return h(
            transactionService.changeCustomerDataOfTransaction(transactionId, customFields)
        )
    }

    override fun checksLoadedBefore(byUserId: Long): Boolean {
        return store.hadCheckBefore(byUserId)
    }

    override fun createTransaction(
        fromIncompleteTransaction: IncompleteTransaction,
        amount: Int?,
        userNote: String?,
        customer: Customer,
        dueDate: Long?,
        userComment: String?
    ): m_2<b0_2<Transaction>> {
        // The arguments are positional, and several neighbouring ones are Strings the compiler
        // cannot tell apart. Reordering them would silently send the customer fields in the wrong
        // slots, so keep them in step with decodeQrDataWithMissing's parameter list.
        return transactionService.decodeQrDataWithMissing(
            fromIncompleteTransaction.rawQrData,
            true,
            amount,
            customer.payingIdentifier,
            userNote,
            customer.customerName,
            customer.customerZipCode,
            customer.customerCity,
            customer.customerAddress,
            dueDate,
            userComment,
            fromIncompleteTransaction.requiredFields,
            fromIncompleteTransaction.optionalFields
        ).i()
    }

    override fun deletePendingPaymentResult(user: User, result: PendingPaymentResult) {
        store.removePendingPayment(user, result)
    }

    override fun braderioInvoicesLoadedBefore(byUserId: Long): Boolean {
        return store.hadBraderioInvoiceBefore(byUserId)
    }

    override fun fetchPaidCheckOfTransaction(transactionId: Long): m_2<b0_2<String>> {
        return transactionService.getCheckOfTransaction(transactionId).d(::extractCheckContent).i()
    }

    override fun fetchPaidInvoiceOfTransaction(transactionId: Long): m_2<b0_2<String>> {
        return transactionService.getInvoiceOfTransaction(transactionId).d(::extractInvoiceContent).i()
    }

    override fun fetchPaymentResult(paymentId: Long, paymentType: PaymentType): m_2<b0_2<PaymentResult?>> {
        // Every payment type other than SINGLE goes to the basket endpoint, so a new PaymentType
        // value would be treated as a basket payment.
        return if (paymentType == PaymentType.SINGLE) transactionService.getSinglePaymentResult(paymentId)
        else transactionService.getBasketPaymentResult(paymentId)
    }

    override fun fetchPendingPaymentResults(user: User): List<PendingPaymentResult>? {
        return store.getPendingPayments(user)
    }

    override fun fetchTransaction(transactionId: Long): m_2<b0_2<Transaction>> {
        return transactionService.getTransaction(transactionId).i()
    }

    override fun fetchTransactions(
        state: TransactionStatus,
        pageStart: Int?,
        pageLength: Int?,
        sortingField: SortingField?,
        sortingOrder: SortingOrder?,
        transactionType: TransactionType?
    ): m_2<b0_2<TransactionsResponse>> {
        // Kotlin applies the interface defaults only when an argument is omitted. An explicit null
        // arrives here as null, so the same defaults are applied again to keep the service from
        // receiving nulls.
        return transactionService.getTransactions(
            state,
            pageStart,
            pageLength,
            sortingField ?: SortingField.DUE_DATE,
            sortingOrder ?: SortingOrder.ASC, transactionType ?: TransactionType.ALL
        ).i()
    }

    override fun payTransaction(transactionId: Long, method: PaymentMethod?): m_2<b0_2<PayResponse>> {
        // With no method chosen, a null method code is sent and the service call still goes ahead.
        return transactionService.payTransaction(transactionId, method?.methodCode).i()
    }

    override fun payTransactions(transactionIds: List<Long>, method: PaymentMethod?): m_2<b0_2<PayResponse>> {
        return transactionService.payTransactions(transactionIds, method?.methodCode)
    }

    override fun setChecksLoaded(userId: Long) {
        // Only ever set to true here. This class has no path that resets the flag.
        store.setCheckHadBefore(userId, true)
    }

    override fun setBraderioInvoicesLoaded(userId: Long) {
        store.setBraderioInvoiceHadBefore(userId, true)
    }

    override fun setOpenTransactionCount(count: Int) {
        store.setOpenTransactionsCount(count)
    }

    override fun storePendingPaymentResult(user: User, result: PendingPaymentResult) {
        store.storePendingPayment(user, result)
    }

    /**
     * These helpers are passed by function reference into the response chains. Each one either
     * returns the response or throws, which ends the chain with that error.
     */
    companion object {

        // Passes a successful response through, otherwise fails with the server's error message.
        private fun mapEmptyResponse(response: b0_2<Unit?>): b0_2<Unit?> {
            if (response.c()) return response
            // If the failed response has no parsable error, the generic OPERATION_FAILED code is
            // used, so callers always get a non-empty message.
            val errorMessage = response.c?.getError()?.errorMessage ?: "OPERATION_FAILED"
            throw c_2.a(Throwable(errorMessage))
        }

        private fun checkVerificationEmailResponse(
            response: b0_2<Unit?>
        ): b0_2<Unit?> {
            return mapEmptyResponse(response)
        }


        private fun checkDeleteResponse(
            response: b0_2<Unit?>
        ): b0_2<Unit?> {
            return mapEmptyResponse(response)
        }


        private fun checkDueDateResponse(
            response: b0_2<Unit?>
        ): b0_2<Unit?> {
            // Unlike mapEmptyResponse, this helper never reads the server's error. A failed
            // due-date update always reports the generic OPERATION_FAILED code.
            if (!response.c()) throw c_2.a(Throwable("OPERATION_FAILED"))
            return response
        }


        private fun checkCommentResponse(
            response: b0_2<Unit?>
        ): b0_2<Unit?> {
            return mapEmptyResponse(response)
        }


        private fun extractInvoiceContent(response: b0_2<InvoiceContentResponse?>): b0_2<String> {
            // A missing body fails the chain with OPERATION_FAILED instead of emitting a null
            // string.
            val body = response.b ?: throw c_2.a(Throwable("OPERATION_FAILED"))
            return b0_2.d(body.invoiceContent)
        }

        private fun extractCheckContent(response: b0_2<InvoiceContentResponse?>): b0_2<String> {
            // This uses the same response type as the invoice extractor, but only checkContent is
            // taken from the body.
            val body = response.b ?: throw c_2.a(Throwable("OPERATION_FAILED"))
            return b0_2.d(body.checkContent)
        }
    }
}
