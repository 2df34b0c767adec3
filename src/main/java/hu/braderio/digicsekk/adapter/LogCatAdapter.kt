/*
 * Shows log lines in a RecyclerView: ListAdapter diffs submitted lists with LogCatDiffCallback,
 * each row inflates view_log_item through data binding, and binding hands the line to
 * LogCatViewHolder.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.ui.debug.LogCatLine

class LogCatAdapter : ListAdapter<LogCatLine, LogCatViewHolder>(LogCatDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogCatViewHolder =
        LogCatViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_log_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: LogCatViewHolder, position: Int) {
        // Position indexes the list most recently submitted.
        holder.bind(getItem(position))
    }
}
