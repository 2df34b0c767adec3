/*
 * Binds an ActionButton item: the button gets its text from a string resource, and the item's
 * style supplies the background drawable, all-caps flag and container gravity. A tap forwards the
 * whole item to actionListener, and items of other types leave the view unchanged.
 */
package hu.braderio.digicsekk.adapter

import androidx.core.content.ContextCompat
import hu.braderio.digicsekk.databinding.ViewTransactionActionItemBinding
import hu.braderio.digicsekk.models.screen.TransactionScreenItem

class TransactionsActionViewHolder(private val binding: ViewTransactionActionItemBinding) :
    BaseTransactionViewHolder(binding) {

    override fun bind(data: TransactionScreenItem) {
        when (data) {
            is TransactionScreenItem.ActionButton -> {
                with(data) {
                    binding.actionButton.text = binding.root.context.getString(titleRes)

                    // A null style background clears the drawable, so a recycled holder does not
                    // keep the previous item's background.
                    style.background?.let {
                        binding.actionButton.background =
                                ContextCompat.getDrawable(binding.root.context, it)
                    } ?: run {
                        binding.actionButton.background = null
                    }
                    binding.actionButton.isAllCaps = style.allCaps

                    binding.actionButtonContainer.gravity = style.gravity

                    binding.actionButton.setOnClickListener {
                        actionListener?.onActionClicked(data)
                    }
                }
            }
            else -> {}
        }
    }
}
