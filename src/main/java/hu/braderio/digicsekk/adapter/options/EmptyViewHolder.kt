/*
 * Holder for an empty row; bind ignores both the Row and the listener, leaving the layout
 * unchanged.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowEmptyBinding
import hu.braderio.digicsekk.models.Row

class EmptyViewHolder(val binding: ViewRowEmptyBinding) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) { }
}
