/*
 * Shows the detail screen for one transaction. Each resume asks the view model to load it by the
 * navigation argument id. Taps on rows from the adapter are routed by row id to view model calls
 * or to local pickers and dialogs. Results come back through LiveData and one-shot events observed
 * in onViewCreated, and they end in a browser tab, an opened file, a snackbar, a dialog or a pop
 * of the back stack. Each dialog lives in a nullable field that its dismiss listener clears, so a
 * repeated request is ignored while that dialog is showing.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import hu.braderio.digicsekk.BrowserConfig
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.SimpleConfig
import hu.braderio.digicsekk.adapter.TransactionDetailAdapter
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.FragmentTransactionDetailBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.RefreshWaitingBillsEvent
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.Option
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.ui.dialog.CommentDialog
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.ui.dialog.OnRatingActionListener
import hu.braderio.digicsekk.ui.dialog.OnReportActionListener
import hu.braderio.digicsekk.ui.dialog.OptionsDialog
import hu.braderio.digicsekk.ui.dialog.RatingDialog
import hu.braderio.digicsekk.ui.dialog.ReportDialog
import hu.braderio.digicsekk.utils.Util

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Calendar
import java.util.Date

class TransactionDetailFragment : Fragment() {

    /**
     * Resolved through Koin for this fragment and holds all transaction state, so every read of
     * the current transaction or payment method goes through it.
     */
    private val viewModel by viewModel<TransactionDetailViewModel>()
    /**
     * Holds the typed navigation arguments; transactionId is read again on every resume and after
     * a successful comment edit to reload the same transaction.
     */
    private val args by navArgs<TransactionDetailFragmentArgs>()
    /**
     * Assigned in onCreateView, and every snackbar anchors to binding.root, so any message shown
     * before the view exists throws for an uninitialized lateinit.
     */
    private lateinit var binding: FragmentTransactionDetailBinding
    /**
     * Created once per fragment instance and attached again to the RecyclerView on each
     * onCreateView; its click listener is set in onViewCreated.
     */
    private var adapter: TransactionDetailAdapter = TransactionDetailAdapter()

    /**
     * Each of these dialog fields also works as an "already showing" flag: the matching show
     * method builds a dialog only while the field is null, and the dialog's dismiss listener sets
     * it back to null.
     */
    private var deleteConfirmationDialog: DefaultDialog? = null
    private var deleteSuccessDialog: DefaultDialog? = null
    private var successPaymentDialog: DefaultDialog? = null
    private var failPaymentDialog: DefaultDialog? = null
    private var resendSuccessDialog: DefaultDialog? = null
    private var reportDialog: ReportDialog? = null
    private var ratingDialog: RatingDialog? = null
    private var showCheckNoteDialog: DefaultDialog? = null
    private var missingBillingDataDialog: DefaultDialog? = null
    private var luaNotificationDialog: DefaultDialog? = null
    private var rateDialog: DefaultDialog? = null
    private var paymentMethodPickerDialog: OptionsDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through data binding so that layout expressions can read the view model
        // assigned to vm below.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_transaction_detail, container, false
        )

        // Uses the view lifecycle rather than the fragment's, so bound LiveData stops driving
        // views once the view is destroyed while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().setToolbarTitle(getString(R.string.app_name))
        binding.vm = viewModel

        binding.transactionsDetailRowsRv.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not once, so the status is fresh after coming back from payment
        // selection, billing data, the payment browser tab or the calendar app.
        viewModel.loadTransaction(args.transactionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity())
        // The menu starts out empty because the transaction is usually not loaded yet; the
        // transactionLiveData observer below invalidates the menu again once loading ends.
        setHasOptionsMenu(true)
        requireActivity().invalidateOptionsMenu()

        // Rows are matched by their id string against the name of a TransactionDetailIds constant;
        // a row whose id matches none of these branches does nothing when tapped.
        adapter.itemClickedListener = object : AdapterItemClickListener<Row> {
            override fun onItemClicked(item: Row) {
                when (item.id) {
                    TransactionDetailIds.USER_COMMENT_ROW.name -> {
                        // Passes the row's displayed text to the view model, which answers through
                        // openCommentLiveEvent below with the payload handed to CommentDialog.
                        viewModel.openCommentDialog(item.getValueString(requireContext()))
                    }
                    TransactionDetailIds.PAY_NOW_BOTTON_ROW.name -> {
                        // Tapping pay-now runs the same method-selection check as
                        // startPaymentEvent at the end of this method.
                        doPaymentProcess()
                    }
                    TransactionDetailIds.PAY_LATER_BUTTON_ROW.name -> {
                        viewModel.payLater()
                    }
                    TransactionDetailIds.DELETE_BUTTON_ROW.name -> {
                        showDeleteConfirmationDialog()
                    }
                    TransactionDetailIds.RE_SEND_NOTIF_ROW.name -> {
                        viewModel.resendNotification()
                    }
                    TransactionDetailIds.DUE_DATE_ROW.name -> {
                        showDueDatePicker()
                    }
                    TransactionDetailIds.PAYMENT_METHOD_ROW.name -> {
                        showPaymentMethodPicker()
                    }
                    TransactionDetailIds.DOWNLOAD_INVOICE_ROW.name -> {
                        viewModel.downloadInvoice(requireContext())
                    }
                    TransactionDetailIds.ADD_TO_CALENDAR_ROW.name -> {
                        addTransactionDueDateToCalendar()
                    }
                    TransactionDetailIds.COMMENT_ROW.name -> {
                        showCommentDialog()
                    }
                }
            }
        }

        // Only SUCCESS and ERROR are handled, and LOADING falls through. A success without a
        // payment URL opens nothing. The third argument passes the negation of
        // BrowserConfig.isOtherBrowserEnabled() to Util.openUrlInChromeTab.
        viewModel.payTransactionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.paymentUrl?.let { paymentUrl ->
                        Util.openUrlInChromeTab(
                            requireContext(),
                            paymentUrl,
                            !BrowserConfig.isOtherBrowserEnabled()
                        )
                    }
                }
                Status.ERROR -> {
                    handleError(it.message)
                }
                else -> {
                }
            }
        }

        // A successful delete shows a dialog whose dismissal pops this screen, since the
        // transaction no longer exists.
        viewModel.refuseTransactionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    showDeleteSuccessDialog()
                }
                Status.ERROR -> {
                    handleError(it.message)
                }
                else -> {
                }
            }
        }

        // A successful resend only confirms with a dialog; errors go through the shared
        // code-to-message mapping.
        viewModel.resendNotificationTransactionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    showResendSuccessDialog()
                }
                Status.ERROR -> {
                    handleError(it.message)
                }
                else -> {
                }
            }
        }

        viewModel.closeLiveEvent.observe(viewLifecycleOwner) {
            // Any emission closes this screen; the payload is not read.
            findNavController().popBackStack()
        }

        viewModel.openCommentLiveEvent.observe(viewLifecycleOwner) {
            // The dialog gets the event payload together with the view model; after it reports
            // success, the transaction is fetched again so the edited comment row updates.
            requireContext().let { c ->
                CommentDialog(c, it, viewModel)
                    .apply {
                        setOnSuccessListener {
                            viewModel.loadTransaction(args.transactionId)
                        }
                    }.show()
            }
        }

        viewModel.successPayLiveEvent.observe(viewLifecycleOwner) {
            // The payment outcome arrives as separate success and fail events, each shown through
            // its own dialog method.
            showPaymentSuccess()
        }

        viewModel.failPayLiveEvent.observe(viewLifecycleOwner) {
            showPaymentFail()
        }

        // Both a successful and a failed load invalidate the menu, so onCreateOptionsMenu checks
        // again whether the delete action applies; LOADING is skipped to avoid rebuilding the menu
        // twice per load.
        viewModel.transactionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                }
                else -> {
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }

        viewModel.showLuaNotificationEvent.observe(viewLifecycleOwner) {
            showLuaNotification()
        }

        // After a due date change succeeds, a global refresh event is posted so that listings of
        // waiting bills elsewhere can reload. An error shows a fixed due-date message instead of
        // going through handleError.
        viewModel.dueDateTransactionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Events.postEvent(RefreshWaitingBillsEvent())
                }
                Status.ERROR -> showMessage(R.string.error_set_duedate)
                else -> {
                }
            }
        }

        // The view model decides when a rating prompt is due, for example after
        // checkIsRatingNeeded is called from the payment success dialog.
        viewModel.openRatingLiveEvent.observe(viewLifecycleOwner) {
            showRatingDialog()
        }

        // This is the outcome of submitting a rating; TOO_FREQUENT_REVIEW and other failures are
        // turned into messages by handleError.
        viewModel.rateTransactionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    successRatePopup()
                }
                Status.ERROR -> {
                    handleError(it.message)
                }
                else -> {
                }
            }
        }

        viewModel.downloadTransactionInvoiceLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // clearDownload runs right after the file opens. LiveData hands its last value
                    // to a new observer, so without it a recreated view would open the same file
                    // again.
                    it.data?.let { file ->
                        Util.openFile(requireContext(), file)
                        viewModel.clearDownload()
                    }
                }
                Status.ERROR -> {
                    handleError(it.message)
                }
                else -> {
                }
            }
        }

        // The view model can start payment by itself, and the same method check applies as for the
        // pay-now row.
        viewModel.startPaymentEvent.observe(viewLifecycleOwner) {
            doPaymentProcess()
        }
    }

    /**
     * Runs after each invalidateOptionsMenu. The delete menu is inflated only when the cached load
     * result is SUCCESS and the transaction status is OPEN; while loading, after an error, or for
     * any other status, the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)

        viewModel.transactionLiveData.value?.let {
            if (it.status == Status.SUCCESS && it.data?.status == TransactionStatus.OPEN) {
                menuInflater.inflate(R.menu.transaction_detail_menu, menu)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delete menu action checks connectivity before asking for confirmation, and shows a
        // no-internet snackbar instead when offline. It returns true so the item counts as handled
        // in both cases.
        if (item.itemId == R.id.transaction_detail_delete) {
            if (!Util.isInternetConnectionAvailable()) {
                handleErrorCodes("NO_INTERNET_CONNECTION")
            } else {
                showDeleteConfirmationDialog()
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Without a chosen payment method the user has to pick one first
    private fun doPaymentProcess() {
        if (viewModel.requirePaymentMethod() == PaymentMethod.NOT_SET) {
            // If no transaction is cached, nothing happens. popUpTo with inclusive false keeps
            // this screen under the payment selection screen and drops anything stacked above it.
            viewModel.requireTransaction()?.let { transaction ->
                findNavController().navigateSafe(
                    TransactionDetailFragmentDirections
                        .actionTransactionDetailFragmentToPaymentSelectionFragment(
                            transaction.id
                        ),
                    NavOptions.Builder().setPopUpTo(R.id.transactionDetailFragment, false)
                        .build()
                )
            }
        } else {
            // With a method already chosen, the view model pays directly, and the result arrives
            // through payTransactionLiveData as a payment URL.
            viewModel.payNow()
        }
    }

    /**
     * Only recognizes the no-internet code; any other text, including null, shows the generic
     * unknown-error message.
     */
    private fun handleErrorCodes(text: String?) {
        val messageResID = when (text) {
            "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
            else -> R.string.error_unknown
        }
        Snackbar.make(binding.root, messageResID, Snackbar.LENGTH_SHORT).show()
    }

    private fun handleError(text: String?) {
        // A null message shows nothing at all, unlike handleErrorCodes, which falls back to the
        // unknown error.
        if (text == null) return
        // Maps server or view model error codes to string resources. For example
        // "TOO_FREQUENT_REVIEW" from a rating shows the review-frequency text, and an unlisted
        // code shows the unknown error. Two codes share the invoice-URL message.
        val messageResID = when (text) {
            "PAYMENT_SYSTEM_ERROR" -> R.string.error_payment
            "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
            "SERVICE_DISABLED" -> R.string.error_service_is_disabled
            "FAIL_TO_GET_DOWNLOAD_URL" -> R.string.error_cant_load_invoice_url
            "DOCUMENT_NOT_FOUND" -> R.string.transaction_bill_not_available_text
            "EMAIL_SUCC_TRAN_FREQUENCY_ERROR" -> R.string.error_email_has_already_sent
            "NOT_BRADERIO_QR" -> R.string.error_cant_load_invoice_url
            "TRANSACTION_INVALID_STATUS" -> R.string.error_invalid_transaction_status
            "TOO_FREQUENT_REVIEW" -> R.string.rate_too_frequent_review_text
            "MISSING_BILLING_DATA" -> {
                // Missing billing data needs user action, so it opens a dialog leading to the
                // billing screen, and the return skips the snackbar.
                showMissingBillingData()
                return
            }
            else -> R.string.error_unknown
        }
        showMessage(messageResID)
    }

    private fun showMessage(resID: Int) {
        Snackbar.make(binding.root, resID, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Reached from both the delete row and the menu action. Yes starts the delete, and its outcome
     * comes back through refuseTransactionLiveData. Cancel and dismiss both clear the field, so a
     * back press cannot leave a stale reference that blocks the next request.
     */
    private fun showDeleteConfirmationDialog() {
        if (deleteConfirmationDialog == null) {
            requireContext().let {
                deleteConfirmationDialog = DefaultDialog(it)
                    .addTitle(getString(R.string.delete_text))
                    .addDescription(getString(R.string.transaction_delete_dialog_description))
                    .addTextButton(getString(R.string.yes_text)) {
                        viewModel.delete()
                        deleteConfirmationDialog?.dismiss()
                    }
                    .addTextButton(getString(R.string.no_text)) {
                        deleteConfirmationDialog?.dismiss()
                    }
                    .apply {
                        setOnCancelListener {
                            deleteConfirmationDialog = null
                        }
                        setOnDismissListener {
                            deleteConfirmationDialog = null
                        }
                    }
                deleteConfirmationDialog?.show()
            }
        }
    }

    /**
     * It cannot be cancelled, so only the OK button closes it, and that closing dismissal always
     * pops back out of the deleted transaction.
     */
    private fun showDeleteSuccessDialog() {
        if (deleteSuccessDialog == null) {
            requireContext().let {
                deleteSuccessDialog = DefaultDialog(it)
                    .addTitle(getString(R.string.delete_text))
                    .addDescription(getString(R.string.transaction_delete_success_message))
                    .addTextButton(getString(R.string.ok_text))
                    {
                        deleteSuccessDialog?.dismiss()
                    }
                    .apply {
                        setCancelable(false)
                        setOnDismissListener {
                            deleteSuccessDialog = null
                            findNavController().popBackStack()
                        }
                    }
                deleteSuccessDialog?.show()
            }
        }
    }

    /**
     * The order on OK is fixed: the rating check runs first, then dismissal logs the pay action
     * and schedules the notification check. A back press cannot skip these steps because the
     * dialog is not cancellable.
     */
    private fun showPaymentSuccess() {
        if (successPaymentDialog == null) {
            requireContext().let {
                successPaymentDialog =
                    DefaultDialog(it)
                        .addTitle(getString(R.string.transaction_payment_success_title))
                        .addDescription(getString(R.string.transaction_payment_success_description))
                        .addTextButton(getString(R.string.ok_text)) {
                            viewModel.checkIsRatingNeeded()
                            successPaymentDialog?.dismiss()
                        }
                        .apply {
                            setCancelable(false)
                            setOnDismissListener {
                                successPaymentDialog = null
                                viewModel.logPayAction()
                                checkPaymentCount()
                            }
                        }
                successPaymentDialog?.show()
            }
        }
    }

    /**
     * Handler() with no argument binds to the calling thread's looper, here the main thread. The
     * view model call runs 300 ms after the success dialog is dismissed.
     */
    private fun checkPaymentCount() {
        val handler = Handler()
        handler.postDelayed({
            viewModel.showNotificationAtSuccessPayment()
        }, 300)
    }

    /**
     * Unlike the success dialog, this one can be cancelled and triggers no follow-up work when it
     * closes.
     */
    private fun showPaymentFail() {
        if (failPaymentDialog == null) {
            requireContext().let {
                failPaymentDialog =
                    DefaultDialog(it)
                        .addTitle(getString(R.string.transaction_payment_fail_title))
                        .addDescription(getString(R.string.transaction_payment_fail_description))
                        .addTextButton(getString(R.string.ok_text)) {
                            failPaymentDialog?.dismiss()
                        }
                        .apply {
                            setOnDismissListener {
                                failPaymentDialog = null
                            }
                        }
                failPaymentDialog?.show()
            }
        }
    }

    /**
     * Confirms a resent notification; the OK button and any other dismissal both clear the field.
     */
    private fun showResendSuccessDialog() {
        if (resendSuccessDialog == null) {
            requireContext().let {
                resendSuccessDialog = DefaultDialog(it)
                    .addTitle(getString(R.string.transaction_detail_resend_title))
                    .addDescription(getString(R.string.transaction_detail_success_resend))
                    .addTextButton(getString(R.string.okay_text)) {
                        resendSuccessDialog?.dismiss()
                    }
                    .apply {
                        setOnDismissListener {
                            resendSuccessDialog = null
                        }
                    }
                resendSuccessDialog?.show()
            }
        }
    }

    /**
     * Opened only from the rating dialog's report action. Sending feedback forwards the text to
     * the view model and closes this dialog.
     */
    private fun showReportDialog() {
        if (reportDialog == null) {
            requireContext().let {
                reportDialog =
                    ReportDialog(it)
                        .apply {
                            actionListener = object : OnReportActionListener {
                                override fun onSendFeedback(feedback: String) {
                                    viewModel.sendFeedback(feedback)
                                    reportDialog?.dismiss()
                                }
                            }
                            setOnDismissListener {
                                reportDialog = null
                            }
                        }
                reportDialog?.show()
            }
        }
    }

    /**
     * Rate never disables future prompts through the view model, rate later does nothing here,
     * rate now opens the app store, and report opens the feedback dialog.
     */
    private fun showRatingDialog() {
        if (ratingDialog == null) {
            requireContext().let {
                ratingDialog =
                    RatingDialog(it)
                        .apply {
                            ratingActionListener = object : OnRatingActionListener {
                                override fun onRateNeverClicked() {
                                    viewModel.disableRating()
                                }

                                override fun onRateLaterClicked() {
                                }

                                override fun onRateNowClicked() {
                                    viewModel.openAppStore()
                                }

                                override fun onReportClicked() {
                                    showReportDialog()
                                }
                            }
                            setOnDismissListener {
                                ratingDialog = null
                            }
                        }
                ratingDialog?.show()
            }
        }
    }

    /**
     * Shows the transaction's checkNote as read-only text; with no cached transaction or no note,
     * the description is an empty string.
     */
    private fun showCommentDialog() {
        if (showCheckNoteDialog == null) {
            requireContext().let {
                showCheckNoteDialog =
                    DefaultDialog(it)
                        .addTitle(getString(R.string.transaction_comment))
                        .addDescription(viewModel.requireTransaction()?.checkNote ?: "")
                        .addTextButton(getString(R.string.close_text)) {
                            showCheckNoteDialog?.dismiss()
                        }
                        .apply {
                            setOnDismissListener {
                                showCheckNoteDialog = null
                            }
                        }
                showCheckNoteDialog?.show()
            }
        }
    }

    /**
     * Built in two steps: the cancel button comes first, then the OK button that leads to the
     * billing screen with replyNeeded set to true. popUpTo keeps this screen on the stack. The
     * open event is logged only when the dialog is newly built, not for ignored repeats.
     */
    private fun showMissingBillingData() {
        if (missingBillingDataDialog == null) {
            requireContext().let {
                missingBillingDataDialog = DefaultDialog(it)
                    .addTitle(getString(R.string.importatnt_text))
                    .addDescription(getString(R.string.transaction_missing_billings_description))
                    .addTextButton(getString(R.string.cancel_text)) {
                        missingBillingDataDialog?.dismiss()
                    }
                    .apply {
                        setOnDismissListener {
                            missingBillingDataDialog = null
                        }
                    }

                missingBillingDataDialog?.addTextButton(getString(R.string.ok_text)) {
                    findNavController().navigateSafe(
                        TransactionDetailFragmentDirections
                            .actionTransactionDetailFragmentToBillingsFragment()
                            .setReplyNeeded(true),
                        NavOptions.Builder().setPopUpTo(R.id.transactionDetailFragment, false)
                            .build()
                    )
                    missingBillingDataDialog?.dismiss()
                }

                viewModel.logInfoPopupOpen("view_missing_billings")

                missingBillingDataDialog?.show()
            }
        }
    }

    /**
     * Follows the same two-step build as the billing dialog. Yes navigates to the loyalty card
     * screen with an empty string argument and keeps this screen on the back stack, and the popup
     * open is logged once per build.
     */
    private fun showLuaNotification() {
        if (luaNotificationDialog == null) {
            requireContext().let {
                luaNotificationDialog = DefaultDialog(it)
                    .addTitle(getString(R.string.info_text))
                    .addDescription(getString(R.string.notification_lua_text))
                    .addTextButton(getString(R.string.no_text)) {
                        luaNotificationDialog?.dismiss()
                    }
                    .apply {
                        setOnDismissListener {
                            luaNotificationDialog = null
                        }
                    }

                luaNotificationDialog?.addTextButton(getString(R.string.yes_text)) {
                    findNavController().navigateSafe(
                        TransactionDetailFragmentDirections
                            .actionTransactionDetailFragmentToLoyaltyCardFragment(""),
                        NavOptions.Builder().setPopUpTo(R.id.transactionDetailFragment, false)
                            .build()
                    )
                    luaNotificationDialog?.dismiss()
                }

                viewModel.logInfoPopupOpen("view_save_lua")

                luaNotificationDialog?.show()
            }
        }
    }

    /**
     * The picker opens on the transaction's due date, taken as epoch milliseconds via toLong(), or
     * on today if there is none.
     */
    private fun showDueDatePicker() {
        var calendar = Calendar.getInstance()
        viewModel.transactionLiveData.value?.let { response ->
            response.data?.dueDate?.let { dueDate ->
                calendar.time = Date(dueDate.toLong())
            }
        }

        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)

                viewModel.modifyDueDate(calendar.time.time)
            }

        DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogTheme,
            dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
            .apply {
                // The minimum date is this moment plus one day, so today and earlier days are
                // disabled and tomorrow is the first date that can be picked.
                val calendarInstance = Calendar.getInstance()
                calendarInstance.add(Calendar.DAY_OF_YEAR, 1)
                datePicker.minDate = calendarInstance.time.time
            }.show()
    }

    /**
     * This dialog is built with requireContext() directly and is not wrapped in let like the
     * others; it is still guarded by the null field.
     */
    private fun showPaymentMethodPicker() {
        if (paymentMethodPickerDialog == null) {
            paymentMethodPickerDialog = OptionsDialog(requireContext(),
                ArrayList<Option>().apply {
                    // Each option's icon shows whether that method is the current selection.
                    // NOT_SET, card and Simple account are always listed; the Simple app option is
                    // added only while SimpleConfig enables it.
                    add(
                        Option(
                            OptionsDialog.getIcon(
                                viewModel.isPaymentMethodSelected(
                                    PaymentMethod
                                        .NOT_SET
                                )
                            ), getString(PaymentMethod.NOT_SET.titleRes)
                        )
                    )
                    add(
                        Option(
                            OptionsDialog.getIcon(
                                viewModel.isPaymentMethodSelected(
                                    PaymentMethod
                                        .PAY_WITH_CARD
                                )
                            ), getString(PaymentMethod.PAY_WITH_CARD.titleRes)
                        )
                    )
                    add(
                        Option(
                            OptionsDialog.getIcon(
                                viewModel.isPaymentMethodSelected(
                                    PaymentMethod
                                        .PAY_WITH_SIMPLE_ACCOUNT
                                )
                            ),
                            getString(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT.titleRes)
                        )
                    )
                    if (SimpleConfig.isSimpleAppPayEnabled()) {
                        add(
                            Option(
                                OptionsDialog.getIcon(
                                    viewModel.isPaymentMethodSelected(
                                        PaymentMethod
                                            .PAY_WITH_SIMPLE_APP
                                    )
                                ),
                                getString(PaymentMethod.PAY_WITH_SIMPLE_APP.titleRes)
                            )
                        )
                    }
                }).apply {
                setOnDismissListener {
                    paymentMethodPickerDialog = null
                }
            }

            // The chosen option is mapped back to a method by comparing its name with the same
            // localized title strings. If two titles were equal, the first matching branch would
            // win.
            paymentMethodPickerDialog?.addOnOptionsSelectedListener { _, option ->
                when (option.name) {
                    getString(PaymentMethod.NOT_SET.titleRes) -> {
                        viewModel.setPaymentMethod(PaymentMethod.NOT_SET)
                    }
                    getString(PaymentMethod.PAY_WITH_CARD.titleRes) -> {
                        viewModel.setPaymentMethod(PaymentMethod.PAY_WITH_CARD)
                    }
                    getString(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT.titleRes) -> {
                        viewModel.setPaymentMethod(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT)
                    }
                    getString(PaymentMethod.PAY_WITH_SIMPLE_APP.titleRes) -> {
                        viewModel.setPaymentMethod(PaymentMethod.PAY_WITH_SIMPLE_APP)
                    }
                }
                paymentMethodPickerDialog?.dismiss()
            }

            paymentMethodPickerDialog?.show()
        }
    }

    /**
     * Confirms that a rating was submitted, in response to a SUCCESS on rateTransactionLiveData.
     */
    private fun successRatePopup() {
        if (rateDialog == null) {
            requireContext().let {
                rateDialog =
                    DefaultDialog(it)
                        .addTitle(getString(R.string.rate_title))
                        .addDescription(getString(R.string.rate_appreciate_feedback_text))
                        .addTextButton(getString(R.string.ok_text)) {
                            rateDialog?.dismiss()
                        }
                        .apply {
                            setOnDismissListener {
                                rateDialog = null
                            }
                        }
                rateDialog?.show()
            }
        }
    }

    /**
     * With a cached transaction, this opens the calendar app's new-event editor, prefilled with a
     * one-hour event. A due date at local midnight gives an event from 08:00 to 09:00 that day.
     * Minutes and seconds are kept from the due date value.
     */
    private fun addTransactionDueDateToCalendar() {
        viewModel.requireTransaction()?.let { transaction ->
            val beginDate = Calendar.getInstance()
            transaction.dueDate?.let { dueDate ->
                beginDate.timeInMillis = dueDate.toLong()
                // Without a due date, the begin time stays at the current moment and only the end
                // time has its hour set to 9.
                beginDate[Calendar.HOUR_OF_DAY] = 8
            }

            // The clone gives the end time its own Calendar, so setting its hour leaves beginDate
            // unchanged.
            val endDate = beginDate.clone() as Calendar
            endDate[Calendar.HOUR_OF_DAY] = 9

            // ACTION_INSERT with the calendar event item MIME type asks a calendar app to create
            // the event. The title comes from the transaction type's string resource, and the
            // description joins the formatted amount and the issuer name.
            val intent = Intent(Intent.ACTION_INSERT)
                .setType("vnd.android.cursor.item/event")
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginDate.timeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.timeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                .putExtra(CalendarContract.Events.TITLE, getString(transaction.transactionType.titleRes))
                .putExtra(
                    CalendarContract.Events.DESCRIPTION,
                    "${transaction.getAmountWithCurrency()}, ${transaction.issuerName}"
                )

            startActivity(intent)
        }
    }
}
