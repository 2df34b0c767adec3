package hu.braderio.digicsekk.ui.transactions.detail

import android.os.Bundle

import hu.braderio.digicsekk.models.Transaction

class LogPaymentFailAction(
    private val bundle: Bundle
) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        // Only stores it.id under item_id in the supplied bundle.
        bundle.putLong("item_id", it.id)
    }
}
