package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.User

import l.a.q.d

import s.b0

/**
 * Once the payment method has been saved, republishes the current transaction.
 */
class SetPaymentMethodConsumer(val viewModel: TransactionDetailViewModel, private val method: PaymentMethod) : d<b0<User>> {
    /**
     * The response is not inspected; any response triggers republishing the current transaction.
     */
    override fun accept(b: b0<User>) {
        viewModel.transaction(SetPaymentMethodTransactionAction(this))
    }
}
