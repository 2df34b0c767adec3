package hu.braderio.digicsekk.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each value to its observers once: an observer that comes back after a
 * configuration change or a return to the screen doesn't get the old event again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * For events that carry no data: observers get Unit. Posted, so callers off the main thread
     * (event bus subscribers, request callbacks) may use it too.
     */
    @Suppress("UNCHECKED_CAST")
    fun call() {
        postValue(Unit as T)
    }
}
