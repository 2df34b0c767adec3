package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource

import java.net.ConnectException

import io.reactivex.functions.Consumer

class AddCommentErrorConsumer(
    private val outer: AddCommentAction
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Only ConnectException maps to NO_INTERNET_CONNECTION; any other throwable posts
        // OPERATION_FAILED.
        val msg = if (e is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
        outer.viewModel._commentTransactionLiveData.postValue(Resource.error(msg))
    }
}
