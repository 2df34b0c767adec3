/*
 * Backs the transaction detail screen with network actions on one transaction and pure rules about
 * its detail rows. Every network action except updateTransactionCustomFields first asks
 * IGeneralRepository for connectivity and, when offline, returns an error carrying
 * ConnectException("NO_INTERNET_CONNECTION"). isRequiredField and isOptionalField decide from
 * status and transaction code which rows may be edited, and collectCustomFields uses them to pick
 * the values updateTransactionCustomFields sends. Downloads pass the server's file through
 * generalRepository.saveFile, and loadTransactionOf fetches the user before the transaction.
 */
package hu.braderio.digicsekk.usecases.transactions.detail

import retrofit2.Response

import io.reactivex.rxjava3.internal.operators.single.SingleError

import hu.braderio.digicsekk.exceptions.ServerResponseException
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionCode
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.transactions.ITransactionsRepository
import hu.braderio.digicsekk.repositories.users.IUsersRepository
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailIds

import java.io.File
import java.net.ConnectException
import java.util.HashMap

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.internal.operators.completable.CompletableError

import io.reactivex.rxjava3.internal.functions.Functions

class TransactionDetailInteractor(
    private val transactionsRepository: ITransactionsRepository,
    private val userRepository: IUsersRepository,
    private val generalRepository: IGeneralRepository,
) : ITransactionDetailUseCases {
    companion object {
        /**
         * Used as loadTransactionOf's flatMap step, so the transaction request is made only after
         * fetchUser has emitted its response.
         */
        private fun fetchTransactionOf(interactor: TransactionDetailInteractor, transactionId: Long, response: Response<*>): SingleSource<Response<Transaction>> {
            return interactor.transactionsRepository.fetchTransaction(transactionId)
        }
    }

    /**
     * Connectivity is checked when this method is called, not when the returned Completable is
     * subscribed, so a later subscription still uses that earlier answer.
     */
    override fun commentTransaction(transactionId: Long, comment: String): Completable {
        return when {
            generalRepository.isInternetConnectionAvailable() -> transactionsRepository.addCommentToTransaction(transactionId, comment)
            else -> CompletableError(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun deleteTransaction(transactionId: Long): Completable {
        return when {
            generalRepository.isInternetConnectionAvailable() -> {
                // Runs at call time, before the delete request is subscribed, and is not chained
                // with it, so it happens whether or not the delete later succeeds.
                generalRepository.logDeleteOfTransaction(transactionId)
                transactionsRepository.deleteTransaction(transactionId)
            }

            else -> CompletableError(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun downloadCheckOf(transactionId: Long): Single<File> {
        return when {
            generalRepository.isInternetConnectionAvailable() -> {
                // A response with a body is saved, e.g. as icsekk_check_42.pdf for transaction 42,
                // and the Single yields that File; with no body it fails with a
                // ServerResponseException holding the server's errorMessage, or OPERATION_FAILED
                // when none can be read.
                transactionsRepository.fetchPaidCheckOfTransaction(transactionId).flatMap { response ->
                    response.body()?.let { file -> generalRepository.saveFile("icsekk_check_$transactionId.pdf", file) }
                        ?: SingleError(Functions.justSupplier(ServerResponseException(response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED")))
                }
            }

            else -> SingleError(Functions.justSupplier(ConnectException("NO_INTERNET_CONNECTION")))
        }
    }

    override fun downloadInvoiceOf(transactionId: Long): Single<File> {
        return when {
            generalRepository.isInternetConnectionAvailable() -> {
                // Same flow as downloadCheckOf, but the file is named icsekk_invoice_<id>.pdf.
                transactionsRepository.fetchPaidInvoiceOfTransaction(transactionId).flatMap { response ->
                    response.body()?.let { file ->
                        generalRepository.saveFile("icsekk_invoice_$transactionId.pdf", file)
                    } ?: SingleError(Functions.justSupplier(ServerResponseException(response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED")))
                }
            }

            else -> {
                SingleError(Functions.justSupplier(ConnectException("NO_INTERNET_CONNECTION")))
            }
        }
    }

    override fun getOptionalFields(transaction: Transaction): List<TransactionDetailIds> {
        TODO("Not yet implemented")
    }

    override fun getRequiredFields(transaction: Transaction): List<TransactionDetailIds> {
        TODO("Not yet implemented")
    }

    override fun loadTransactionOf(transactionId: Long): Single<Response<Transaction>> {
        return when {
            generalRepository.isInternetConnectionAvailable() -> {
                // The user fetch runs first and its emitted response only triggers
                // fetchTransactionOf; an error from either request ends the Single with that
                // error.
                userRepository.fetchUser().flatMap { response -> fetchTransactionOf(this, transactionId, response) }
            }

            else -> {
                SingleError(Functions.justSupplier(ConnectException("NO_INTERNET_CONNECTION")))
            }
        }
    }

    override fun resendPaymentVerificationOf(transactionId: Long): Completable {
        return when {
            generalRepository.isInternetConnectionAvailable() -> {
                // As in deleteTransaction, the log call runs at call time, apart from the email
                // request.
                generalRepository.logResendNotification(transactionId)
                transactionsRepository.requestsPaymentVerificationEmail(transactionId)
            }

            else -> CompletableError(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun updateTransactionDueDateField(transactionId: Long, date: Long): Completable {
        return when {
            generalRepository.isInternetConnectionAvailable() -> {
                transactionsRepository.updateTransactionDueDate(transactionId, date)
            }

            else -> CompletableError(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun updateTransactionCustomFields(transaction: Transaction): Completable {
        // Sends the transaction's id with only the values collectCustomFields lets through; no
        // connectivity check runs first.
        return transactionsRepository.updateTransactionCustomFields(transaction.id, collectCustomFields(transaction))
    }

    private fun collectCustomFields(transaction: Transaction): HashMap<String, Any> {
        // Each block adds keys only when its row is required or optional, so a non-OPEN
        // transaction yields an empty map. Example: an OPEN TC_52 transaction with askForNote
        // false gets just amount; an OPEN TC_54 one gets payingIdentifier, the customer keys and
        // amount, each when non-null.
        return hashMapOf<String, Any>().apply {

            val payingIdentifierRow = TransactionDetailIds.PAYING_IDENTIFIER_ROW

            when {
                isRequiredField(payingIdentifierRow, transaction) ||
                        isOptionalField(payingIdentifierRow, transaction) -> {
                    // Null values are left out rather than put as nulls; an empty string is still
                    // sent.
                    transaction.payingIdentifier?.let { put("payingIdentifier", it) }
                }
            }

            val customerNameRow = TransactionDetailIds.CUSTOMER_NAME_ROW

            when {
                isRequiredField(customerNameRow, transaction) ||
                        isOptionalField(customerNameRow, transaction) -> {
                    // One row controls four keys, each added on its own, so a missing zip code
                    // does not drop the name.
                    transaction.customerName?.let { put("customerName", it) }
                    transaction.customerZipCode?.let { put("customerZipCode", it) }
                    transaction.customerAddress?.let { put("customerAddress", it) }
                    transaction.customerCity?.let { put("customerCity", it) }
                }
            }

            val amountRow = TransactionDetailIds.AMOUNT_ROW

            when {
                isRequiredField(amountRow, transaction) ||
                        isOptionalField(amountRow, transaction) -> {
                    // amount goes in even when it is zero; only isCompletedField treats 0 as
                    // missing.
                    put("amount", transaction.amount)
                }
            }

            val commentRow = TransactionDetailIds.COMMENT_ROW

            when {
                isRequiredField(commentRow, transaction) ||
                        isOptionalField(commentRow, transaction) -> {
                    transaction.userNote?.let { put("userNote", it) }
                }
            }
        }
    }

    override fun isCompletedField(field: TransactionDetailIds, ignoredFields: List<TransactionDetailIds>, transaction: Transaction): Boolean {
        return when {
            // Ignored rows count as completed before any value is checked, as do rows with no case
            // below.
            field in ignoredFields -> true
            else -> when (field) {
                TransactionDetailIds.ISSUER_NAME_ROW -> {
                    !transaction.issuerName.isNullOrEmpty()
                }

                TransactionDetailIds.CUSTOMER_NAME_ROW -> {
                    !transaction.customerName.isNullOrEmpty()
                }

                TransactionDetailIds.PAYING_IDENTIFIER_ROW -> {
                    !transaction.payingIdentifier.isNullOrEmpty()
                }

                TransactionDetailIds.AMOUNT_ROW -> {
                    when {
                        // A zero or negative amount, e.g. 0, counts as not filled in.
                        transaction.amount > 0 -> true
                        else -> false
                    }
                }

                TransactionDetailIds.COMMENT_ROW -> {
                    when {
                        // Complete only when a note is asked for, the transaction is OPEN and
                        // userNote is non-empty; otherwise false, even with a note present.
                        transaction.askForNote -> when (transaction.status) {
                            TransactionStatus.OPEN -> !transaction.userNote.isNullOrEmpty()
                            else -> false
                        }

                        else -> false
                    }
                }

                TransactionDetailIds.DUE_DATE_ROW -> {
                    when {
                        transaction.dueDateModifiable -> when (transaction.status) {
                            // Needs a non-null dueDate above 0, so a dueDate of 0 counts as unset;
                            // a non-modifiable date or non-OPEN status makes the row false.
                            TransactionStatus.OPEN -> transaction.dueDate != null && (transaction.dueDate ?: 0) > 0
                            else -> false
                        }

                        else -> false
                    }
                }

                else -> true
            }
        }
    }

    override fun isOptionalField(field: TransactionDetailIds, transaction: Transaction): Boolean {
        return when {
            // Only OPEN transactions have optional rows.
            transaction.status != TransactionStatus.OPEN -> false
            else -> {
                // Due date and comment become optional through their flags, paying identifier only
                // for TC_53 and TC_54; e.g. an OPEN TC_53 transaction with both flags false has
                // PAYING_IDENTIFIER_ROW as its only optional row.
                when {
                    (transaction.dueDateModifiable && field == TransactionDetailIds.DUE_DATE_ROW) -> true
                    (transaction.askForNote && field == TransactionDetailIds.COMMENT_ROW) -> true
                    (transaction.transactionCode == TransactionCode.TC_53 &&
                            field == TransactionDetailIds.PAYING_IDENTIFIER_ROW) -> true

                    (transaction.transactionCode == TransactionCode.TC_54 &&
                            field == TransactionDetailIds.PAYING_IDENTIFIER_ROW) -> true

                    else -> false
                }
            }
        }
    }

    override fun isRequiredField(field: TransactionDetailIds, transaction: Transaction): Boolean {
        return when {
            // Only OPEN transactions have required rows.
            transaction.status != TransactionStatus.OPEN -> false
            else -> when (transaction.transactionCode) {
                TransactionCode.TC_52 -> {
                    field == TransactionDetailIds.AMOUNT_ROW
                }

                TransactionCode.TC_53 -> {
                    field == TransactionDetailIds.CUSTOMER_NAME_ROW
                }

                TransactionCode.TC_54, TransactionCode.TC_55 -> {
                    field == TransactionDetailIds.AMOUNT_ROW ||
                            field == TransactionDetailIds.CUSTOMER_NAME_ROW
                }

                else -> false
            }
        }
    }
}
