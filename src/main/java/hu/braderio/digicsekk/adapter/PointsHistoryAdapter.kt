/*
 * Displays the points history as header, entry and loader rows. Each item's typeCode selects the
 * layout and holder in onCreateViewHolder. getItemId derives a numeric id from the item's string
 * id. PointsDiffCallback decides which rows changed when a new list is submitted.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.models.points.PointItem

class PointsHistoryAdapter :
    BaseListAdapter<PointItem, BasePointViewHolder>(PointsDiffCallback()) {

    init {
        hasStableIds()
    }

    /**
     * Converts the item's string id into a number through idProvider, then widens it to the Long
     * that RecyclerView expects.
     */
    override fun getItemId(position: Int): Long = idProvider.getId(getItem(position).id).toLong()

    override fun getItemViewType(position: Int): Int {
        // typeCode 0 selects the header, 1 a list entry, and any other value the loader row.
        return getItem(position).typeCode
    }

    override fun onBindViewHolderToPosition(holder: BasePointViewHolder, position: Int) {
        getItemOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): BasePointViewHolder {
        // Only 0 and 1 are matched explicitly, so every other code falls through to the loader
        // holder.
        return when (viewType) {
            0 ->
                PointsHeaderViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_point_history_header_list_item, viewGroup, false
                    )
                )
            1 ->
                PointsListItemViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_point_history_list_item,
                        viewGroup, false
                    )
                )
            else -> PointsLoaderViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.view_transaction_load_more_list_item,
                    viewGroup, false
                )
            )
        }
    }
}
