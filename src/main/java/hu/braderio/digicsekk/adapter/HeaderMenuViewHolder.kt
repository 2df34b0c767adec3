/*
 * Shows a menu header row by copying the item's title into the header layout's title view.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.databinding.ViewMenuHeaderBinding

class HeaderMenuViewHolder(private var binding: ViewMenuHeaderBinding) : BaseViewHolder<MenuItem>(binding) {

    override fun bind(data: MenuItem) {
        this.binding.menuTitleTv.text = data.title
    }
}
