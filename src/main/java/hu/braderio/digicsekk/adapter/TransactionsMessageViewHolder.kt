/*
 * Binds a MessageItem by resolving its string resource into the binding's message variable and
 * evaluating the binding at once; items of any other type leave the view unchanged.
 */
package hu.braderio.digicsekk.adapter

import hu.braderio.digicsekk.databinding.ViewTransactionMessageItemBinding
import hu.braderio.digicsekk.models.screen.TransactionScreenItem

class TransactionsMessageViewHolder(private val binding: ViewTransactionMessageItemBinding) :
    BaseTransactionViewHolder(binding) {
    override fun bind(data: TransactionScreenItem) {
        when (data) {
            is TransactionScreenItem.MessageItem -> {
                with(data) {
                    binding.message = binding.root.context.getString(messageRes)

                    binding.executePendingBindings()
                }
            }
            else -> {}
        }
    }
}
