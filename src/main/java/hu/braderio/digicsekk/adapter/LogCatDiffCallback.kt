/*
 * Treats two log lines as the same item, with unchanged content, exactly when their text is equal.
 */
package hu.braderio.digicsekk.adapter

import androidx.recyclerview.widget.DiffUtil

import hu.braderio.digicsekk.ui.debug.LogCatLine

class LogCatDiffCallback : DiffUtil.ItemCallback<LogCatLine>() {
    override fun areItemsTheSame(oldItem: LogCatLine, newItem: LogCatLine): Boolean =
        oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: LogCatLine, newItem: LogCatLine): Boolean =
        oldItem.text == newItem.text
}
