/*
 * Shows a row as a button labelled by its name and reports the row to the listener when tapped.
 */
package hu.braderio.digicsekk.adapter.options

import hu.braderio.digicsekk.databinding.ViewRowButtonItemBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Row

class SingleButtonViewHolder(private val binding: ViewRowButtonItemBinding) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        binding.rowButtonActionBt.setText(data.name)

        // The listener is replaced on each bind, so a reused holder reports only its current row.
        binding.rowButtonActionBt.setOnSingleClickListener {
            clickListener?.onItemClicked(data)
        }
    }
}
