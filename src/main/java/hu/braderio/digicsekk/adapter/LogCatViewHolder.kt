/*
 * Wraps one log row's binding and loads a LogCatLine into it.
 */
package hu.braderio.digicsekk.adapter

import androidx.recyclerview.widget.RecyclerView

import hu.braderio.digicsekk.databinding.ViewLogItemBinding
import hu.braderio.digicsekk.ui.debug.LogCatLine

class LogCatViewHolder(private val binding: ViewLogItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: LogCatLine) {
        binding.log = data
        // Runs the binding now, not on the next frame, so a recycled row never shows the previous
        // line.
        binding.executePendingBindings()
    }
}
