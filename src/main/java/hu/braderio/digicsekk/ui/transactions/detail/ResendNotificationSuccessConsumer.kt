/*
 * Turns the resend HTTP response into a Resource on the resend stream. A 2xx response posts
 * success with its Void body. Otherwise the message parsed from the error body is used, or
 * OPERATION_FAILED when there is no body or no message.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource

import io.reactivex.functions.Consumer

import retrofit2.Response

class ResendNotificationSuccessConsumer(private val action: ResendNotificationTransactionAction) : Consumer<Response<Void>> {
    override fun accept(response: Response<Void>) {
        when {
            response.isSuccessful -> action.viewModel._resendNotificationTransactionLiveData.postValue(Resource.success(response.body()))
            else -> {
                val errorMessage = response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
                action.viewModel._resendNotificationTransactionLiveData.postValue(Resource.error(errorMessage))
            }
        }
    }
}
