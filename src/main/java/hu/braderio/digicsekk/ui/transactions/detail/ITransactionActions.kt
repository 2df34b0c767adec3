/*
 * Declares the actions an implementer must supply; payNow's payment method defaults to null, so
 * callers may call it with no argument.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.PaymentMethod

interface ITransactionActions {
    fun payNow(paymentMethod: PaymentMethod? = null)
    fun payLater()
    fun delete()
    fun resendNotification()
    fun openCommentDialog(withMessage: String?)
}
