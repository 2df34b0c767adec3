package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import io.reactivex.functions.Consumer

import retrofit2.Response

class ModifyDueDateSuccessConsumer(
    private val outer: ModifyDueDateAction,
    private val transaction: Transaction
) : Consumer<Response<Void>> {
    override fun accept(b: Response<Void>) {
        if (b.isSuccessful) {
            outer.viewModel._dueDateTransactionLiveData.postValue(Resource.success(null))
        } else {
            // Reposts the original transaction to undo the early due-date change; the error is
            // always OPERATION_FAILED, ignoring b.c.
            outer.viewModel.transactionLiveData.postValue(Resource.success(transaction))

            outer.viewModel._dueDateTransactionLiveData.postValue(Resource.error("OPERATION_FAILED"))
        }
    }
}
