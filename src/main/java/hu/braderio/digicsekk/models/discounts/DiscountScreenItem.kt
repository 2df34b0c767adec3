/*
 * Sealed row model for a discount list: a header built from card info, and one entry per discount.
 * Each subtype exposes its type code both as a companion constant, usable without an instance, and
 * through the abstract typeCode override.
 */
package hu.braderio.digicsekk.models.discounts

import hu.braderio.digicsekk.models.LuaCardInfo

sealed class DiscountScreenItem(val id: String) {

    abstract val typeCode: Int

    /**
     * The id derives from the card number, so headers for the same card share an id.
     */
    data class HeaderItem(val data: LuaCardInfo) : DiscountScreenItem("header-item-id-${data.cardNumber}") {
        companion object {
            const val typeCode: Int = 0
        }

        override val typeCode: Int
            get() = HeaderItem.typeCode
    }

    /**
     * Two discounts with equal Hungarian title and description get the same id.
     */
    data class ListItem(val data: Discount) : DiscountScreenItem("list-item-id-${data.titleHu}-${data.descriptionHu}") {
        companion object {
            const val typeCode: Int = 1
        }

        override val typeCode: Int
            get() = ListItem.typeCode
    }

}
