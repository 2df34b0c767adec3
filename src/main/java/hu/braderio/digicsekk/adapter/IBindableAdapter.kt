/*
 * Lets callers attach a click listener and submit lists to any implementing adapter.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener

interface IBindableAdapter<T> {
    var itemClickedListener: AdapterItemClickListener<T>?
    fun submitList(list: MutableList<out T>?)
}
