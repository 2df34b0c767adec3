package hu.braderio.digicsekk.utils

import android.os.Handler

class Updater(private var refreshTime: Long? = null) {
    /**
     * Handler() binds to the looper of the thread that builds this Updater, so callbacks run on
     * that thread.
     */
    private var refresherHandler: Handler = Handler()

    private var callback: (() -> Unit)? = null
    private val refreshRunnable = object : Runnable {
        override fun run() {
            callback?.invoke()
            // Reschedules itself after each run; with no refreshTime the period is 240000 ms, four
            // minutes.
            refresherHandler.postDelayed(this, refreshTime ?: 240000L)
        }
    }
    private var lastStartedTime: Long = 0

    fun startUpdater(cb: () -> Unit) {
        val now = System.currentTimeMillis()
        // A second start within one period of the last start is ignored and keeps the old
        // callback. stopUpdater clears lastStartedTime, so a restart after a stop is not
        // ignored.
        if (lastStartedTime != 0L && lastStartedTime + (refreshTime
                ?: 240000L) >= now
        ) {
            return
        }
        callback = cb
        // post runs the callback at once; later runs follow the period.
        refresherHandler.post(refreshRunnable)
        lastStartedTime = System.currentTimeMillis()
    }

    fun stopUpdater() {
        refresherHandler.removeCallbacks(refreshRunnable)
        lastStartedTime = 0
    }
}
