/*
 * Shows a list of transactions with a load-more row, diffed by TransactionDiffCallback. Each
 * transaction's status ordinal is its view type: a LOADER status yields a
 * TransactionLoaderViewHolder and any other status a TransactionViewHolder. Only transaction
 * holders are bound, each with a divider unless it is the last row, and onCurrentListChanged
 * rebinds the old last row when the list grows.
 */
package hu.braderio.digicsekk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus

class TransactionsAdapter :
    ListAdapter<Transaction, BaseTransactionViewHolder>(TransactionDiffCallback()),
    IBindableAdapter<Transaction> {
    override var itemClickedListener: AdapterItemClickListener<Transaction>? = null

    init {
        hasStableIds()
    }

    /**
     * The transaction id itself serves as the item id.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun getItemViewType(position: Int): Int = getItem(position).status.ordinal

    override fun onBindViewHolder(holder: BaseTransactionViewHolder, position: Int) {
        if (holder is TransactionViewHolder) {
            // Example: with three items, positions 0 and 1 draw a divider and position 2 does not.
            holder.bind(getItem(position), position != itemCount - 1)
        }
    }

    /**
     * Unchanged rows are not bound again, so when rows are added after the former last row, which
     * drew no divider, that row is rebound.
     */
    override fun onCurrentListChanged(previousList: MutableList<Transaction>, currentList: MutableList<Transaction>) {
        // Example: growing from 3 to 5 items rebinds position 2. An empty previous list, equal
        // sizes or a shrinking list notify nothing.
        if (previousList.size in 1 until currentList.size) notifyItemChanged(previousList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTransactionViewHolder {
        // Transaction holders capture itemClickedListener when they are created, so the listener
        // must be set before rows are first created to reach them.
        return when {
            TransactionStatus.LOADER.ordinal == viewType -> TransactionLoaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_transaction_load_more_list_item,
                    parent,
                    false
                )
            )
            else -> TransactionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_transaction_list_item,
                    parent,
                    false
                ), itemClickedListener
            )
        }
    }
}
