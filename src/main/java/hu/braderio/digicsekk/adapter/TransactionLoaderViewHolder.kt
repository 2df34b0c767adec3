/*
 * Holds the load-more row of the transaction list and adds no behavior to
 * BaseTransactionViewHolder.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.databinding.ViewTransactionLoadMoreListItemBinding

class TransactionLoaderViewHolder(private val binding: ViewTransactionLoadMoreListItemBinding) :
    BaseTransactionViewHolder(binding)
