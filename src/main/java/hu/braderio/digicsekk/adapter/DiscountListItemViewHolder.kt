/*
 * Fills a discount row with its title, description and two images, choosing the Hungarian texts
 * when the app locale is HU and the English ones otherwise. Only list items are drawn; a header
 * item passed here leaves the row as it was.
 */
package hu.braderio.digicsekk.adapter

import android.annotation.SuppressLint
import hu.braderio.digicsekk.databinding.ViewDiscountEntityListItemBinding
import hu.braderio.digicsekk.extensions.setBase64Image
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import hu.braderio.digicsekk.utils.LocaleHelper

class DiscountListItemViewHolder(private val binding: ViewDiscountEntityListItemBinding) :
    BaseDiscountScreenItemViewHolder(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(data: DiscountScreenItem) {
        binding.apply {
            if (data is DiscountScreenItem.ListItem) {
                // Any locale other than HU, including any added later, falls back to the English
                // fields.
                when (LocaleHelper.locale) {
                    LangCode.HU -> {
                        discountTitleTv.text = data.data.titleHu
                        discountValueTv.text = data.data.descriptionHu
                    }
                    else -> {
                        discountTitleTv.text = data.data.titleEn
                        discountValueTv.text = data.data.descriptionEn
                    }
                }

                discountLogoIv.setBase64Image(data.data.smallImg)
                discountImageIv.setBase64Image(data.data.bigImg)
            }
        }
    }
}
