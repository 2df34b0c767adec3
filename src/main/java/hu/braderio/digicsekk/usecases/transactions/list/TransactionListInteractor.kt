/*
 * Builds the transaction list screen by fetching transactions for each requested type, turning
 * each type's list into a section of header, message, list and button items, and merging the
 * sections into one screen. loadTransactions drives the network path: one fetch per arrangement
 * key, each result passed through applyTransformation, all sections collected into one list and
 * handed to mergeScreenItems. getEmptyTransactions runs the same transformation and merge on empty
 * lists without fetching. The section builders read and set per-user "loaded before" flags in the
 * transactions repository, so a non-empty build changes which placeholder a later empty build
 * shows. For open transactions the merged count is written back to the repository.
 */
package hu.braderio.digicsekk.usecases.transactions.list

import io.reactivex.rxjava3.internal.operators.observable.ObservableToListSingle
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.models.Arrangement
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.screen.TransactionLayoutStyle
import hu.braderio.digicsekk.models.screen.TransactionScreenItem
import hu.braderio.digicsekk.models.screen.TransactionScreenItems
import hu.braderio.digicsekk.repositories.transactions.ITransactionsRepository
import hu.braderio.digicsekk.repositories.users.IUsersRepository
import hu.braderio.digicsekk.store.PrefManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.ObjectHelper

