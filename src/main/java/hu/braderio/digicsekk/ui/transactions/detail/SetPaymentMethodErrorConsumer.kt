package hu.braderio.digicsekk.ui.transactions.detail

import l.a.q.d

object SetPaymentMethodErrorConsumer : d<Throwable> {
    override fun accept(e: Throwable) {
        // Failures are only logged; no error state reaches the screen.
        e.printStackTrace()
    }
}
