/*
 * Checks every stored pending payment against the server in the background and turns status
 * changes into PaymentStatusChangedEvents. start enqueues the work. onHandleWork loads the stored
 * records and requests each one's current status. toResultPair pairs each record with its
 * response, and compareResults decides whether to remove the record and which event to post. The
 * stored records are read and removed through paymentUseCases.
 */
package hu.braderio.digicsekk.api

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.PaymentStatusChangedEvent
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.PendingPaymentResult
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.usecases.transactions.payment.IPaymentUseCases
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.inject
import retrofit2.Response

class CheckPendingPaymentsService : JobIntentService() {

    private val TAG = CheckPendingPaymentsService::class.java.simpleName
    private val paymentUseCases: IPaymentUseCases by inject()

    companion object {
        // JobIntentService groups enqueued work by this id, so every start call reuses the same
        // id.
        private const val JOB_ID = 1222

        fun start(context: Context) {
            enqueueWork(
                context, CheckPendingPaymentsService::class.java, JOB_ID, Intent()
            )
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Requests run with unlimited concurrency and delayErrors false, so the first failing
        // request ends the stream and drops any results not yet delivered; the error is only
        // printed.
        Observable.fromIterable(paymentUseCases.getPendingPaymentResults())
            .flatMap({ result ->
                paymentUseCases.getPaymentStatus(result.payTransactionId, result.type)
                    .map { toResultPair(result, it) }
                    .toObservable()
            }, false, Int.MAX_VALUE)
            .subscribe({ resultPair -> compareResults(resultPair.first, resultPair.second) }, { e -> e.printStackTrace() })
    }

    private fun compareResults(
        storedPendingPayment: PendingPaymentResult,
        lastPaymentResult: PaymentResult?,
    ) {
        // A null result, such as a non-404 error response with no body, leaves the stored record
        // in place for a later run.
        if (lastPaymentResult != null) {
            // Example: a record stored as IN_PROGRESS that the server reports as PAID is removed,
            // and an event with success true is posted carrying a copy whose status is PAID.
            if (storedPendingPayment.status == TransactionStatus.IN_PROGRESS && lastPaymentResult.status != TransactionStatus.IN_PROGRESS) {
                val pendingPayment = storedPendingPayment.copy(
                    status = lastPaymentResult.status,
                    updatedAt = System.currentTimeMillis(),
                )
                // Every branch removes the stored original, not the updated copy. Only PAID,
                // CANCELLED and OPEN also post an event, each with 1000 passed to
                // postEventDelayed.
                when (lastPaymentResult.status) {
                    TransactionStatus.PAID -> {
                        paymentUseCases.removePendingPaymentResult(storedPendingPayment)
                        Events.postEventDelayed(
                            PaymentStatusChangedEvent(
                                true, pendingPayment, lastPaymentResult
                            ), 1000
                        )
                    }
                    TransactionStatus.CANCELLED, TransactionStatus.OPEN -> {
                        paymentUseCases.removePendingPaymentResult(storedPendingPayment)
                        Events.postEventDelayed(
                            PaymentStatusChangedEvent(
                                false, pendingPayment, lastPaymentResult
                            ), 1000
                        )
                    }
                    else -> {
                        paymentUseCases.removePendingPaymentResult(storedPendingPayment)
                    }
                }
            } else if (storedPendingPayment.status == TransactionStatus.OPEN && lastPaymentResult.status == TransactionStatus.OPEN) {
                // A record that is OPEN on both sides is reported as a failure again and stays
                // stored.
                Events.postEventDelayed(
                    PaymentStatusChangedEvent(
                        false, storedPendingPayment, lastPaymentResult
                    ), 1000
                )
            } else if (storedPendingPayment.status == TransactionStatus.PAID && lastPaymentResult.status == TransactionStatus.PAID) {
                // A record that is PAID on both sides is reported as a success again and stays
                // stored.
                Events.postEventDelayed(
                    PaymentStatusChangedEvent(
                        true, storedPendingPayment, lastPaymentResult
                    ), 1000
                )
            } else {
                // Any other mismatch posts a failure only when the server reports CANCELLED, and
                // nothing is removed.
                if (lastPaymentResult.status == TransactionStatus.CANCELLED) {
                    Events.postEventDelayed(
                        PaymentStatusChangedEvent(
                            false, storedPendingPayment, lastPaymentResult
                        ), 1000
                    )
                }
            }
        }
    }

    // A transaction the server no longer knows (404) is treated as cancelled.
    private fun toResultPair(
        storedPendingPayment: PendingPaymentResult,
        response: Response<PaymentResult?>,
    ): Pair<PendingPaymentResult, PaymentResult?> {
        return if (response.code() == 404) {
            // The made-up result has zero ids, TransactionType.ALL and false, which is harmless
            // because compareResults reads only its status.
            Pair<PendingPaymentResult, PaymentResult?>(
                storedPendingPayment, PaymentResult(
                    0L,
                    TransactionStatus.CANCELLED,
                    0L,
                    TransactionType.ALL,
                    false,
                    0L,
                    0L
                )
            )
        } else {
            // Any other code passes response.body() through, and Retrofit leaves that null for
            // unsuccessful responses.
            Pair<PendingPaymentResult, PaymentResult?>(
                storedPendingPayment, response.body()
            )
        }
    }

}
