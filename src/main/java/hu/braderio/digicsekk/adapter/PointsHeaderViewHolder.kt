/*
 * Binds a points-history header row through data binding and ignores any item that is not a
 * HeaderItem.
 */
package hu.braderio.digicsekk.adapter

import android.annotation.SuppressLint
import hu.braderio.digicsekk.databinding.ViewPointHistoryHeaderListItemBinding
import hu.braderio.digicsekk.models.points.PointItem

class PointsHeaderViewHolder(private val binding: ViewPointHistoryHeaderListItemBinding) :
    BasePointViewHolder(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: PointItem) {
        if (data is PointItem.HeaderItem) {
            binding.item = data
            // Applies the bound values immediately instead of on the next frame, so the row has
            // correct content before it is measured.
            binding.executePendingBindings()
        }
    }
}
