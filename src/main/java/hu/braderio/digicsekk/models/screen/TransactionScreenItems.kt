/*
 * Bundles screen items with a last list item count and a mutable isEmpty flag.
 */
package hu.braderio.digicsekk.models.screen

data class TransactionScreenItems(
		val items: List<TransactionScreenItem>,
		val lastListItemCount: Int,
		var isEmpty: Boolean = true
)
