package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.disposables.Disposable

class ModifyDueDateAction(
    val viewModel: TransactionDetailViewModel,
    val newDueDate: Long
) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        // Show the new due date right away; the consumers restore the original on failure
        viewModel.transactionLiveData.postValue(Resource.success(it.copy(dueDate = newDueDate)))

        viewModel._dueDateTransactionLiveData.postValue(Resource.loading())
        // Both consumers get the unmodified it; posting it back restores the original due date
        // after a failure.
        val observable: Disposable = viewModel.service.addDueDateToTransaction(it.id, newDueDate)
            .subscribe(ModifyDueDateSuccessConsumer(this, it), ModifyDueDateErrorConsumer(this, it))

        viewModel.compositeDisposable.add(observable)
    }
}
