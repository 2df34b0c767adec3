/*
 * Declares the transaction detail operations: network actions returned as Completable or Single, a
 * load that yields the raw Retrofit Response<Transaction>, downloads that resolve to a local File,
 * and synchronous rules that say which TransactionDetailIds rows are required, optional or
 * completed for a given Transaction, with isCompletedField also taking a list of rows to ignore.
 */
package hu.braderio.digicsekk.usecases.transactions.detail

import retrofit2.Response

import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailIds

import java.io.File

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ITransactionDetailUseCases {
    fun commentTransaction(transactionId: Long, comment: String): Completable
    fun deleteTransaction(transactionId: Long): Completable
    fun downloadCheckOf(transactionId: Long): Single<File>
    fun downloadInvoiceOf(transactionId: Long): Single<File>
    fun getOptionalFields(transaction: Transaction): List<TransactionDetailIds>
    fun getRequiredFields(transaction: Transaction): List<TransactionDetailIds>
    fun isCompletedField(field: TransactionDetailIds, ignoredFields: List<TransactionDetailIds>, transaction: Transaction): Boolean
    fun isOptionalField(field: TransactionDetailIds, transaction: Transaction): Boolean
    fun isRequiredField(field: TransactionDetailIds, transaction: Transaction): Boolean
    fun loadTransactionOf(transactionId: Long): Single<Response<Transaction>>
    fun resendPaymentVerificationOf(transactionId: Long): Completable
    fun updateTransactionCustomFields(transaction: Transaction): Completable
    fun updateTransactionDueDateField(transactionId: Long, date: Long): Completable
}
