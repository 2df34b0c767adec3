/*
 * Resends the payment notification for a transaction. It logs the analytics event, posts LOADING,
 * sends the request and routes the outcome to the success and error consumers. The subscription is
 * added to the view model's composite disposable, so onCleared disposes it.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction

class ResendNotificationTransactionAction(val viewModel: TransactionDetailViewModel) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        viewModel.logResendNotification(transaction.id)
        viewModel._resendNotificationTransactionLiveData.postValue(Resource.loading())

        val disposable = viewModel.service
                .resendEmailConfirmAboutTransaction(transaction.id)
                .subscribe(ResendNotificationSuccessConsumer(this), ResendNotificationErrorConsumer(this))
        viewModel.compositeDisposable.add(disposable)
    }
}
