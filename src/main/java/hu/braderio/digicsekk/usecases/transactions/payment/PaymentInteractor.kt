/*
 * Implements the payment use cases by delegating to the transaction, user and general
 * repositories. Every pay path first checks internet availability at call time and returns a
 * ConnectException error stream when offline. The incomplete-transaction pay creates the
 * transaction and then chains into the single-transaction pay. Methods that need the current user
 * catch UserNotFoundException, call Events.handleGlobal, and fall back to a default value or do
 * nothing; setPaymentMethod instead posts an InvalidRefreshTokenEvent. Pay events are logged
 * directly at call time, before the returned stream is subscribed.
 */
package hu.braderio.digicsekk.usecases.transactions.payment

import retrofit2.Response
import hu.braderio.digicsekk.extensions.handleGlobal
import io.reactivex.rxjava3.exceptions.Exceptions
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.exceptions.UserNotFoundException
import hu.braderio.digicsekk.models.IncompleteTransaction
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.PaymentType
import hu.braderio.digicsekk.models.PendingPaymentResult
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.screen.MissingTransactionData
import hu.braderio.digicsekk.repositories.general.IGeneralRepository
import hu.braderio.digicsekk.repositories.transactions.ITransactionsRepository
import hu.braderio.digicsekk.repositories.users.IUsersRepository
import java.net.ConnectException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class PaymentInteractor(private val transactionRepository: ITransactionsRepository,
                        private val userRepository: IUsersRepository,
                        private val generalRepository: IGeneralRepository) : IPaymentUseCases {

    /**
     * The connectivity check runs once, when this method is called, not when the stream is
     * subscribed.
     */
    override fun pay(incompleteTransaction: IncompleteTransaction, missingData: MissingTransactionData, paymentMethod: PaymentMethod?): Observable<Response<PayResponse>> {
        if (generalRepository.isInternetConnectionAvailable()) {
            return transactionRepository.createTransaction(
                    incompleteTransaction,
                    missingData.amount,
                    missingData.userNote,
                    missingData.customerData,
                    missingData.dueDate,
                    missingData.userComment
            ).toObservable().flatMap { createResponse: Response<Transaction> ->
                val transaction: Transaction = createResponse.body() ?: throw Exceptions.propagate(Throwable("OPERATION_FAILED"))
                // A create response without a body ends the stream with an OPERATION_FAILED error,
                // which Exceptions.propagate wraps in a RuntimeException because it is a plain
                // Throwable. With a body, the stream switches to the single-transaction pay, which
                // checks connectivity again.
                pay(transaction, paymentMethod)
            }
        } else {
            return Observable.error(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    /**
     * Stores the method by copying the current user with the new simplePaymentMethod and passing
     * that copy to updateUser. If no user exists, it posts an InvalidRefreshTokenEvent and returns
     * a failed Completable carrying that exception, instead of calling handleGlobal like the
     * getters below.
     */
    override fun setPaymentMethod(method: PaymentMethod): Completable {
        return try {
            val user = userRepository.getUser()
            val updatedUser = user.copy(simplePaymentMethod = method)
            userRepository.updateUser(updatedUser)
        } catch (e: UserNotFoundException) {
            Events.postEvent(InvalidRefreshTokenEvent())
            Completable.error(e)
        }
    }

    override fun pay(content: Transaction, paymentMethod: PaymentMethod?): Observable<Response<PayResponse>> {
        return if (generalRepository.isInternetConnectionAvailable()) {
            // The pay event is logged right away, so it is logged even if the returned stream is
            // never subscribed.
            generalRepository.logPayEvent(content.id)

            transactionRepository.payTransaction(
                    content.id,
                    paymentMethod
            ).toObservable()
        } else {
            Observable.error(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    override fun pay(contents: List<Transaction>, paymentMethod: PaymentMethod?): Observable<Response<PayResponse>> {
        return if (generalRepository.isInternetConnectionAvailable()) {
            // Only QR_POST transactions are paid and the rest of the list is dropped. For example,
            // three items of which two are QR_POST go to payTransactions with those two ids, while
            // a single QR_POST item goes to payTransaction.
            val defaultTransactions = contents.filter { it.transactionType == TransactionType.QR_POST }

            if (defaultTransactions.size > 1) {
                val ids = defaultTransactions.map { it.id }

                generalRepository.logPayBasketEvent(
                        ids
                )

                transactionRepository.payTransactions(
                        ids,
                        paymentMethod
                ).toObservable()
            } else {
                // With no QR_POST item the exception is thrown from this call itself, not emitted
                // through the returned Observable, so callers see it outside their stream error
                // handling.
                if (defaultTransactions.isEmpty()) {
                    throw Exceptions.propagate(Throwable("OPERATION_FAILED"))
                }

                val id = defaultTransactions.first().id

                generalRepository.logPayEvent(id)

                transactionRepository.payTransaction(
                    defaultTransactions.first().id,
                    paymentMethod
                ).toObservable()
            }
        } else {
            Observable.error(ConnectException("NO_INTERNET_CONNECTION"))
        }
    }

    /**
     * Unlike the pay methods, this path makes no connectivity check before creating the
     * transaction.
     */
    override fun completeTransaction(incompleteTransaction: IncompleteTransaction, withMissingData: MissingTransactionData): Observable<Response<Transaction>> {
        return transactionRepository.createTransaction(
                incompleteTransaction,
                withMissingData.amount,
                withMissingData.userNote,
                withMissingData.customerData,
                withMissingData.dueDate,
                withMissingData.userComment
        ).toObservable()
    }

    /**
     * Returns the method stored on the user; when no user exists, it runs Events.handleGlobal and
     * returns NOT_SET.
     */
    override fun getPaymentMethod(): PaymentMethod {
        return try {
            val user = userRepository.getUser()
            user.simplePaymentMethod
        } catch (e: UserNotFoundException) {
            Events.handleGlobal()
            PaymentMethod.NOT_SET
        }
    }

    /**
     * Returns false when no user exists, after Events.handleGlobal.
     */
    override fun isPaymentMethodSelected(method: PaymentMethod): Boolean {
        return try {
            val user = userRepository.getUser()
            user.simplePaymentMethod == method
        } catch (e: UserNotFoundException) {
            Events.handleGlobal()
            false
        }
    }

    override fun getPaymentSettings(): PaymentSettings {
        // The !! throws a NullPointerException whenever the repository returns no settings;
        // refreshPaymentSettings is the call that loads them.
        return generalRepository.getPaymentSettings()!!
    }

    override fun refreshPaymentSettings(): Completable {
        return generalRepository.loadPaymentSettings()
    }

    override fun getPaymentStatus(paymentId: Long, paymentType: PaymentType): Single<Response<PaymentResult?>> {
        return transactionRepository.fetchPaymentResult(paymentId, paymentType)
    }

    /**
     * When no user exists, nothing is stored and the result is silently dropped after
     * Events.handleGlobal.
     */
    override fun savePendingPaymentResult(result: PendingPaymentResult) {
        val user = try {
            userRepository.getUser()
        } catch (e: UserNotFoundException) {
            Events.handleGlobal()
            return
        }
        transactionRepository.storePendingPaymentResult(user, result)
    }

    override fun getPendingPaymentResults(): List<PendingPaymentResult> {
        val user = try {
            userRepository.getUser()
        } catch (e: UserNotFoundException) {
            Events.handleGlobal()
            return listOf()
        }
        // Both a missing user and a null from the repository give an empty list.
        return transactionRepository.fetchPendingPaymentResults(user) ?: listOf()
    }

    /**
     * When no user exists, nothing is removed.
     */
    override fun removePendingPaymentResult(result: PendingPaymentResult) {
        val user = try {
            userRepository.getUser()
        } catch (e: UserNotFoundException) {
            Events.handleGlobal()
            return
        }
        transactionRepository.deletePendingPaymentResult(user, result)
    }

}
