/*
 * Fills a points-history entry row with the amount, the formatted event date and the point change,
 * skipping items that are not ListItems.
 */
package hu.braderio.digicsekk.adapter

import android.annotation.SuppressLint
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewPointHistoryListItemBinding
import hu.braderio.digicsekk.models.points.PointItem
import hu.braderio.digicsekk.utils.Util

class PointsListItemViewHolder(private val binding: ViewPointHistoryListItemBinding) :
    BasePointViewHolder(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: PointItem) {
        if (data is PointItem.ListItem) {

            // The amount gets a fixed " Ft" suffix, so 1500 shows as "1500 Ft".
            binding.historyAmountTv.text = "${data.data.itemAmount} Ft"
            // A null eventDate leaves the date empty instead of reaching the formatter.
            binding.historyDateTv.text = if (data.data.eventDate != null) Util.formatDate(data.data.eventDate) else ""
            // A balanceDiffValue of 50 shows as "50" plus a space and the point_text string.
            binding.historyPointTv.text = data.data.balanceDiffValue.toString() + " " + binding.root.context.getString(R.string.point_text)
        }
    }
}
