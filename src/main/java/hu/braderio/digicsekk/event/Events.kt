/*
 * Holds one process-wide Otto bus behind companion helpers: subscribers register directly, while
 * posts are queued on the main looper so handlers run on the main thread, optionally after a delay
 * in milliseconds.
 */
package hu.braderio.digicsekk.event

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus

class Events {
    internal val bus = Bus()

    companion object {
        internal val events = Events()
        // Otto's default bus enforces the main thread, so register and unregister must be called
        // from it.
        fun subscribe(subscriber: Any) { events.bus.register(subscriber) }
        fun unsubscribe(subscriber: Any) { events.bus.unregister(subscriber) }
        // Posting is queued even when already on the main thread, so delivery waits until the
        // current message finishes.
        fun postEvent(event: Any) { Handler(Looper.getMainLooper()).post { events.bus.post(event) } }
        fun postEventDelayed(event: Any, delay: Long) { Handler(Looper.getMainLooper()).postDelayed({ events.bus.post(event); }, delay) }
    }
}
