/*
 * Models the rows of a transaction screen as a sealed hierarchy of headers, messages, transaction
 * rows, action buttons and one loader singleton. Each kind returns a fixed typeCode from 0 to 4
 * through its companion, so a consumer can switch on row type. The string id passed to the base
 * class identifies a row, with constants naming the check and braderio sections.
 */
package hu.braderio.digicsekk.models.screen

import androidx.annotation.StringRes
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Transaction

sealed class TransactionScreenItem(val id: String) {

	abstract val typeCode: Int

	data class HeaderItem(
			val itemId: String,
			@StringRes val titleRes: Int,
			val isExpanded: Boolean?,
			val sortingField: SortingField?,
			val sortingOrder: SortingOrder?
	) : TransactionScreenItem(itemId) {

		override val typeCode: Int
			get() = Companion.typeCode

		fun openCloseEnable(): Boolean {
			// A null isExpanded marks a header that cannot be opened or closed.
			return isExpanded != null
		}

		fun sortingEnable(): Boolean {
			// Sorting is offered only when both the field and the order are set.
			return sortingField != null && sortingOrder != null
		}

		enum class SectionType(val id: String) {
			CHECK(checkTransactionHeaderId),
			BRADERIO(braderioTransactionHeaderId)
		}

		companion object {
			const val checkTransactionHeaderId = "check-title-id"
			const val braderioTransactionHeaderId = "braderio-title-id"
			const val typeCode = 0
		}
	}

	data class MessageItem(
			val itemId: String,
			@StringRes val messageRes: Int
	) : TransactionScreenItem(itemId) {

		override val typeCode: Int
			get() = Companion.typeCode

		companion object {
			const val checkMessageId = "check-message-id"
			const val braderioMessageId = "braderio-message-id"

			const val typeCode = 1
		}
	}

	data class ListItem(
			var itemId: String,
			val data: Transaction
	) : TransactionScreenItem(itemId) {

		override val typeCode: Int
			get() = Companion.typeCode

		/**
		 * selected and selectable are declared in the body, so the data-class equals, hashCode and
		 * copy ignore them, and copy resets them to false and true.
		 */
		var selected = false

		var selectable = true

		companion object {
			const val typeCode = 2
		}
	}

	data class ActionButton(
			val itemId: String,
			@StringRes val titleRes: Int,
			val style : TransactionLayoutStyle
	) : TransactionScreenItem(itemId) {

		override val typeCode: Int
			get() = Companion.typeCode

		companion object {
			const val payAllCheckId = "pay-check-button-id"
			const val braderioInfoButtonId = "braderio-button-id"
			const val braderioSettingsButtonId = "braderio-settings-id"

			const val typeCode = 3
		}
	}

	internal object Loader : TransactionScreenItem("loader-id") {
		override val typeCode = 4
	}
}
