package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.disposables.Disposable

/**
 * Posts loading to _commentTransactionLiveData, then the outcome of sending comment for it.id
 * through the two consumers.
 */
class AddCommentAction(
    val viewModel: TransactionDetailViewModel,
    private val comment: String
) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        viewModel._commentTransactionLiveData.postValue(Resource.loading())
        val observable: Disposable = viewModel.service.addCommentToTransaction(it.id, comment)
            .subscribe(AddCommentSuccessConsumer(this), AddCommentErrorConsumer(this))
        viewModel.compositeDisposable.add(observable)
    }
}
