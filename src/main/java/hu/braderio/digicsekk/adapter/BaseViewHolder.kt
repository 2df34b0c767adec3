/*
 * Ties a view holder to a data-binding layout and requires subclasses to fill it from one item.
 */
package hu.braderio.digicsekk.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: T)
}
