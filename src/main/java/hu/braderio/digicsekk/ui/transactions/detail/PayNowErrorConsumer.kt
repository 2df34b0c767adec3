package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource

import java.net.ConnectException

import io.reactivex.functions.Consumer

class PayNowErrorConsumer(
    private val outer: PayNowAction
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Unlike the success consumer, this does not call store.setIsPaymentInfoNeeded; only the
        // flag is reset.
        outer.viewModel.paymentStartedByUser = false
        val msg = if (e is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
        outer.viewModel._payTransactionLiveData.postValue(Resource.error(msg))
    }
}
