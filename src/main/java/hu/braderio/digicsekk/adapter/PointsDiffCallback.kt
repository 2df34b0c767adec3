/*
 * Decides how DiffUtil matches points-history rows, using the same rules for identity and for
 * content. Two ListItems match only if itemId and the four compared data fields are equal. Two
 * HeaderItems must share id and balance. Any other pairing compares id alone.
 */
package hu.braderio.digicsekk.adapter

import androidx.recyclerview.widget.DiffUtil
import hu.braderio.digicsekk.models.points.PointItem

class PointsDiffCallback : DiffUtil.ItemCallback<PointItem>() {
    override fun areItemsTheSame(oldItem: PointItem, newItem: PointItem): Boolean {
        // Because content fields are part of identity here, an amount change from 100 to 200 with
        // the same itemId makes the items differ, so the row is removed and reinserted rather than
        // updated in place.
        if (oldItem is PointItem.ListItem && newItem is PointItem.ListItem) {
            return oldItem.itemId == newItem.itemId &&
                    oldItem.data.changeReason == newItem.data.changeReason &&
                    oldItem.data.productName == newItem.data.productName &&
                    oldItem.data.itemAmount == newItem.data.itemAmount &&
                    oldItem.data.eventDate == newItem.data.eventDate
        }

        return if (oldItem is PointItem.HeaderItem && newItem is PointItem.HeaderItem) {
            oldItem.id == newItem.id &&
                    oldItem.balance == newItem.balance
        } else {
            // Reached for loader items or mixed pairs, such as an old ListItem replaced by a
            // HeaderItem.
            oldItem.id == newItem.id
        }
    }

    override fun areContentsTheSame(oldItem: PointItem, newItem: PointItem): Boolean {
        if (oldItem is PointItem.ListItem && newItem is PointItem.ListItem) {
            return oldItem.itemId == newItem.itemId &&
                    oldItem.data.changeReason == newItem.data.changeReason &&
                    oldItem.data.productName == newItem.data.productName &&
                    oldItem.data.itemAmount == newItem.data.itemAmount &&
                    oldItem.data.eventDate == newItem.data.eventDate
        }

        return if (oldItem is PointItem.HeaderItem && newItem is PointItem.HeaderItem) {
            oldItem.id == newItem.id &&
                    oldItem.balance == newItem.balance
        } else {
            oldItem.id == newItem.id
        }
    }
}
