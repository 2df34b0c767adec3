package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource

import l.a.q.d

import s.b0

class ResendNotificationSuccessConsumer(private val action: ResendNotificationTransactionAction) : d<b0<Void>> {
    override fun accept(response: b0<Void>) {
        when {
            // Only the first branch posts a success; every other response becomes an error state.
            response.c() -> action.viewModel._resendNotificationTransactionLiveData.postValue(Resource.success(response.b))
            else -> {
                // If no error message can be read from the response, OPERATION_FAILED is posted
                // instead.
                val errorMessage = response.c?.getError()?.errorMessage ?: "OPERATION_FAILED"
                action.viewModel._resendNotificationTransactionLiveData.postValue(Resource.error(errorMessage))
            }
        }
    }
}
