package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource

import l.a.q.d

import s.b0

class AddCommentSuccessConsumer(
    private val outer: AddCommentAction
) : d<b0<Void>> {
    override fun accept(b: b0<Void>) {
        if (b.c()) {
            outer.viewModel._commentTransactionLiveData.postValue(Resource.success(null))
        } else {
            // A non-success response falls back to OPERATION_FAILED when b.c or its parsed error
            // message is null.
            val msg = b.c?.getError()?.errorMessage ?: "OPERATION_FAILED"
            outer.viewModel._commentTransactionLiveData.postValue(Resource.error(msg))
        }
    }
}
