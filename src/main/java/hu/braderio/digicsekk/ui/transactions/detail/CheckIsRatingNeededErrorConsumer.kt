package hu.braderio.digicsekk.ui.transactions.detail

import l.a.q.d

/**
 * Only prints the stack trace; no LiveData receives an error state.
 */
object CheckIsRatingNeededErrorConsumer : d<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
