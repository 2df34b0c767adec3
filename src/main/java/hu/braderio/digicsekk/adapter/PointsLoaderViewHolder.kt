/*
 * Holds the row inflated from the load-more layout, which takes nothing from its item.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.databinding.ViewTransactionLoadMoreListItemBinding
import hu.braderio.digicsekk.models.points.PointItem

class PointsLoaderViewHolder(binding: ViewTransactionLoadMoreListItemBinding) :
    BasePointViewHolder(binding) {
    override fun bind(data: PointItem) {
        // Binding not required
    }
}
