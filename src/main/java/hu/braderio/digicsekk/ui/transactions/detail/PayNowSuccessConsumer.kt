package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.functions.Consumer

import retrofit2.Response

class PayNowSuccessConsumer(
    private val outer: PayNowAction,
    private val transaction: Transaction
) : Consumer<Response<PayResponse>> {
    override fun accept(b: Response<PayResponse>) {
        // Cleared before b.isSuccessful is checked, so it is cleared even when the payment is rejected.
        outer.viewModel.store.setIsPaymentInfoNeeded(false)
        if (b.isSuccessful) {
            // The payment start is logged only for a successful response.
            outer.viewModel.logStartPayment(transaction.id)
            outer.viewModel._payTransactionLiveData.postValue(Resource.success(b.body()))
        } else {
            outer.viewModel.paymentStartedByUser = false
            val msg = b.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
            outer.viewModel._payTransactionLiveData.postValue(Resource.error(msg))
        }
    }
}
