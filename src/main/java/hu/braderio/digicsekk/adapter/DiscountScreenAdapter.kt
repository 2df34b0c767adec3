/*
 * Shows the discounts screen as one list mixing a header row and discount rows, with each row's
 * view type taken from the item's typeCode. View type 0 inflates the header layout and every other
 * value inflates the discount-entry layout. Each holder checks the item kind itself instead of
 * relying on a cast. Row ids come from the shared id provider, fed with each item's id.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewDiscountEntityListItemBinding
import hu.braderio.digicsekk.databinding.ViewDiscountHeaderItemBinding
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem

class DiscountScreenAdapter :
    BaseListAdapter<DiscountScreenItem, BaseDiscountScreenItemViewHolder>(DiscountsDiffCallback()) {

    init {
        hasStableIds()
    }

    override fun getItemId(position: Int): Long {
        return idProvider.getId(getItem(position).id).toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).typeCode
    }

    override fun onBindViewHolderToPosition(holder: BaseDiscountScreenItemViewHolder, position: Int) {
        getItemOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseDiscountScreenItemViewHolder {
        val holder: BaseDiscountScreenItemViewHolder =

            if (viewType == 0) {
                val binding: ViewDiscountHeaderItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.view_discount_header_item, viewGroup, false)
                DiscountHeaderViewHolder(binding)
            } else {
                val binding: ViewDiscountEntityListItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.view_discount_entity_list_item, viewGroup, false)
                DiscountListItemViewHolder(binding)
            }
        return holder
    }
}
