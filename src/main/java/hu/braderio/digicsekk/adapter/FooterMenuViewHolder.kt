/*
 * Fills the menu footer with a version label built from a string resource and a fixed version
 * text; the menu item itself is not read.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewMenuFooterBinding

class FooterMenuViewHolder(private var binding: ViewMenuFooterBinding) :
    BaseViewHolder<MenuItem>(binding) {

    override fun bind(data: MenuItem) {
        binding.apply {
            version =
                binding.root.context.getString(
                    R.string.version_number_text, "20.6.5.7"
                )
            executePendingBindings()
        }
    }
}
