/*
 * Lets the user pick several QR_POST transactions into a basket and pay for them together. It
 * reuses the list screen of TransactionsFragment and reports checkbox changes to the shared
 * viewModel. The viewModel's selectionLiveData drives the sum panel: the total, the limit check
 * and the state of the pay button. Paying calls paySelected; a successful response's payment URL
 * is opened after the selection is reset and the list reloaded, while error codes map to messages
 * or to a billing-data dialog. The event-bus subscription lasts from onViewCreated to
 * onDestroyView.
 */
package hu.braderio.digicsekk.ui.transactions.bulk

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import h8.h

import hu.braderio.digicsekk.BrowserConfig
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.TransactionsAdapter
import hu.braderio.digicsekk.event.BottomMenuVisibilityChangedEvent
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.RequestPermissionToShowEvent
import hu.braderio.digicsekk.event.ResponsePermissionToShowEvent
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.getToolbar
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.Arrangement
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.getLocale
import hu.braderio.digicsekk.models.screen.TransactionScreenItem
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.transactions.list.TransactionsFragment
import hu.braderio.digicsekk.ui.views.MessageView
import hu.braderio.digicsekk.ui.views.MessageViewType
import hu.braderio.digicsekk.utils.Util

import java.text.NumberFormat

class BulkPaymentFragment : TransactionsFragment() {

    override val adapter = TransactionsAdapter(true)

    private var canShowPopup: Boolean = false
    /**
     * Number of items in the last loaded transaction list; the empty-basket error is shown only
     * when this is 2 or more.
     */
    private var sizeOfElementList: Int = 0

