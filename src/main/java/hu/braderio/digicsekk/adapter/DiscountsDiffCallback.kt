/*
 * Tells the list differ when two discount-screen entries count as the same row. Identity requires
 * equal ids and, for each kind, either a matching Hungarian title and description or a matching
 * card number, owner name and balance. Mixed kinds and other kinds fall back to the id alone.
 */
package hu.braderio.digicsekk.adapter

import androidx.recyclerview.widget.DiffUtil
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem

class DiscountsDiffCallback : DiffUtil.ItemCallback<DiscountScreenItem>() {
    override fun areItemsTheSame(oldItem: DiscountScreenItem, newItem: DiscountScreenItem): Boolean {
        // Because texts are part of identity, a discount whose Hungarian title changes counts as a
        // removed row plus an inserted one, not an in-place update.
        return if (oldItem is DiscountScreenItem.ListItem && newItem is DiscountScreenItem.ListItem) {
            oldItem.id == newItem.id
                    && oldItem.data.titleHu == newItem.data.titleHu
                    && oldItem.data.descriptionHu == newItem.data.descriptionHu
        } else if (oldItem is DiscountScreenItem.HeaderItem && newItem is DiscountScreenItem.HeaderItem) {
            oldItem.id == newItem.id
                    && oldItem.data.cardNumber == newItem.data.cardNumber
                    && oldItem.data.ownerName == newItem.data.ownerName
                    && oldItem.data.availableBalance == newItem.data.availableBalance
        } else {
            // A header and a list item that share an id are treated as the same row.
            oldItem.id == newItem.id
        }
    }

    /**
     * ListItems compare by id plus their whole data, so English texts and images are compared too.
     * Other types use the same fields as areItemsTheSame.
     */
    override fun areContentsTheSame(oldItem: DiscountScreenItem, newItem: DiscountScreenItem): Boolean {
        return if (oldItem is DiscountScreenItem.ListItem && newItem is DiscountScreenItem.ListItem) {
            oldItem.id == newItem.id
                    && oldItem.data == newItem.data
        } else if (oldItem is DiscountScreenItem.HeaderItem && newItem is DiscountScreenItem.HeaderItem) {
            oldItem.id == newItem.id
                    && oldItem.data.cardNumber == newItem.data.cardNumber
                    && oldItem.data.ownerName == newItem.data.ownerName
                    && oldItem.data.availableBalance == newItem.data.availableBalance
        } else {
            oldItem.id == newItem.id
        }
    }
}
