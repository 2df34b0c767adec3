/*
 * Holds a payment reply: an optional, changeable description and the payment URL.
 */
package hu.braderio.digicsekk.models

data class PayResponse(
    var description: String?,
    val paymentUrl: String,
)