    /**
     * Tapping a row does nothing here; selection arrives through onItemSelectionChanged instead.
     */
    override fun onItemClicked(item: Transaction) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Replaces the toolbar's navigation icon with a back arrow that pops this screen; onDetach
        // clears it again.
        getToolbar(requireActivity())?.run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_navigation)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    /**
     * Maps a server error code to a message, and null codes are ignored. MISSING_BILLING_DATA
     * returns early, so showMessage is skipped and the billing dialog opens instead. For example,
     * "SERVICE_DISABLED" shows error_service_is_disabled, and any unlisted code falls through to
     * error_unknown.
     */
    private fun handleError(errorCode: String?) {
        errorCode?.let {
            showMessage(
                    when (errorCode) {
                        "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
                        "SERVICE_DISABLED" -> R.string.error_service_is_disabled
                        "PAYMENT_SYSTEM_ERROR" -> R.string.error_payment
                        "TRANSACTION_INVALID_STATUS" -> R.string.error_invalid_transaction_status
                        "MISSING_BILLING_DATA" -> {
                            showMissingBillingData()
                            return
                        }
                        else -> R.string.error_unknown

                    }
            )
        }
    }

    /**
     * Offers a way to the billings screen; popUpTo with inclusive false keeps bulkPaymentFragment
     * on the back stack beneath billings.
     */
    private fun showMissingBillingData() {
        InfoDialog(requireContext()).run {
            addTitle(getString(R.string.importatnt_text))
            addDescription(getString(R.string.transaction_missing_billings_description))
            addButton(getString(R.string.ok_text)) {
                findNavController().navigate(
                        BulkPaymentFragmentDirections.actionBulkPaymentFragmentToBillingsFragment(),
                        NavOptions.Builder()
                                .setPopUpTo(R.id.bulkPaymentFragment, false)
                                .setEnterAnim(R.anim.slide_in_up)
                                .setPopExitAnim(R.anim.slide_out_down)
                                .build()
                )
            }
            addTextButton(getString(R.string.cancel_text))
        }.let { Dialogs.show(it, "MissingBillingData") }
    }

    /**
     * Mirrors each checkbox change into the viewModel's selection; the panel figures are then
     * recomputed by the selectionLiveData observer in onViewCreated.
     */
    override fun onItemSelectionChanged(isSelected: Boolean, item: TransactionScreenItem.ListItem) {
        if (isSelected) {
            viewModel.addSelectedItem(item)
        } else {
            viewModel.removeSelectedItem(item)
        }
    }

    /**
     * Reserves bottom padding so the last list items can scroll above the panel.
     */
    private fun showPaymentSumPanel() {
        binding.transactionsRv.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_350dp))

        // Padding is reapplied on every call, but the animation and the click listener are set up
        // only while the panel is still hidden.
        if (binding.paymentSum.visibility == View.VISIBLE) {
            return
        }

        val slideUp: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        slideUp.interpolator = AccelerateDecelerateInterpolator()
        slideUp.duration = 400
        slideUp.fillAfter = true
        // The panel becomes visible only when the animation starts, after the 300 ms offset, and
        // fillAfter keeps it at the end position.
        slideUp.startOffset = 300

        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                binding.paymentSum.isVisible = true
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

        })


        // Payment acts on the viewModel's current selection; the result arrives through
        // payTransactionLiveData.
        binding.paymentSum.setOnActionClickListener {
            viewModel.paySelected()
        }

        binding.paymentSum.startAnimation(slideUp)
    }

    override fun getListStatusType() = TransactionStatus.BULK

    /**
     * Requests only QR_POST transactions, ordered by due date ascending.
     */
    override fun loadData() {
        viewModel.loadTransactions(
            mapOf(
                TransactionType.QR_POST to Arrangement(
                    SortingField.DUE_DATE,
                    SortingOrder.ASC,
                    true
                )
            )
        )
    }

    /**
     * Clears the back arrow set in onAttach so that screens shown afterwards do not inherit it.
     */
    override fun onDetach() {
        getToolbar(requireActivity())?.navigationIcon = null
        super.onDetach()
    }

    /**
     * Bus handler that always grants permission and echoes the original event back. It also turns
     * off the loading state that was switched on after a successful payment.
     */
    @h
    fun onRequestPermissionToShowPaymentChangeEvent(event: RequestPermissionToShowEvent) {
        Events.postEvent(ResponsePermissionToShowEvent(true, event.event))
        viewModel.setLoading(false)

    }

    /**
     * Pairs with the subscribe in onViewCreated, so bus callbacks stop before the binding goes
     * away.
     */
    override fun onDestroyView() {
        Events.unsubscribe(this)
        super.onDestroyView()
    }


    /**
     * On each return to the foreground, resets the toolbar title, posts a null tab selection and
     * shows the bottom menu.
     */
    override fun onResume() {
        super.onResume()

        setToolbarTitle(requireActivity(), getString(R.string.screen_basket))
        Events.postEvent(UpdateTabSelectionEvent(null))
        Events.postEvent(BottomMenuVisibilityChangedEvent(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Events.subscribe(this)

        viewModel.logScreenOpen(
            requireActivity(), "Bulk Payment Screen", "BulkPaymentFragment.kt"
        )

        // Re-enables the pay button when the viewModel signals, undoing the disable applied after
        // a successful payment.
        viewModel.enablePayButtonEvent.observe(viewLifecycleOwner){
            binding.paymentSum.setButtonEnable(true)
        }
        // Only the list size is kept, and data that is not a list leaves the previous count
        // unchanged.
        viewModel.transactionsLiveData.observe(viewLifecycleOwner) { result ->
            (result.data as? List<*>)?.let { list ->
                sizeOfElementList = list.size
            }
        }

        viewModel.selectionLiveData.observe(viewLifecycleOwner) { selection ->
            val selectedItems = selection?.selected
            // Sums the selected amounts, and no selection gives 0. Ft and a limit of 500000 are
            // the fallbacks when the selection or the payment settings lack them.
            val paymentSum = selectedItems?.sumOf { it.data.amount } ?: 0
            val isEmpty = selection?.selected?.isEmpty()
            val currencySymbol = selection?.currencySymbol ?: "Ft"
            val maxAmount = viewModel.paymentSettings?.postaMaxBasketAmount ?: 500000
            val numberFormat = NumberFormat.getNumberInstance(PrefManager.instance.language.getLocale())
            val maxAmountFormatted = numberFormat.format(maxAmount)
            val paymentSumFormatted = numberFormat.format(paymentSum)

            // The button is enabled only for a sum from 1 up to the limit: 0 disables it, and so
            // does 600000 against the default 500000.
            binding.paymentSum.setButtonEnable(paymentSum in 1..maxAmount)

            // Nothing selected with at least two listed items shows the empty-basket error.
            // Otherwise an over-limit sum shows the limit error, and passing null clears any
            // message. A null selection makes isEmpty null and goes to the else branch.
            if (isEmpty == true && sizeOfElementList >= 2) {
                binding.paymentSum.addMessageView(
                    MessageView(requireContext()).apply {
                        setMessage(getString(R.string.transaction_payment_empty_bucket), MessageViewType.ERROR)
                    }
                )
            } else {
                if (paymentSum > maxAmount) {
                    binding.paymentSum.addMessageView(
                        MessageView(requireContext()).apply {
                            setMessage(
                                getString(R.string.transaction_payment_limit_exceceeded, maxAmountFormatted),
                                MessageViewType.ERROR
                            )
                        }
                    )
                } else {
                    binding.paymentSum.addMessageView(null)
                }
            }

            binding.paymentSum.setTitleVisibility(true)
            binding.paymentSum.setTitle(getString(R.string.transaction_payment_sum_value_title))
            // For example, a sum of 12500 is shown as that number formatted for the app's
            // language, followed by the currency symbol.
            binding.paymentSum.setValue("$paymentSumFormatted $currencySymbol")
        }

        // Runs on every view creation, so the panel appears even before anything is selected.
        showPaymentSumPanel()

        viewModel.payTransactionLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                // Disables the button at once to block a second submit. A response without a
                // payment URL does nothing further; with one, loading stays on until the bus
                // handler above clears it.
                Status.SUCCESS -> {
                    binding.paymentSum.setButtonEnable(false)

                    (response.data as? PayResponse)?.paymentUrl?.let {
                        viewModel.setLoading(true)
                        viewModel.setSelectionToDefault()
                        viewModel.reloadTransactions()
                        canShowPopup = true
                        Util.openUrlInChromeTab(
                            requireContext(),
                            it,
                            !BrowserConfig.isOtherBrowserEnabled()
                        )
                    }
                }
                // Error responses go through handleError; any other status is ignored.
                Status.ERROR -> handleError(response.message)
                else -> {}
            }
        }
    }


}
