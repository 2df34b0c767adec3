package hu.braderio.digicsekk.usecases.transactions.detail

import ac.b0_2

import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailIds

import java.io.File

import o8.a_2
import o8.m_2

interface ITransactionDetailUseCases {
    fun commentTransaction(transactionId: Long, comment: String): a_2
    fun deleteTransaction(transactionId: Long): a_2
    /**
     * The returned file is the downloaded PDF after it has been saved locally.
     */
    fun downloadCheckOf(transactionId: Long): m_2<File>
    fun downloadInvoiceOf(transactionId: Long): m_2<File>
    /**
     * Only OPEN transactions have any optional or required rows.
     */
    fun getOptionalFields(transaction: Transaction): List<TransactionDetailIds>
    fun getRequiredFields(transaction: Transaction): List<TransactionDetailIds>
    /**
     * Rows listed in ignoredFields always count as completed, whatever the transaction holds.
     */
    fun isCompletedField(field: TransactionDetailIds, ignoredFields: List<TransactionDetailIds>, transaction: Transaction): Boolean
    fun isOptionalField(field: TransactionDetailIds, transaction: Transaction): Boolean
    fun isRequiredField(field: TransactionDetailIds, transaction: Transaction): Boolean
    fun loadTransactionOf(transactionId: Long): m_2<b0_2<Transaction>>
    fun resendPaymentVerificationOf(transactionId: Long): a_2
    fun updateTransactionCustomFields(transaction: Transaction): a_2
    fun updateTransactionDueDateField(transactionId: Long, date: Long): a_2
}
