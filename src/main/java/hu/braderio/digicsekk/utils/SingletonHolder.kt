/*
 * Holds one lazily created instance built from an argument. It uses double-checked locking on a
 * volatile field.
 */
package hu.braderio.digicsekk.utils

import android.util.Log

open class SingletonHolder<T : Any, A>(private var creator: ((A) -> T)?) {
    @Volatile
    private var instance: T? = null

    /**
     * This throws before the first initialize and again after onClear.
     */
    fun getInstance(): T = instance ?: throw RuntimeException("Initialize before you use.")

    /**
     * Once an instance exists, later calls return it and ignore arg.
     */
    fun initialize(arg: A): T = instance ?: synchronized(this) {
            instance ?: run {
                Log.d("test----","initialize: ${this.instance}, ${this.creator}, ${arg}")
                creator!!(arg)
            }.also { instance = it }
        }

    /**
     * After this, the next initialize runs creator again with its new argument.
     */
    fun onClear() {
        instance = null
    }
}
