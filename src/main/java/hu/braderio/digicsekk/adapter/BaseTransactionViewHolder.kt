/*
 * Shared base for transaction list view holders: it wraps a data-bound row and carries an optional
 * action listener.
 */
package hu.braderio.digicsekk.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import hu.braderio.digicsekk.models.screen.TransactionScreenItem

abstract class BaseTransactionViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var actionListener: TransactionActionListener? = null

    /**
     * Empty by default, so subclasses that show data must override it.
     */
    open fun bind(data: TransactionScreenItem) {}
}
