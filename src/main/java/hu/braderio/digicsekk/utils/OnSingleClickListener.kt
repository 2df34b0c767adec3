/*
 * Wraps a click listener and drops clicks that arrive less than 200 ms after the last accepted
 * one. The last accepted time sits in the companion, so all instances share one window.
 */
package hu.braderio.digicsekk.utils

import android.view.View

class OnSingleClickListener(private val onClickListener: View.OnClickListener) : View.OnClickListener {
    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    override fun onClick(view: View) {
        val currentClickTimeMillis = System.currentTimeMillis()
        val nextClickAfterMillis = previousClickTimeMillis + DELAY_MILLIS
        // Example: if the last accepted click was at 1000, a click at 1150 is dropped because 1150
        // < 1200, while a click at 1200 goes through.
        if (currentClickTimeMillis >= nextClickAfterMillis) {
            previousClickTimeMillis = currentClickTimeMillis
            onClickListener.onClick(view)
        }
    }

    companion object {
        private const val DELAY_MILLIS = 200L
        private var previousClickTimeMillis = 0L
    }
}
