package hu.braderio.digicsekk.adapter

/**
 * Lets callers submit rows without knowing the concrete adapter. For ListAdapter implementations a
 * null list clears the rows.
 */
interface IBindableAdapter<T> {
    fun submitList(list: MutableList<out T>?)
}
