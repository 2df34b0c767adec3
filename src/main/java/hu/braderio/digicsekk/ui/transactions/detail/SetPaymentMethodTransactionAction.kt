/*
 * Sets transactionLiveData directly to a success holding the given transaction, which makes
 * contentLiveData rebuild the detail rows.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

class SetPaymentMethodTransactionAction(private val consumer: SetPaymentMethodConsumer) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        consumer.viewModel.transactionLiveData.value = Resource.success(transaction)
    }
}
