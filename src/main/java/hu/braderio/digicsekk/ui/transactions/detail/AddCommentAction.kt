package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import l.a.o.b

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
        val observable: b = viewModel.service.addCommentToTransaction(it.id, comment)
            .f(AddCommentSuccessConsumer(this), AddCommentErrorConsumer(this))
        viewModel.compositeDisposable.c(observable)
    }
}
