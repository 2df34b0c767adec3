package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.disposables.Disposable

class DeleteAction(
    val viewModel: TransactionDetailViewModel
) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        // Logged before the request is made, so it is logged even when refuseTransaction later
        // fails.
        viewModel.logDeleteOfBill(it.id)
        viewModel._refuseTransactionLiveData.postValue(Resource.loading())
        val observable: Disposable = viewModel.service.refuseTransaction(it.id)
            .subscribe(DeleteSuccessConsumer(this), DeleteErrorConsumer(this))
        viewModel.compositeDisposable.add(observable)
    }
}
