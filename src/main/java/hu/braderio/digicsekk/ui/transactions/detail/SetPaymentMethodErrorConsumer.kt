/*
 * Payment-method save failures are only printed; no live data or loader is told about them.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import io.reactivex.functions.Consumer

object SetPaymentMethodErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
