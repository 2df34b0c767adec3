/*
 * Binds a list row with an optional end icon. CLICKABLE rows get the primary selector colour and a
 * click that reports the row; other rows get their original text colours back and lose click
 * handling.
 */
package hu.braderio.digicsekk.adapter.options

import androidx.core.content.ContextCompat

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewRowListItemBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowType

open class RowsViewHolder(val binding: ViewRowListItemBinding) : BaseRowsViewHolder(binding) {
    /**
     * Captured at creation so non-clickable rows can restore colours after a reused holder showed
     * a clickable one.
     */
    private val defaultTextColors = binding.rowValueTv.textColors
    override fun bind(data: Row, clickListener: AdapterItemClickListener<Row>?) {
        // A null icon passes 0, which clears the end drawable.
        binding.rowValueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.icon ?: 0, 0)

        binding.apply {
            row = data
            executePendingBindings()
        }

        if (data.type == RowType.CLICKABLE) {
            binding.rowValueTv.setTextColor(ContextCompat.getColor(binding.root.context, R.color.selector_primary_color))
            binding.root.setOnSingleClickListener {
                clickListener?.onItemClicked(data)
            }
        } else {
            binding.rowValueTv.setTextColor(defaultTextColors)
            binding.root.setOnClickListener(null)
            // setOnClickListener marks the view clickable even for null, so clickable is turned
            // off afterwards.
            binding.root.isClickable = false
        }
    }
}
