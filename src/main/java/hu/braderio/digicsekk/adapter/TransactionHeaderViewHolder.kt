/*
 * Binds a header row of the transaction list: the title, the sort and expand flags, and the
 * current sort field and order go into the data binding. It also wires taps on the two sort
 * controls and the expand/collapse button to actionListener. A sort tap either flips the order or
 * starts over at ascending. The expand tap rotates the arrow first and only reports to the
 * listener when the rotation ends. Items other than HeaderItem leave the view unchanged.
 */
package hu.braderio.digicsekk.adapter

import android.animation.Animator
import android.view.animation.LinearInterpolator
import hu.braderio.digicsekk.databinding.ViewTransactionHeaderItemBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.screen.TransactionScreenItem

class TransactionHeaderViewHolder(val binding: ViewTransactionHeaderItemBinding) :
    BaseTransactionViewHolder(binding) {
    override fun bind(data: TransactionScreenItem) {
        when (data) {
            is TransactionScreenItem.HeaderItem -> {
                with(data) {
                    binding.headerTitleTv.text = binding.root.context.getString(titleRes)
                    binding.sortEnabled = sortingEnable()
                    binding.openCloseEnabled = openCloseEnable()
                    binding.sortingField = sortingField
                    binding.sortingOrder = sortingOrder
                    binding.isExpanded = isExpanded
                    // Forces the binding expressions to be evaluated now rather than on the next
                    // frame, so the recycled row shows this item's values at once.
                    binding.executePendingBindings()

                    // Setting a listener makes the root clickable, so taps on the header outside
                    // its controls are consumed here.
                    binding.root.setOnClickListener {
                        // no action
                    }

                    binding.headerSortByTextContainerLl.setOnSingleClickListener {
                        // If the list is already sorted by issuer name, the order flips (ASC
                        // becomes DESC); from any other field, for example DUE_DATE, it starts at
                        // ASC.
                        val order = if (sortingField == SortingField.ISSUER_NAME) {
                            if (sortingOrder == SortingOrder.ASC) SortingOrder.DESC else SortingOrder.ASC
                        } else {
                            SortingOrder.ASC
                        }
                        actionListener?.onSortByTextSelected(this.itemId, order)
                    }
                    binding.headerSortByDateContainerLl.setOnSingleClickListener {
                        val order =
                                if (sortingField == SortingField.DUE_DATE || sortingField == SortingField.PAID_DATE) {
                                    if (sortingOrder == SortingOrder.ASC) SortingOrder.DESC else SortingOrder.ASC
                                } else {
                                    SortingOrder.ASC
                                }
                        actionListener?.onSortByDateSelected(this.itemId, order)
                    }
                    binding.headerExpandCollapseBt.setOnSingleClickListener {
                        // When isExpanded is null the tap does nothing: no rotation and no
                        // callback.
                        isExpanded?.let { isExpanded ->
                            binding.headerExpandCollapseBt.animate()
                                    .rotation(if (isExpanded) 0f else -180f)
                                    .setInterpolator(LinearInterpolator())
                                    .setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationCancel(animator: Animator) {
                                        }

                                        // The callback is chosen from the state captured when the
                                        // tap happened. An expanded header reports collapse and a
                                        // collapsed one reports expand, and the report comes only
                                        // after the rotation finishes.
                                        override fun onAnimationEnd(animator: Animator) {
                                            if (isExpanded) {
                                                actionListener?.onCollapsedSelected()
                                            } else {
                                                actionListener?.onExpandSelected()
                                            }
                                        }

                                        override fun onAnimationRepeat(animator: Animator) {
                                        }

                                        override fun onAnimationStart(animator: Animator) {
                                        }

                                    })
                                    .setDuration(ANIMATION_MILLIS).withLayer()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}

/**
 * Duration of the expand/collapse arrow rotation, in milliseconds.
 */
const val ANIMATION_MILLIS = 150L
