/*
 * Lets ListAdapter diff transaction lists. Items are the same transaction when their ids match,
 * and are unchanged only when the whole Transaction is equal.
 */
package hu.braderio.digicsekk.adapter

import androidx.recyclerview.widget.DiffUtil

import hu.braderio.digicsekk.models.Transaction

class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {

    override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
        return oldItem == newItem
    }

}
