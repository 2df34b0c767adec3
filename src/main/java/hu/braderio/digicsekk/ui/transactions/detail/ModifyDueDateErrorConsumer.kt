package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

import java.net.ConnectException

import io.reactivex.functions.Consumer

class ModifyDueDateErrorConsumer(
    private val outer: ModifyDueDateAction,
    private val transaction: Transaction,
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Restores the pre-change transaction before posting the error, so a failed request never
        // leaves the new due date shown.
        outer.viewModel.transactionLiveData.postValue(Resource.success(transaction))

        val msg = if (e is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
        outer.viewModel._dueDateTransactionLiveData.postValue(Resource.error(msg))
    }
}
