/*
 * Lets callers hand a list adapter a new list, with nullable entries allowed.
 */
package hu.braderio.digicsekk.adapter

interface BindableListAdapter<T> {
    fun submitList(list: List<T?>?)
}
