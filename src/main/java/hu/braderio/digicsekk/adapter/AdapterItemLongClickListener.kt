/*
 * Callback an adapter invokes with the item behind a long-pressed row.
 */
package hu.braderio.digicsekk.adapter

interface AdapterItemLongClickListener<T> {
    fun onLongClick(item: T)
}
