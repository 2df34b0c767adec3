/*
 * Common parent so the discounts adapter can hold header and entry holders under one type.
 */
package hu.braderio.digicsekk.adapter

import androidx.databinding.ViewDataBinding
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem

abstract class BaseDiscountScreenItemViewHolder(binding: ViewDataBinding) :
    BaseViewHolder<DiscountScreenItem>(binding)
