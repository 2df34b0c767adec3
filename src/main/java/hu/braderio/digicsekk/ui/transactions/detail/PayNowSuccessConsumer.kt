package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import l.a.q.d

import s.b0

class PayNowSuccessConsumer(
    private val outer: PayNowAction,
    private val transaction: Transaction
) : d<b0<PayResponse>> {
    override fun accept(b: b0<PayResponse>) {
        // Cleared before b.c() is checked, so it is cleared even when the payment is rejected.
        outer.viewModel.store.setIsPaymentInfoNeeded(false)
        if (b.c()) {
            // The payment start is logged only for a successful response.
            outer.viewModel.logStartPayment(transaction.id)
            outer.viewModel._payTransactionLiveData.postValue(Resource.success(b.b))
        } else {
            outer.viewModel.paymentStartedByUser = false
            val msg = b.c?.getError()?.errorMessage ?: "OPERATION_FAILED"
            outer.viewModel._payTransactionLiveData.postValue(Resource.error(msg))
        }
    }
}
