/*
 * Shows the card summary at the top of the discounts list by handing a header item's data to the
 * binding layout. Any other item kind leaves the row unchanged.
 */
package hu.braderio.digicsekk.adapter

import android.annotation.SuppressLint
import hu.braderio.digicsekk.databinding.ViewDiscountHeaderItemBinding
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem

class DiscountHeaderViewHolder(private val binding: ViewDiscountHeaderItemBinding) :
    BaseDiscountScreenItemViewHolder(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: DiscountScreenItem) {
        binding.apply {
            if (data is DiscountScreenItem.HeaderItem) {
                info = data.data
                // The binding is applied at once, so a recycled row does not keep the previous
                // card until the next frame.
                executePendingBindings()
            }
        }
    }
}
