/*
 * Binds a header row, with its title from the row's name and an optional subtitle whose view hides
 * when the row has no value.
 */
package hu.braderio.digicsekk.adapter.options

import android.view.View

import hu.braderio.digicsekk.databinding.ViewRowHeaderImgBinding
import hu.braderio.digicsekk.extensions.getString
import hu.braderio.digicsekk.models.Row

class HeaderViewHolder(val binding: ViewRowHeaderImgBinding) : BaseRowsViewHolder(binding) {
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        binding.title = getString(binding, data.name)

        // A non-null value must be an Int, or the cast throws; visibility is set in both branches
        // because holders are reused.
        binding.subtitle = if (data.value == null) {
            binding.subtitleTv.visibility = View.GONE
            null
        } else {
            binding.subtitleTv.visibility = View.VISIBLE
            getString(binding, data.value as Int)
        }

        binding.executePendingBindings()
    }
}
