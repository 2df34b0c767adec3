/*
 * Shows a row as a switch checked from its Boolean value and reports each toggle as a copy of the
 * row carrying the new state.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowSwitchListItemBinding
import hu.braderio.digicsekk.models.Row

class SwitchViewHolder(val binding: ViewRowSwitchListItemBinding) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        // Detached first so setting isChecked below does not report the bound state as a user
        // toggle.
        binding.rowValueTv.setOnCheckedChangeListener(null)
        binding.row = data

        // value must be a non-null Boolean, or the cast throws.
        binding.rowValueTv.isChecked = data.value as Boolean

        binding.executePendingBindings()

        binding.rowValueTv.setOnCheckedChangeListener { _, isChecked ->
            clickListener?.onItemClicked(data.copy(value = isChecked))
        }
    }
}
