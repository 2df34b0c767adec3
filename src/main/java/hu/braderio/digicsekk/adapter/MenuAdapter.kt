/*
 * Builds and binds the three kinds of menu rows from a list of MenuItem values. getItemViewType
 * turns each item's MenuViewType into its ordinal. onCreateViewHolder maps that number back to a
 * layout and holder. The bind step passes the item at the position to whichever holder was
 * created.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.ViewMenuFooterBinding
import hu.braderio.digicsekk.databinding.ViewMenuHeaderBinding
import hu.braderio.digicsekk.databinding.ViewMenuItemBinding

class MenuAdapter : BaseListAdapter<MenuItem, BaseViewHolder<MenuItem>>(MenuDiffCallback()) {

    init {
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type code is the enum ordinal, and onCreateViewHolder compares against the same
        // ordinals, so reordering MenuViewType stays consistent on both sides.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolderToPosition(holder: BaseViewHolder<MenuItem>, position: Int) {
        // When getItemOrNull yields null, nothing is bound and the holder keeps whatever it showed
        // before.
        getItemOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MenuItem> {

        return if (viewType == MenuViewType.HEADER.ordinal) {
            val binding = DataBindingUtil.inflate<ViewMenuHeaderBinding>(
                inflater,
                R.layout.view_menu_header,
                viewGroup,
                false
            )
            HeaderMenuViewHolder(binding)
        } else if (viewType == MenuViewType.ITEM.ordinal) {
            val binding =
                DataBindingUtil.inflate<ViewMenuItemBinding>(
                    inflater,
                    R.layout.view_menu_item,
                    viewGroup,
                    false
                )
            MenuViewHolder(binding)
        } else {
            val binding =
                DataBindingUtil.inflate<ViewMenuFooterBinding>(
                    inflater,
                    R.layout.view_menu_footer,
                    viewGroup,
                    false
                )
            FooterMenuViewHolder(binding)
        }
    }
}
