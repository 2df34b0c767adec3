/*
 * Shows a section row by setting it on the binding and applying pending bindings at once; no click
 * handling is attached.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowSectionListItemBinding
import hu.braderio.digicsekk.models.Row

class SectionViewHolder(private val binding: ViewRowSectionListItemBinding) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        binding.apply {
            row = data
            executePendingBindings()
        }
    }
}
