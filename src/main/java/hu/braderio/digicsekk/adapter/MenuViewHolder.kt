/*
 * Fills a regular menu row with its title, divider visibility and title colour.
 */
package hu.braderio.digicsekk.adapter

import androidx.core.content.ContextCompat
import hu.braderio.digicsekk.databinding.ViewMenuItemBinding
import hu.braderio.digicsekk.extensions.visibility

class MenuViewHolder(private var binding: ViewMenuItemBinding) : BaseViewHolder<MenuItem>(binding) {

    override fun bind(data: MenuItem) {
        this.binding.titleTv.text = data.title
        this.binding.divider.visibility(data.dividerNeeded)
        // titleColor holds a colour resource id, so it is resolved through the view's context
        // here.
        this.binding.titleTv.setTextColor(ContextCompat.getColor(binding.root.context, data.titleColor))
    }
}
