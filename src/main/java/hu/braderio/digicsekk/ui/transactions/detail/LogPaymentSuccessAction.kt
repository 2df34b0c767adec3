package hu.braderio.digicsekk.ui.transactions.detail

import android.os.Bundle

import hu.braderio.digicsekk.models.Transaction

class LogPaymentSuccessAction(
    private val bundle: Bundle
) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        // Same as LogPaymentFailAction: stores it.id under item_id in bundle.
        bundle.putLong("item_id", it.id)
    }
}
