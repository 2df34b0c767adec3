/*
 * Uses whole data-class equality for both checks, so any changed field makes DiffUtil treat the
 * row as a different item.
 */
package hu.braderio.digicsekk.adapter

import androidx.recyclerview.widget.DiffUtil

class MenuDiffCallback : DiffUtil.ItemCallback<MenuItem>() {
    override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) =
        oldItem == newItem
}
