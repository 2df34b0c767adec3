/*
 * Each polling tick reloads the current transaction, and does nothing while the view model has
 * none.
 */
package hu.braderio.digicsekk.ui.transactions.detail

class StartCheckingTransactionStatusAction(val viewModel: TransactionDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.transaction(LoadTransactionAction(this))
    }
}
