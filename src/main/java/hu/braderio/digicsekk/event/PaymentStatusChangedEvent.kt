/*
 * Posted by the pending-payment check with a success flag, the stored record and the latest server
 * result.
 */
package hu.braderio.digicsekk.event

import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.PendingPaymentResult

data class PaymentStatusChangedEvent(
    val success: Boolean,
    val pendingPayment: PendingPaymentResult,
    val paymentResult: PaymentResult,
)
