/*
 * Payment request holding the Long transaction entries to pay and a nullable simplePaymentMethod.
 */
package hu.braderio.digicsekk.models.request

data class BasketPaymentRequest (

		val transactions : List<Long>,

		val simplePaymentMethod : Int?
)
