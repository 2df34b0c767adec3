/*
 * Binds a Row to the highlighted item layout and wires clicks to the listener only when the row's
 * type is HIGHLIGHTED_MODIFIABLE.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowHighlightedListItemBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowType

open class RowsHighlightedViewHolder(
    val binding: ViewRowHighlightedListItemBinding,
) : BaseRowsViewHolder(binding) {

    override fun bind(data: Row, listener: AdapterItemClickListener<Row>?) {
        binding.row = data
        binding.executePendingBindings()
        if (data.type == RowType.HIGHLIGHTED_MODIFIABLE)  {
            binding.root.setOnSingleClickListener {
                listener?.onItemClicked(data)
            }
        } else {
            // Holders are recycled, so a listener left over from an earlier modifiable row has to
            // be cleared and clickability switched off.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
    }
}
