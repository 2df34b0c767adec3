/*
 * Reloads the given transaction by its id through the view model of the polling action it holds.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import hu.braderio.digicsekk.models.Transaction

class LoadTransactionAction(val action: StartCheckingTransactionStatusAction) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        action.viewModel.loadTransaction(transaction.id)
    }
}
