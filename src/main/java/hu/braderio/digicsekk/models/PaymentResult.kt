/*
 * Immutable value holding a payment's amount, status with its time, transaction type, and nullable
 * loyalty-card fields that may be absent.
 */
package hu.braderio.digicsekk.models

data class PaymentResult(val amount: Long,
                         val status: TransactionStatus,
                         val statusTime: Long,
                         val transactionType: TransactionType,
                         val postLoyaltyCardNumberValid: Boolean?,
                         val loyaltyPoint: Long?,
                         val loyaltyBalance: Long?) {

}
