/*
 * Receives a clicked item; `in` lets a supertype's listener serve subtypes.
 */
package hu.braderio.digicsekk.adapter.options

interface AdapterItemClickListener<in T> {
    fun onItemClicked(item: T)
}
