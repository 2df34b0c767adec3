package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.User

import io.reactivex.functions.Consumer

import retrofit2.Response

/**
 * Once the payment method has been saved, republishes the current transaction.
 */
class SetPaymentMethodConsumer(val viewModel: TransactionDetailViewModel, private val method: PaymentMethod) : Consumer<Response<User>> {
    /**
     * The response is not inspected; any response triggers republishing the current transaction.
     */
    override fun accept(b: Response<User>) {
        viewModel.transaction(SetPaymentMethodTransactionAction(this))
    }
}
