/*
 * Immutable record of a payment transaction's type, status and update time.
 */
package hu.braderio.digicsekk.models

import java.util.Locale

data class PendingPaymentResult(
        val payTransactionId: Long,
        val type: PaymentType,
        val status: TransactionStatus,
        val updatedAt: Long) {

    /**
     * Recomputed on each access; Locale.ROOT keeps the lowercasing independent of the device
     * locale, so BASKET with id 42 gives basket_42.
     */
    val id get() = "${type.name.lowercase(Locale.ROOT)}_$payTransactionId"

}
