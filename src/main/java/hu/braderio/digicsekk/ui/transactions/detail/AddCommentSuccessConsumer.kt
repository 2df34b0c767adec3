package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource

import io.reactivex.functions.Consumer

import retrofit2.Response

class AddCommentSuccessConsumer(
    private val outer: AddCommentAction
) : Consumer<Response<Void>> {
    override fun accept(b: Response<Void>) {
        if (b.isSuccessful) {
            outer.viewModel._commentTransactionLiveData.postValue(Resource.success(null))
        } else {
            // A non-success response falls back to OPERATION_FAILED when b.c or its parsed error
            // message is null.
            val msg = b.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
            outer.viewModel._commentTransactionLiveData.postValue(Resource.error(msg))
        }
    }
}
