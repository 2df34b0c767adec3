package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource

import l.a.q.d

import s.b0

class DeleteSuccessConsumer(
    private val outer: DeleteAction
) : d<b0<Void>> {
    override fun accept(b: b0<Void>) {
        if (b.c()) {
            // Unlike the comment consumer, success carries b.b instead of null.
            outer.viewModel._refuseTransactionLiveData.postValue(Resource.success(b.b))
        } else {
            val msg = b.c?.getError()?.errorMessage ?: "OPERATION_FAILED"
            outer.viewModel._refuseTransactionLiveData.postValue(Resource.error(msg))
        }
    }
}
