/*
 * Drives MainActivity's bill screens end to end under Robolectric, against the stub server from
 * BackendRule. Each test starts signed in as the seeded user with three waiting bills, acts
 * through real views, menus and dialogs, and checks either the screen or what the server stored.
 * The helpers find the resumed fragment of a type across nested fragment managers and read list
 * rows from a RecyclerView's ListAdapter. They scroll a row into view before clicking it and poll
 * through waitFor. Server replies come on other threads, and the main looper only runs when a
 * helper idles it.
 */
package hu.braderio.digicsekk.bills

import android.app.Application
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.allFragments
import hu.braderio.digicsekk.views
import hu.braderio.digicsekk.waitFor
import hu.braderio.digicsekk.waitForIntent
import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.RefreshWaitingBillsEvent
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionFragment
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailFragment
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailIds
import hu.braderio.digicsekk.ui.transactions.list.TransactionsFragment
import hu.braderio.digicsekk.ui.transactions.open.WaitingBillsFragment
import hu.braderio.digicsekk.ui.transactions.paid.PaidBillsFragment
import io.reactivex.Maybe
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Calendar

/**
 * The bill jobs, signed in as the seeded user against the replacement server (stubs/backend).
 */
@RunWith(RobolectricTestRunner::class)
class BillsTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    private lateinit var scenario: ActivityScenario<MainActivity>
    /** The current activity: it is recreated when the signed-in user's language differs. */
    private val activity: MainActivity
        get() {
            // onActivity runs the block synchronously on the main thread, so current is set on
            // return; the !! fails when the scenario holds no activity.
            var current: MainActivity? = null
            scenario.onActivity { current = it }
            return current!!
        }
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // past the start-up popups of the first starts
        GlobalContext.get().get<PrefManager>().updateTelemetry(AppTelemetry(startCount = 10))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // isShown is true only when the button and all its ancestors are visible in an attached
        // window, so the splash has passed; the ?. covers the time before the login layout exists.
        waitFor("login screen") { activity.findViewById<View>(R.id.login_button_Bt)?.isShown == true }
        activity.findViewById<EditText>(R.id.login_email_Et).setText("demo@example.com")
        activity.findViewById<EditText>(R.id.login_password_Et).setText("Demo1234")
        activity.findViewById<View>(R.id.login_button_Bt).performClick()
        // The seeded user has exactly three open bills, ids 1, 2 and 3, which the tests below open
        // by id.
        waitFor("waiting bills") { items<WaitingBillsFragment>().size == 3 }
    }

    @After
    fun tearDown() {
        // Destroys the activity before BackendRule stops Koin and the server, so no screen is left
        // calling a stopped backend.
        scenario.close()
    }

    @Test
    fun waitingTabListsOpenBillsWithBadgeLoadsMoreAndResorts() {
        // The seeded open bills arrive in this order; the issuer header click at the end of this
        // test changes which row is first.
        assertEquals(listOf(2L, 1L, 3L), items<WaitingBillsFragment>().map { it.id })
        waitFor("badge") { activity.findViewById<TextView>(R.id.badge)?.text == "3" }
        val service = GlobalContext.get().get<TransactionService>()
        (1..20).forEach { await(service.decodeQrData("BILL|V-50$it|Shop $it|100$it|2031-03-${10 + it}|", false)) }
        // The list does not reload by itself after bills are added elsewhere; this event makes the
        // waiting tab fetch again.
        Events.postEvent(RefreshWaitingBillsEvent())
        // Of the 23 open bills only 20 come with this load, so the rest must come from paging.
        waitFor("first page") { items<WaitingBillsFragment>().size == 20 }
        // A scroll far past any list height reaches the last row, which makes the list ask for the
        // next page.
        list<WaitingBillsFragment>().scrollBy(0, 100_000)
        // 20 from the first page plus the remaining 3.
        waitFor("next page") { items<WaitingBillsFragment>().size == 23 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The appended page must not reset the list to the top: the first visible row stays past
        // position 0.
        assertTrue("list kept its place", (list<WaitingBillsFragment>().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        list<WaitingBillsFragment>().scrollToPosition(19)
        waitFor("former last row") { list<WaitingBillsFragment>().findViewHolderForAdapterPosition(19) != null }
        // Row 19 was the last row before the second page came; once rows follow it, its divider
        // has to show.
        assertEquals("the former last row draws its divider", View.VISIBLE,
            list<WaitingBillsFragment>().findViewHolderForAdapterPosition(19)!!.itemView.findViewById<View>(R.id.transactionDivider).visibility)
        activity.findViewById<View>(R.id.transactions_IssuerTV).performClick()
        // The issuer header switches the order, and the waiting list is expected to put this
        // issuer's bill first.
        waitFor("by issuer") { items<WaitingBillsFragment>().firstOrNull()?.issuerName == "Braderio Telecom" }
    }

    @Test
    fun paidTabListsPaidBills() {
        // Setting selectedItemId acts like a tap on the bottom navigation item; the seeded paid
        // bills 4, 5 and 6 are listed newest id first.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_paid_bills
        waitFor("paid bills") { items<PaidBillsFragment>().map { it.id } == listOf(6L, 5L, 4L) }
    }

    @Test
    fun billOpensItsDetail() {
        openDetail(1)
        // The detail gets the bill id through its arguments under the key transactionId.
        assertEquals(1L, fragment<TransactionDetailFragment>()!!.requireArguments().getLong("transactionId"))
        assertEquals("City Water Works", row(TransactionDetailIds.ISSUER_NAME_ROW).value)
    }

    @Test
    fun payingWithoutMethodGoesThroughSelectionAndPaidBillMovesToPaidTab() {
        openDetail(1)
        // With no method chosen, Pay now has to lead to the payment selection screen first.
        choosePaymentMethod(PaymentMethod.NOT_SET)
        clickRow(TransactionDetailIds.PAY_NOW_BOTTON_ROW)
        waitFor("payment selection") { fragment<PaymentSelectionFragment>() != null }
        activity.findViewById<View>(R.id.payment_pay_with_card).performClick()
        activity.findViewById<View>(R.id.payment_continue_pay_process).performClick()
        finishPaymentPage("complete")
        clickInDialog(R.string.ok_text, R.string.transaction_payment_success_description)
        // Leaves the detail; the paid tab must then list bill 1 first, now that the server has it
        // as paid.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_paid_bills
        waitFor("paid bill") { items<PaidBillsFragment>().firstOrNull()?.id == 1L }
        assertTrue("toolbar with its menu", activity.findViewById<Toolbar>(R.id.toolbar).let { it.isShown && it.menu.findItem(R.id.main_sort_paied_date) != null })
    }

    @Test
    fun missingBillingDataGoesThroughBillingFormThenPays() {
        val users = GlobalContext.get().get<UserService>()
        val user = await(users.getUserDetail()).body()!!
        // All billing fields are cleared on the server, so Pay now meets the missing billing data
        // dialog instead of the payment page.
        await(users.updateUserDetail(user.copy(billingZipCode = null, billingCityName = null, billingCountryName = null,
            billingAddress = null, billingCityId = null, billingCountryId = null)))
        openDetail(1)
        clickRow(TransactionDetailIds.PAY_NOW_BOTTON_ROW)
        clickInDialog(R.string.ok_text, R.string.transaction_missing_billings_description)
        // The form counts as ready once the country field has been filled in.
        waitFor("billing form") { activity.findViewById<TextView>(R.id.billingsCountryValueAT)?.text?.isNotEmpty() == true }
        activity.findViewById<EditText>(R.id.billingsNameValueET).setText("Demo User")
        val zip = activity.findViewById<EditText>(R.id.billingsZipValueET).apply { setText("1011") }
        // the zip lookup needs the country's cities, which load in the background
        waitFor("city of the zip") {
            // Sent again on every poll, because an action sent before the cities have loaded finds
            // no city for the zip.
            zip.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            activity.findViewById<TextView>(R.id.billingsCityValueAT).text.toString() == "Budapest"
        }
        activity.findViewById<EditText>(R.id.billingsAddress1ValueET).setText("Fő utca 1.")
        activity.findViewById<View>(R.id.saveButton).performClick()
        // Saving the form goes on to payment, so a custom tab intent with a payment page URL
        // follows.
        assertTrue(paymentPage().contains("/payment/"))
    }

    @Test
    fun cancelledPaymentPageShowsFailure() {
        openDetail(2)
        clickRow(TransactionDetailIds.PAY_NOW_BOTTON_ROW)
        finishPaymentPage("cancel")
        // The cancel outcome has to end in the failure dialog.
        clickInDialog(R.string.ok_text, R.string.transaction_payment_fail_description)
    }

    /**
     * Back from a page the bank declined: the open bill with a bank code other than "000"/"CANC"
     * failed, although the bill was loaded with the "CANC" of an earlier cancelled payment.
     */
    @Test
    fun bankDeclineSeenOnReturnShowsFailure() {
        // An earlier payment of bill 2 is opened and cancelled straight through the server, so the
        // bill carries the CANC code when the detail loads it.
        val earlier = await(GlobalContext.get().get<TransactionService>().payTransaction(2)).body()!!
        URL("${earlier.paymentUrl}/cancel").readText()
        openDetail(2)
        clickRow(TransactionDetailIds.PAY_NOW_BOTTON_ROW)
        // The new payment page is declined directly over HTTP, standing in for the bank.
        URL("${paymentPage()}/decline").readText()
        // STARTED then RESUMED pauses and resumes the activity, as coming back from the custom tab
        // would, so the detail checks the bill again.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        clickInDialog(R.string.ok_text, R.string.transaction_payment_fail_description)
    }

    @Test
    fun payLaterClosesTheDetail() {
        openDetail(1)
        clickRow(TransactionDetailIds.PAY_LATER_BUTTON_ROW)
        // Pay later has to pop the detail, leaving the waiting list as the resumed fragment.
        waitFor("list again") { fragment<TransactionDetailFragment>() == null && fragment<WaitingBillsFragment>() != null }
    }

    @Test
    fun refusedBillLeavesTheWaitingList() {
        openDetail(2)
        // Picks the delete item from the activity's options menu, as a tap would.
        shadowOf(activity).clickMenuItem(R.id.transaction_detail_delete)
        clickInDialog(R.string.yes_text, R.string.transaction_delete_dialog_description)
        clickInDialog(R.string.ok_text, R.string.transaction_delete_success_message)
        // After the yes and the confirmation, bill 2 is gone and the other two keep their order.
        waitFor("list without it") { items<WaitingBillsFragment>().map { it.id } == listOf(1L, 3L) }
    }

    @Test
    fun commentIsStoredByServer() {
        openDetail(1)
        clickRow(TransactionDetailIds.USER_COMMENT_ROW)
        // The comment dialog is found by its input field; shownDialog waits until it shows.
        val dialog = shownDialog(R.id.comment_input_Et)
        dialog.findViewById<EditText>(R.id.comment_input_Et).setText("paid at the post office")
        dialog.findViewById<View>(R.id.comment_okTv).performClick()
        // Checked on the server's copy of the bill, not on the screen.
        waitFor("comment") { serverBill(1).userComment == "paid at the post office" }
    }

    @Test
    fun newDueDateIsStoredByServer() {
        openDetail(1)
        clickRow(TransactionDetailIds.DUE_DATE_ROW)
        // The due date row opens a date picker, which is the latest dialog created.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2031, Calendar.MARCH, 15)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        waitFor("due date") {
            // The server's due date is millis; converting it with a local Calendar makes only the
            // year comparable, so this checks 2031 rather than the exact day.
            serverBill(1).dueDate?.let { Calendar.getInstance().apply { timeInMillis = it }[Calendar.YEAR] } == 2031
        }
    }

    @Test
    fun resendEmailIsSentByServer() {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_paid_bills
        waitFor("paid bills") { items<PaidBillsFragment>().size == 3 }
        // Bill 4 is a paid bill, so the paid tab's list is passed instead of the default waiting
        // list.
        openDetail(4, list<PaidBillsFragment>())
        clickRow(TransactionDetailIds.RE_SEND_NOTIF_ROW)
        // The stub server keeps the last mail sent to each address; the resend has to mention this
        // bill.
        waitFor("mail") { server.lastMail("demo@example.com")?.contains("bill 4") == true }
        clickInDialog(R.string.okay_text, R.string.transaction_detail_success_resend)
    }

    @Test
    fun braderioInvoiceIsSavedAsPdfAndOffered() {
        openDetail(3)
        clickRow(TransactionDetailIds.DOWNLOAD_INVOICE_ROW)
        // The file name carries the bill id, so bill 3 gives icsekk_invoice_3.pdf in the app's
        // cache directory.
        val file = File(app.cacheDir, "icsekk_invoice_3.pdf")
        waitFor("invoice") { file.exists() }
        // A PDF starts with the bytes %PDF, so the first four characters are enough to tell the
        // server's content was saved.
        assertEquals("%PDF", file.readText().take(4))
        val intent = waitForIntent(app)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The file is offered through a content URI of this provider authority, not as a file
        // path.
        assertEquals("hu.braderio.digicsekk.provider", intent.data!!.authority)
    }

    @Test
    fun addToCalendarFiresInsertIntent() {
        openDetail(1)
        clickRow(TransactionDetailIds.ADD_TO_CALENDAR_ROW)
        val intent = waitForIntent(app)
        assertEquals(Intent.ACTION_INSERT, intent.action)
        val begin = Calendar.getInstance().apply { timeInMillis = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) }
        // The event is put at 8 o'clock local time on the bill's due date.
        assertEquals(8, begin[Calendar.HOUR_OF_DAY])
    }

    @Test
    fun perBillPaymentMethodIsStoredByServer() {
        openDetail(1)
        choosePaymentMethod(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT)
        // Choosing the method from the detail has to change the user's stored method on the
        // server.
        waitFor("method") { serverUser().simplePaymentMethod == PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT }
    }

    @Test
    fun ratingAfterPaymentLeadsToStoredFeedback() {
        openDetail(2)
        clickRow(TransactionDetailIds.PAY_NOW_BOTTON_ROW)
        finishPaymentPage("complete")
        clickInDialog(R.string.ok_text, R.string.transaction_payment_success_description)
        // The rating dialog follows a successful payment; it is polled for because it appears
        // after the success dialog closes.
        waitFor("rating") { dialogWith(R.id.rate_dialog_reportBt) != null }
        dialogWith(R.id.rate_dialog_reportBt)!!.findViewById<View>(R.id.rate_dialog_reportBt).performClick()
        val report = shownDialog(R.id.report_comment_boxEt)
        // Submit stays disabled until a comment has been typed.
        assertFalse(report.findViewById<View>(R.id.report_submit_reportBt).isEnabled)
        report.findViewById<EditText>(R.id.report_comment_boxEt).setText("Works well")
        report.findViewById<View>(R.id.report_submit_reportBt).performClick()
        clickInDialog(R.string.ok_text, R.string.rate_appreciate_feedback_text)
        // Once feedback is sent, the server answers the rating question unsuccessfully, so the app
        // will not ask again.
        assertTrue(!await(GlobalContext.get().get<UserService>().needToShowAppRating()).isSuccessful)
    }

    @Test
    fun fifthPaidBillOffersTheLoyaltyCard() {
        // Four bills already paid, so this payment makes the fifth.
        GlobalContext.get().get<PrefManager>().updateTelemetry(AppTelemetry(startCount = 11, paidBillsCount = 4))
        openDetail(2)
        clickRow(TransactionDetailIds.PAY_NOW_BOTTON_ROW)
        finishPaymentPage("complete")
        clickInDialog(R.string.ok_text, R.string.transaction_payment_success_description)
        clickInDialog(R.string.yes_text, R.string.notification_lua_text)
        waitFor("loyalty card screen") {
            // Matched by simple class name, since this class does not refer to the loyalty card
            // screen's type.
            allFragments(activity.supportFragmentManager).any { it.isResumed && it.javaClass.simpleName == "LoyaltyCardFragment" }
        }
    }

    // helpers

    private fun <T : Any> await(observable: Observable<T>): T = await(observable.firstElement())

    private fun <T : Any> await(maybe: Maybe<T>): T {
        // A Maybe that completes empty never sets result, so waitFor times out; errors are
        // rethrown from onError.
        var result: T? = null
        maybe.subscribe({ result = it }, { throw it })
        // The reply may be delivered on the main looper, which only runs while waitFor idles it.
        waitFor("server reply") { result != null }
        return result!!
    }

    private inline fun <reified T : Fragment> fragment(): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    private inline fun <reified T : TransactionsFragment> list(): RecyclerView =
        fragment<T>()!!.requireView().findViewById(R.id.transactions_Rv)

    private inline fun <reified T : TransactionsFragment> items(): List<Transaction> =
        fragment<T>()?.view?.findViewById<RecyclerView>(R.id.transactions_Rv)?.adapter
            ?.let { (it as ListAdapter<*, *>).currentList.filterIsInstance<Transaction>() }
            ?.filter { it.status != TransactionStatus.LOADER } ?: emptyList()

    private fun openDetail(id: Long, rv: RecyclerView = list<WaitingBillsFragment>()) {
        val position = (rv.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as Transaction).id == id }
        // RecyclerView only binds rows near the screen, so the row is scrolled into view before
        // its holder is looked up.
        rv.scrollToPosition(position)
        waitFor("row of bill $id") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The detail is ready once its id row shows this bill's id, so it is not mistaken for an
        // earlier detail.
        waitFor("detail of bill $id") { detailRows().any { it.id == TransactionDetailIds.ID_ROW.name && it.value == "$id" } }
    }

    private fun detailRows(): List<Row> =
        fragment<TransactionDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.transactionsDetailRowsRv)?.adapter
            ?.let { (it as ListAdapter<*, *>).currentList.filterIsInstance<Row>() } ?: emptyList()

    /**
     * first throws when the detail has no such row.
     */
    private fun row(id: TransactionDetailIds) = detailRows().first { it.id == id.name }

    private fun clickRow(id: TransactionDetailIds) {
        val rv = fragment<TransactionDetailFragment>()!!.requireView().findViewById<RecyclerView>(R.id.transactionsDetailRowsRv)
        val position = detailRows().indexOfFirst { it.id == id.name }
        rv.scrollToPosition(position)
        waitFor("row $id") { rv.findViewHolderForAdapterPosition(position) != null }
        val view = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (view.findViewById<View>(R.id.row_button_actionBt) ?: view).performClick()
        // Runs the work the click posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun choosePaymentMethod(method: PaymentMethod) {
        clickRow(TransactionDetailIds.PAYMENT_METHOD_ROW)
        // The method is picked by its title in the dialog the payment method row opens.
        clickInDialog(method.titleRes)
        // Returns only after the server holds the choice, so later steps see it.
        waitFor("stored method") { serverUser().simplePaymentMethod == method }
    }

    private fun serverUser() = await(GlobalContext.get().get<UserService>().getUserDetail()).body()!!

    private fun serverBill(id: Long) = await(GlobalContext.get().get<TransactionService>().getTransaction(id)).body()!!

    /**
     * Robolectric keeps dismissed dialogs in its list too, so only those still showing count.
     */
    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * The last match is the most recently shown dialog, which is the one on top.
     */
    private fun dialogWith(id: Int): Dialog? = shownDialogs().lastOrNull { it.findViewById<View>(id) != null }

    private fun shownDialog(id: Int): Dialog {
        waitFor("dialog") { dialogWith(id) != null }
        return dialogWith(id)!!
    }

    /** Clicks the view showing [text] in the shown dialog that also shows [context], if given. */
    private fun clickInDialog(text: Int, context: Int? = null) {
        fun texts(d: Dialog) = views(d.window!!.decorView).filterIsInstance<TextView>()
        fun match(d: Dialog) = texts(d).any { it.text.toString() == activity.getString(text) } &&
            (context == null || texts(d).any { it.text.toString() == activity.getString(context) })
        waitFor("dialog with ${activity.getString(text)}") { shownDialogs().any(::match) }
        texts(shownDialogs().last(::match)).last { it.text.toString() == activity.getString(text) }.let {
            // The text itself is often not clickable, so the click goes to its nearest ancestor
            // with a click listener, such as the button around a label.
            generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The payment page the detail opened in a custom tab. */
    private fun paymentPage(): String = waitForIntent(app).data.toString().also { assertTrue(it.startsWith(server.baseUrl())) }

    /**
     * The user comes back from the payment page before finishing it, so the detail polls the bill's
     * status, then finishes the page ("complete" or "cancel") as its browser would.
     */
    private fun finishPaymentPage(action: String) {
        // The custom tab intent is taken first; leaving and coming back follows it.
        val page = paymentPage()
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        // On return the detail shows the in-progress row while the page is still open.
        waitFor("in progress") { detailRows().any { it.id == TransactionDetailIds.IN_PROGRESS_ROW.name } }
        URL("$page/$action").readText()
        // Moves the fake clock 5 seconds so the first poll comes due after the outcome is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the detail polls the bill every 5 s: let the polls run until one of them sees the outcome
        repeat(30) {
            // One second of fake time per round, plus a short real sleep for the poll's network
            // reply; after 30 rounds it simply returns and the caller's dialog wait fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
            if (detailRows().none { it.id == TransactionDetailIds.IN_PROGRESS_ROW.name }) return
        }
    }
}
