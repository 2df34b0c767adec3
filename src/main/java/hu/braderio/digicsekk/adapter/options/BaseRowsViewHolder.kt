/*
 * Base for row holders: holds the binding's root view and makes each subclass bind a Row with an
 * optional click listener.
 */
package hu.braderio.digicsekk.adapter.options

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import hu.braderio.digicsekk.models.Row

abstract class BaseRowsViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?)
}
