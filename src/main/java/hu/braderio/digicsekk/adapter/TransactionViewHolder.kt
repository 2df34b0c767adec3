/*
 * Binds one transaction to its list item through data binding, sets up its click handling and
 * divider, and hides the date when the transaction reports it as not visible.
 */
package hu.braderio.digicsekk.adapter

import android.view.View

import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.ViewTransactionListItemBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Transaction

class TransactionViewHolder(
    private val binding: ViewTransactionListItemBinding,
    private val clickListener: AdapterItemClickListener<Transaction>?
) :
    BaseTransactionViewHolder(binding) {

    fun bind(transaction: Transaction, dividerNeeded: Boolean) {

        // The click handler is reset on every bind because holders are reused, so a click reports
        // the transaction shown now.
        itemView.setOnSingleClickListener {
            clickListener?.onItemClicked(transaction)
        }

        binding.transaction = transaction
        binding.dividerNeeded = dividerNeeded
        binding.executePendingBindings()

        // This runs after executePendingBindings, so the date visibility is set once the bound
        // values have been applied.
        binding.transactionDateTv.visibility =
            if (transaction.isDateVisible()) View.VISIBLE else View.GONE

    }



}
