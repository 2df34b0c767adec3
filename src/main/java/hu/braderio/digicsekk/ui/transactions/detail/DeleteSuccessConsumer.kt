package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource

import io.reactivex.functions.Consumer

import retrofit2.Response

class DeleteSuccessConsumer(
    private val outer: DeleteAction
) : Consumer<Response<Void>> {
    override fun accept(b: Response<Void>) {
        if (b.isSuccessful) {
            // Unlike the comment consumer, success carries the response body instead of null.
            outer.viewModel._refuseTransactionLiveData.postValue(Resource.success(b.body()))
        } else {
            val msg = b.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
            outer.viewModel._refuseTransactionLiveData.postValue(Resource.error(msg))
        }
    }
}
