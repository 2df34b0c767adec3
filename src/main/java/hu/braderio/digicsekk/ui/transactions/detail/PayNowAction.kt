package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.disposables.Disposable

class PayNowAction(
    val viewModel: TransactionDetailViewModel,
    private val paymentMethod: PaymentMethod?
) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        viewModel.logPayNow(it.id)

        viewModel._payTransactionLiveData.postValue(Resource.loading())
        // Set before the request; both consumers reset it to false on failure, and it stays true
        // after success.
        viewModel.paymentStartedByUser = true
        // A null paymentMethod sends a null method code.
        val observable: Disposable = viewModel.service.payTransaction(it.id, paymentMethod?.methodCode)
            .subscribe(PayNowSuccessConsumer(this, it), PayNowErrorConsumer(this))
        viewModel.compositeDisposable.add(observable)
    }
}
