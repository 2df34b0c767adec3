package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import l.a.q.d

import s.b0

class ModifyDueDateSuccessConsumer(
    private val outer: ModifyDueDateAction,
    private val transaction: Transaction
) : d<b0<Void>> {
    override fun accept(b: b0<Void>) {
        if (b.c()) {
            outer.viewModel._dueDateTransactionLiveData.postValue(Resource.success(null))
        } else {
            // Reposts the original transaction to undo the early due-date change; the error is
            // always OPERATION_FAILED, ignoring b.c.
            outer.viewModel.transactionLiveData.postValue(Resource.success(transaction))

            outer.viewModel._dueDateTransactionLiveData.postValue(Resource.error("OPERATION_FAILED"))
        }
    }
}
