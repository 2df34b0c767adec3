/*
 * Sets the Row on a text-item binding and applies it at once, not on the next frame.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowTextItemBinding
import hu.braderio.digicsekk.models.Row

class ProgressViewHolder(val binding: ViewRowTextItemBinding) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        binding.apply {
            row = data
            executePendingBindings()
        }
    }
}
