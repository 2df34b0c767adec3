/*
 * Maps a failed resend request to an error on the resend stream: a ConnectException becomes
 * NO_INTERNET_CONNECTION and anything else OPERATION_FAILED, which the view model's shared loader
 * also receives.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource

import java.net.ConnectException

import io.reactivex.functions.Consumer

class ResendNotificationErrorConsumer(private val action: ResendNotificationTransactionAction) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        when (e) {
            is ConnectException -> action.viewModel._resendNotificationTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            else -> action.viewModel._resendNotificationTransactionLiveData.postValue(Resource.error("OPERATION_FAILED"))
        }
    }
}
