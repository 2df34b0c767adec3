/*
 * Implements the repository by passing remote calls to TransactionService and local ones to
 * PrefManager. Service results come through toV3() as Maybe values. Fetches turn them into a
 * Single with toSingle(). The five write operations run the response through a companion check
 * that throws on failure, then drop the value with MaybeIgnoreElementCompletable, so the
 * Completable completes on success and errors otherwise. Every companion check raises its failure
 * through ExceptionHelper.wrapOrThrow.
 */
package hu.braderio.digicsekk.repositories.transactions

import retrofit2.Response

import io.reactivex.rxjava3.internal.util.ExceptionHelper

import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.extensions.toV3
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

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

class TransactionsRepository(
    private val transactionService: TransactionService,
    private val store: PrefManager
) : ITransactionsRepository {

    /**
     * The check throws inside map, so RxJava delivers it as onError and the Completable fails
     * instead of completing; the other Completable methods behave the same way.
     */
    override fun requestsPaymentVerificationEmail(transactionId: Long): Completable {
        return MaybeIgnoreElementCompletable(
            transactionService.resendEmailConfirmAboutTransaction(transactionId).toV3()
                .map(::checkVerificationEmailResponse)
        )
    }

    override fun deleteTransaction(transactionId: Long): Completable {
        return MaybeIgnoreElementCompletable(
            transactionService.refuseTransaction(transactionId).toV3()
                .map(::checkDeleteResponse)
        )
    }

    override fun updateTransactionDueDate(transactionId: Long, date: Long): Completable {
        return MaybeIgnoreElementCompletable(
            transactionService.addDueDateToTransaction(transactionId, date).toV3()
                .map(::checkDueDateResponse)
        )
    }

    override fun addCommentToTransaction(transactionId: Long, commentText: String): Completable {
        return MaybeIgnoreElementCompletable(
            transactionService.addCommentToTransaction(transactionId, commentText).toV3()
                .map(::checkCommentResponse)
        )
    }

    override fun updateTransactionCustomFields(transactionId: Long, customFields: HashMap<String, Any>): Completable {
        return MaybeIgnoreElementCompletable(
            transactionService.changeCustomerDataOfTransaction(transactionId, customFields).toV3()
                .map(::mapEmptyResponse)
        )
    }

    /**
     * Reads the flag that setChecksLoaded stores as true for the same user id.
     */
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
    ): Single<Response<Transaction>> {
        // Missing fields come from the arguments and the customer record, while the raw QR data
        // and the required and optional field lists come from the incomplete transaction
        // unchanged; the positional order must match the service method's parameters.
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
        ).toV3().toSingle()
    }

    override fun deletePendingPaymentResult(user: User, result: PendingPaymentResult) {
        store.removePendingPayment(user, result)
    }

    override fun braderioInvoicesLoadedBefore(byUserId: Long): Boolean {
        return store.hadBraderioInvoiceBefore(byUserId)
    }

    override fun fetchPaidCheckOfTransaction(transactionId: Long): Single<Response<String>> {
        // The extraction step replaces the response with a new successful one that holds only the
        // content string; an empty result from the service makes toSingle() fail with
        // NoSuchElementException.
        return transactionService.getCheckOfTransaction(transactionId).toV3().map(::extractCheckContent).toSingle()
    }

    override fun fetchPaidInvoiceOfTransaction(transactionId: Long): Single<Response<String>> {
        return transactionService.getInvoiceOfTransaction(transactionId).toV3().map(::extractInvoiceContent).toSingle()
    }

    override fun fetchPaymentResult(paymentId: Long, paymentType: PaymentType): Single<Response<PaymentResult?>> {
        // Only PaymentType.SINGLE goes to the single-payment endpoint; every other type is looked
        // up as a basket payment.
        return if (paymentType == PaymentType.SINGLE) transactionService.getSinglePaymentResult(paymentId).toV3().toSingle()
        else transactionService.getBasketPaymentResult(paymentId).toV3().toSingle()
    }

    override fun fetchPendingPaymentResults(user: User): List<PendingPaymentResult>? {
        return store.getPendingPayments(user)
    }

    override fun fetchTransaction(transactionId: Long): Single<Response<Transaction>> {
        return transactionService.getTransaction(transactionId).toV3().toSingle()
    }

    override fun fetchTransactions(
        state: TransactionStatus,
        pageStart: Int?,
        pageLength: Int?,
        sortingField: SortingField?,
        sortingOrder: SortingOrder?,
        transactionType: TransactionType?
    ): Single<Response<TransactionsResponse>> {
        // Repeats the interface defaults because an explicit null bypasses them: a call with
        // sortingField = null still sorts by DUE_DATE, and a null order or type becomes ASC or
        // ALL.
        return transactionService.getTransactions(
            state,
            pageStart,
            pageLength,
            sortingField ?: SortingField.DUE_DATE,
            sortingOrder ?: SortingOrder.ASC, transactionType ?: TransactionType.ALL
        ).toV3().toSingle()
    }

    override fun payTransaction(transactionId: Long, method: PaymentMethod?): Single<Response<PayResponse>> {
        // A null method is passed on as a null code rather than rejected here.
        return transactionService.payTransaction(transactionId, method?.methodCode).toV3().toSingle()
    }

    override fun payTransactions(transactionIds: List<Long>, method: PaymentMethod?): Single<Response<PayResponse>> {
        return transactionService.payTransactions(transactionIds, method?.methodCode).toV3().toSingle()
    }

    override fun setChecksLoaded(userId: Long) {
        store.setCheckHadBefore(userId, true)
    }

    override fun setBraderioInvoicesLoaded(userId: Long) {
        store.setBraderioInvoiceHadBefore(userId, true)
    }

    override fun setOpenTransactionCount(count: Int) {
        // Unlike the other store writes, this count is not keyed by user.
        store.openTransactionsCount = count
    }

    /**
     * Pending payments live only in PrefManager, keyed by user, and never touch the service.
     */
    override fun storePendingPaymentResult(user: User, result: PendingPaymentResult) {
        store.storePendingPayment(user, result)
    }

    companion object {

        // Passes a successful response through, otherwise fails with the server's error message.
        private fun mapEmptyResponse(response: Response<Void>): Response<Void> {
            // Example: a failed response whose error body yields message X fails with X; if the
            // body is missing or getError gives no message, the failure carries OPERATION_FAILED.
            if (response.isSuccessful) return response
            val errorMessage = response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
            // wrapOrThrow returns a RuntimeException with this Throwable as its cause, so
            // subscribers find the message on the cause rather than on the thrown exception
            // itself.
            throw ExceptionHelper.wrapOrThrow(Throwable(errorMessage))
        }

        /**
         * Delegates unchanged to mapEmptyResponse, as do checkDeleteResponse and
         * checkCommentResponse.
         */
        private fun checkVerificationEmailResponse(
            response: Response<Void>
        ): Response<Void> {
            return mapEmptyResponse(response)
        }


        private fun checkDeleteResponse(
            response: Response<Void>
        ): Response<Void> {
            return mapEmptyResponse(response)
        }


        private fun checkDueDateResponse(
            response: Response<Void>
        ): Response<Void> {
            // Only the success flag is checked, so any message from the server is dropped in favor
            // of OPERATION_FAILED.
            if (!response.isSuccessful) throw ExceptionHelper.wrapOrThrow(Throwable("OPERATION_FAILED"))
            return response
        }


        private fun checkCommentResponse(
            response: Response<Void>
        ): Response<Void> {
            return mapEmptyResponse(response)
        }


        private fun extractInvoiceContent(response: Response<InvoiceContentResponse>): Response<String> {
            // Retrofit gives a null body for unsuccessful responses, so an HTTP error also ends
            // here as OPERATION_FAILED; the original status and headers are not carried over.
            val body = response.body() ?: throw ExceptionHelper.wrapOrThrow(Throwable("OPERATION_FAILED"))
            return Response.success(body.content)
        }

        private fun extractCheckContent(response: Response<InvoiceContentResponse>): Response<String> {
            // Same extraction as extractInvoiceContent, applied to the check; both expect
            // InvoiceContentResponse from the service.
            val body = response.body() ?: throw ExceptionHelper.wrapOrThrow(Throwable("OPERATION_FAILED"))
            return Response.success(body.content)
        }
    }
}
