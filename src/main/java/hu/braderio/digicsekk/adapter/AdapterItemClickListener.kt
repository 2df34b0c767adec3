/*
 * Callback an adapter invokes with the item behind a tapped row.
 */
package hu.braderio.digicsekk.adapter

interface AdapterItemClickListener<T> {
    fun onClick(item: T)
}
