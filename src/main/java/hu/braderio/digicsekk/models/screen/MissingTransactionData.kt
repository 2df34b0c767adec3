/*
 * Groups a required customer with a nullable amount, due date, user note and user comment.
 */
package hu.braderio.digicsekk.models.screen

import hu.braderio.digicsekk.models.Customer

data class MissingTransactionData(
		val amount : Int?,
		val userNote : String?,
		val customerData : Customer,
		val dueDate : Long?,
		val userComment: String?
)
