/*
 * Compares rows by equality for both identity and contents, so any change to a row counts as a
 * different item.
 */
package hu.braderio.digicsekk.adapter.options

import androidx.recyclerview.widget.DiffUtil

import hu.braderio.digicsekk.models.Row

class RowsDiffCallback : DiffUtil.ItemCallback<Row>() {
    override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
}