class TransactionListInteractor(
    private val transactionRepository: ITransactionsRepository,
    private val userRepository: IUsersRepository
) : ITransactionListUseCases {

    var isQrPostEmpty: Boolean = true
    var isBraderioEmpty: Boolean = true

    /**
     * Paging reaches only the ALL fetch; every other type is fetched unpaged, with null start and
     * length.
     */
    override fun loadTransactions(
        state: TransactionStatus,
        pageStart: Int?,
        pageLength: Int?,
        arrangements: Map<TransactionType, Arrangement>,
        withUIExtensions: Boolean
    ): Single<TransactionScreenItems> {
        // concatMapEager subscribes to all fetches at once but emits their results in key order,
        // so sections keep the iteration order of the arrangements map.
        val sections = Observable.fromIterable(arrangements.keys)
            .concatMapEager({ type ->
                val arrangement = arrangements[type]
                // A response without a body becomes an empty list, which still yields a section
                // with its header and placeholder items when extensions are on.
                transactionRepository.fetchTransactions(
                    state,
                    if (type == TransactionType.ALL) pageStart else null,
                    if (type == TransactionType.ALL) pageLength else null,
                    arrangement?.sorting,
                    arrangement?.order,
                    type
                ).map { response -> response.body()?.transactions ?: emptyList() }
                    .map { transactions ->
                        Pair(type, transactions.applyTransformation(type, state, arrangement, withUIExtensions))
                    }
                    .toObservable()
            })
        ObjectHelper.verifyPositive(16, "capacityHint")
        // Collects every section pair into one list once all fetches finish; if any fetch fails,
        // the whole Single fails and no sections are merged. 16 is only the list's starting
        // capacity.
        val cache = ObservableToListSingle<Pair<TransactionType, TransactionScreenItems>, MutableList<Pair<TransactionType, TransactionScreenItems>>>(
            sections,
            16
        )
            .map { mergeScreenItems(state, it) }
            .map { items ->
                if (state == TransactionStatus.OPEN) {
                    // Runs on each successful subscription and stores the sum of raw transaction
                    // counts over all sections, not the number of screen items.
                    transactionRepository.setOpenTransactionCount(
                        items.lastListItemCount
                    )
                }
                items
            }

        // Nothing is fetched until the returned Single is subscribed, and each new subscription
        // fetches again.
        return cache
    }

    /**
     * Puts the braderio types (BRADERIO, QR_BRADERIO) in one group and every other type in a
     * default group, then orders the two groups. Within a group, sections keep the order of the
     * input list.
     */
    private fun mergeScreenItems(
        status: TransactionStatus,
        items: List<Pair<TransactionType, TransactionScreenItems>>
    ): TransactionScreenItems {
        val up = arrayListOf<TransactionScreenItem>()
        val defaultItems = arrayListOf<TransactionScreenItem>()
        val braderioItems = arrayListOf<TransactionScreenItem>()
        var lastListItemCount = 0
        for (s in items) {
            when (s.first) {
                TransactionType.QR_BRADERIO, TransactionType.BRADERIO -> {
                    braderioItems.addAll(s.second.items)
                }
                else -> {
                    defaultItems.addAll(s.second.items)
                }
            }
            // Counted even for a group dropped below for non-open status. Example: PAID with 3
            // default and 2 braderio transactions gives 5, though only one group is added.
            lastListItemCount += s.second.lastListItemCount
        }
        // An item whose typeCode is 2 decides which group leads. On an empty group, any already
        // returns false.
        val defaultHasCode2 = defaultItems.isNotEmpty() && defaultItems.any {
            it.typeCode == 2
        }
        val braderioHasCode2 = braderioItems.isNotEmpty() && braderioItems.any {
            it.typeCode == 2
        }
        // Braderio items lead only when they hold a type 2 item and the other sections don't;
        // the trailing group is shown for open transactions only.
        if (!defaultHasCode2 && braderioHasCode2) {
            // Example: OPEN status, no type 2 item in the default group and one in the braderio
            // group gives braderio items followed by default items. The same input with PAID
            // status gives braderio items only.
            braderioItems.also {
                up.addAll(it)
                if (status == TransactionStatus.OPEN) {
                    up.addAll(defaultItems)
                }
            }
        } else {
            // Also taken when neither group or both groups hold a type 2 item. For any status
            // other than OPEN, the braderio items are then left out.
            defaultItems.also {
                up.addAll(it)
                if (status == TransactionStatus.OPEN) {
                    up.addAll(braderioItems)
                }
            }
        }
        return TransactionScreenItems(up, lastListItemCount)
    }

    /**
     * Makes no network call and always enables extensions, so each type gets its header and any
     * placeholder items, and the total count is 0. It still reads the user's loaded-before flags
     * through the repositories.
     */
    override fun getEmptyTransactions(
        state: TransactionStatus,
        arrangements: Map<TransactionType, Arrangement>
    ) = mergeScreenItems(
        state,
        arrangements.keys
            .map {
                Pair(
                    it,
                    listOf<Transaction>().applyTransformation(
                        it,
                        state,
                        arrangements[it],
                        extensionsEnabled = true
                    )
                )
            }
    )

    /**
     * Picks the section layout by type and falls back to a due-date ascending arrangement when no
     * arrangement was given for the type.
     */
    private fun List<Transaction>.applyTransformation(
        type: TransactionType,
        status: TransactionStatus,
        arrangement: Arrangement?,
        extensionsEnabled: Boolean
    ): TransactionScreenItems = run {
        val defaultArrangement = Arrangement(
            SortingField.DUE_DATE,
            SortingOrder.ASC,
            false
        )
        // QR_BRADERIO uses the same layout as BRADERIO.
        if (type == TransactionType.BRADERIO || type == TransactionType.QR_BRADERIO) {
            applyBraderioSection(
                arrangement ?: defaultArrangement,
                extensionsEnabled
            )
        } else {
            applyDefaultSection(
                status,
                arrangement ?: defaultArrangement,
                extensionsEnabled
            )
        }
    }

    /**
     * Builds the braderio section. With extensions on, it always adds a header; an empty list adds
     * placeholder content only when the arrangement is expanded.
     */
    private fun List<Transaction>.applyBraderioSection(
        arrangement: Arrangement,
        extensionsEnabled: Boolean
    ): TransactionScreenItems {
        val newItems = arrayListOf<TransactionScreenItem>()

        if (extensionsEnabled) {
            // The header carries the expanded flag only for an empty list, and carries sorting and
            // order only for a non-empty one.
            val expanded = if (isEmpty()) arrangement.expanded else null
            val field = if (isNotEmpty()) {
                arrangement.sorting
            } else {
                null
            }
            val order = if (isNotEmpty()) {
                arrangement.order
            } else {
                null
            }
            newItems.add(
                TransactionScreenItem.HeaderItem(
                    TransactionScreenItem.HeaderItem.SectionType.BRADERIO.id,
                    R.string.transaction_braderio_title,
                    expanded,
                    field,
                    order
                )
            )
            // An empty but collapsed section ends up as the header alone.
            if (isEmpty() && arrangement.expanded) {
                // Which placeholder shows depends on whether this user has had braderio invoices
                // listed before. That flag is set below on a non-empty build.
                val messageRes = if (transactionRepository.braderioInvoicesLoadedBefore(userRepository.getUser().id)) {
                    R.string.transaction_braderio_placeholder_2_text
                } else {
                    R.string.transaction_braderio_placeholder_1_text
                }
                newItems.add(TransactionScreenItem.MessageItem("braderio-message-id", messageRes))

                // Settings and action buttons appear only while braderio is disabled in preferences.
                PrefManager.instance.braderioIsEnabled.also {
                    if (!it) {
                        newItems.add(
                            TransactionScreenItem.ActionButton(
                                "braderio-settings-id",
                                R.string.transaction_braderio_settings_button_text,
                                TransactionLayoutStyle.TEXT_BUTTON
                            )
                        )
                        newItems.add(
                            TransactionScreenItem.ActionButton(
                                "braderio-button-id",
                                R.string.transaction_braderio_action_button_text,
                                TransactionLayoutStyle.TEXT_BUTTON
                            )
                        )
                    }
                }
            } else if (isNotEmpty()) {
                // Recorded before the items are added, so later empty builds for this user show
                // the second placeholder text.
                transactionRepository.setBraderioInvoicesLoaded(userRepository.getUser().id)
                newItems.addAll(map { TransactionScreenItem.ListItem("${it.id}", it) })
            }
        } else {
            // Without extensions there is no header, so an empty list gives a section with no
            // items.
            newItems.addAll(map { TransactionScreenItem.ListItem("${it.id}", it) })
        }
        // The count is the number of transactions, not the number of screen items, so headers,
        // messages and buttons are not counted.
        return TransactionScreenItems(newItems, size)
    }

    /**
     * Builds the checks section for every non-braderio type. Its title, placeholder and pay button
     * depend on the status.
     */
    private fun List<Transaction>.applyDefaultSection(
        status: TransactionStatus,
        arrangement: Arrangement,
        extensionsEnabled: Boolean
    ): TransactionScreenItems {
        val newItems = arrayListOf<TransactionScreenItem>()

        if (extensionsEnabled) {
            // Only PAID has separate empty and non-empty titles; every other status uses the
            // general checks title.
            val titleRes = when (status) {
                TransactionStatus.PAID -> if (isEmpty()) {
                    R.string.transaction_checks_paid_empty_title
                } else {
                    R.string.transaction_checks_paid_title
                }
                else -> R.string.transaction_checks_title
            }
            // An empty section gets a header without sorting or order, because there is nothing to
            // sort.
            if (isEmpty()) {
                newItems.add(
                    TransactionScreenItem.HeaderItem(
                        TransactionScreenItem.HeaderItem.SectionType.CHECK.id,
                        titleRes,
                        null,
                        null,
                        null
                    )
                )
                // OPEN picks its placeholder from the user's checks-loaded flag, PAID has a fixed
                // placeholder, and any other status adds no message.
                val messageRes = when (status) {
                    TransactionStatus.OPEN -> if (transactionRepository.checksLoadedBefore(userRepository.getUser().id)) {
                        R.string.transaction_check_placeholder_2_text
                    } else {
                        R.string.transaction_check_placeholder_1_text
                    }
                    TransactionStatus.PAID -> R.string.transaction_paid_placeholder_text
                    else -> null
                }
                messageRes?.also { newItems.add(TransactionScreenItem.MessageItem("check-message-id", it)) }
            } else {
                newItems.add(
                    TransactionScreenItem.HeaderItem(
                        TransactionScreenItem.HeaderItem.SectionType.CHECK.id,
                        titleRes,
                        null,
                        arrangement.sorting,
                        arrangement.order
                    )
                )
                newItems.addAll(map { TransactionScreenItem.ListItem("${it.id}", it) })
                // Only open checks set the loaded flag and get the pay button, which is placed
                // after the list items.
                if (status == TransactionStatus.OPEN) {
                    transactionRepository.setChecksLoaded(userRepository.getUser().id)
                    newItems.add(
                        TransactionScreenItem.ActionButton(
                            "pay-check-button-id",
                            R.string.transaction_pay_checks_action_button_text,
                            TransactionLayoutStyle.FRAMED_BUTTON
                        )
                    )
                }
            }
        } else {
            // Without extensions, only the list items are added, with no header, message or
            // button.
            newItems.addAll(map { TransactionScreenItem.ListItem("${it.id}", it) })
        }
        return TransactionScreenItems(newItems, size)
    }

}
