/*
 * Binds a Row to the message item layout and applies it at once; the click listener is never used.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowMessageListItemBinding
import hu.braderio.digicsekk.models.Row

class MessageViewHolder(
    private val binding: ViewRowMessageListItemBinding,
) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, listener: AdapterItemClickListener<Row>?) {
        binding.row = data
        binding.executePendingBindings()
    }
}
