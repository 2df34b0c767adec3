package hu.braderio.digicsekk.ui.transactions.detail

import io.reactivex.functions.Consumer

/**
 * Only prints the stack trace; no LiveData receives an error state.
 */
object CheckIsRatingNeededErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
