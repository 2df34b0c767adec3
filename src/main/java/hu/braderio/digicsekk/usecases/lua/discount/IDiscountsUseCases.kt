package hu.braderio.digicsekk.usecases.lua.discount

import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import o8.g_2

interface IDiscountsUseCases {
    /**
     * Yields an optional card header followed by discount rows.
     */
    fun loadScreenItems(): g_2<List<DiscountScreenItem>>
}
