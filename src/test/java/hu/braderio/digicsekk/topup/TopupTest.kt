/*
 * Signs in as the seeded demo user before each test, then drives MainActivity under Robolectric
 * through transaction export, QR scanning and mobile top-up. Results are checked against the
 * written file, started intents and bills read back through TransactionService. The activity is
 * fetched from the scenario on each access, so a recreated instance is always the one used.
 * Screens are located through resumed fragments and ListAdapter rows, and dialogs are matched by
 * the texts they contain. Waits use the shared waitFor and waitForIntent.
 */
package hu.braderio.digicsekk.topup

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.allFragments
import hu.braderio.digicsekk.views
import hu.braderio.digicsekk.waitFor
import hu.braderio.digicsekk.waitForIntent
import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.ui.mobile.MobileTopupFragment
import hu.braderio.digicsekk.ui.mobile.MobileTopupsIds
import hu.braderio.digicsekk.ui.mobile.picker.NumberPickerFragment
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.qr.QrReaderFragment
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailFragment
import hu.braderio.digicsekk.ui.transactions.export.TransactionsExportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.time.Duration

/** Bill export, QR scan and mobile top-up, signed in as the seeded user against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class TopupTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    private lateinit var scenario: ActivityScenario<MainActivity>
    /** The current activity: the app recreates it, e.g. when it applies the user's language. */
    private val activity: MainActivity
        get() { var current: MainActivity? = null; scenario.onActivity { current = it }; return current!! }
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The telemetry is stored before launch, then the login form is filled. Setup is complete
        // once the home scan button is visible.
        GlobalContext.get().get<PrefManager>().updateTelemetry(AppTelemetry(startCount = 10))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("login screen") { activity.findViewById<View>(R.id.login_button_Bt)?.isShown == true }
        activity.findViewById<EditText>(R.id.login_email_Et).setText("demo@example.com")
        activity.findViewById<EditText>(R.id.login_password_Et).setText("Demo1234")
        activity.findViewById<View>(R.id.login_button_Bt).performClick()
        waitFor("home") { activity.findViewById<View>(R.id.homeScanBt)?.isShown == true }
    }

    @After
    fun tearDown() {
        if (::scenario.isInitialized) scenario.close()
    }

    @Test
    fun exportSavesServerCsvOfLast60DaysThenRefusesTooFrequent() {
        // The export writes into the app's external Downloads directory, so the storage permission
        // is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(activity).clickMenuItem(R.id.exportTransaction)
        waitFor("export screen") { fragment<TransactionsExportFragment>() != null }
        val save = fragment<TransactionsExportFragment>()!!.requireView().findViewById<View>(R.id.saveButton)
        save.performClick()
        val intent = waitForIntent(app)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The opened file must be served through the app's own file provider authority.
        assertEquals("hu.braderio.digicsekk.provider", intent.data!!.authority)
        val file = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!
            .single { it.name.startsWith("icsekk_transactions_") && it.name.endsWith(".csv") }
        val lines = file.readText().removePrefix("\uFEFF").trim().lines()
        assertTrue(lines[0].startsWith("id,issuerName,amount"))
        // the seeded user's bills, by the time of their last status change
        assertEquals(listOf("4", "5", "6", "1", "2", "3"), lines.drop(1).map { it.substringBefore(',') })
        // A second save right after the first must be refused with the too-frequent message.
        save.performClick()
        waitFor("too frequent message") { shownTexts(activity.window.decorView).contains(activity.getString(R.string.export_too_frequent_export)) }
    }

    @Test
    fun scannedQrCreatesWaitingBillAndRescanIsForcedThroughConfirm() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.homeScanBt).performClick()
        waitFor("scanner") { fragment<QrReaderFragment>() != null }
        val text = "BILL|V-7001|Corner Shop|4200|2031-05-31|Groceries"
        // Feeds the decoded text straight into the scanner fragment, without the camera.
        fragment<QrReaderFragment>()!!.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        val first = openedDetail()
        val bill = serverBill(first)
        assertEquals(TransactionStatus.OPEN, bill.status)
        // The bill created from the scan must be open and carry the issuer and amount from the
        // text.
        assertEquals("Corner Shop" to 4200, bill.issuerName to bill.amount)

        // back to the scanner by the toolbar's up arrow
        views(activity.findViewById(R.id.toolbar)).first { it is ImageButton }.performClick()
        waitFor("scanner again") { fragment<QrReaderFragment>() != null }
        fragment<QrReaderFragment>()!!.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        // Scanning the same text again must raise the already-scanned dialog. Pressing OK still
        // creates a second bill with a different id.
        clickInDialog(R.string.ok_text, R.string.error_invoice_already_scanned)
        val second = openedDetail()
        assertNotEquals(first, second)
        assertEquals("Corner Shop", serverBill(second).issuerName)
    }

    @Test
    fun topupWithNumberTypedTwiceCreatesTopupBill() {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.mobileTopupFragment, 0)
        // The screen counts as ready when the list shows six rows.
        waitFor("top-up rows") { topupRows().size == 6 }
        clickTopupRow(MobileTopupsIds.PROVIDER)
        clickInDialog("Telco Two")
        clickTopupRow(MobileTopupsIds.PRODUCT)
        clickInDialog("5000 Ft")
        clickTopupRow(MobileTopupsIds.PHONE_NUMBER)
        waitFor("number picker") { fragment<NumberPickerFragment>() != null }
        val picker = fragment<NumberPickerFragment>()!!.requireView()
        fun type(first: String, again: String) {
            picker.findViewById<TextInputLayout>(R.id.mobile_number_inputField).editText!!.setText(first)
            picker.findViewById<TextInputLayout>(R.id.mobile_number_again_inputField).editText!!.setText(again)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            picker.findViewById<View>(R.id.saveButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Numbers that differ in the last digit must set the error on the second field and keep
        // the picker open.
        type("301234567", "301234568")
        assertEquals(activity.getString(R.string.error_phone_number_not_match),
            picker.findViewById<TextInputLayout>(R.id.mobile_number_again_inputField).error?.toString())
        assertTrue(fragment<NumberPickerFragment>() != null)
        type("301234567", "301234567")
        // The typed nine digits are stored with +36 in front of them.
        waitFor("number row") { topupRows().any { it.id == MobileTopupsIds.PHONE_NUMBER.name && it.value == "+36301234567" } }
        assertTrue(activity.findViewById<View>(R.id.toolbar).isShown)
        clickTopupRow(MobileTopupsIds.TOPUP_BUTTON)
        val bill = serverBill(openedDetail())
        assertEquals(TransactionType.TOPUP, bill.transactionType)
        // The top-up bill's issuer name combines the chosen provider and product.
        assertEquals("Telco Two 5000 Ft" to "+36301234567", bill.issuerName to bill.mobileNumber)
    }

    // helpers

    private inline fun <reified T : Fragment> fragment(): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The id of the bill whose detail is open. */
    private fun openedDetail(): Long {
        waitFor("detail") { fragment<TransactionDetailFragment>() != null }
        // The bill id comes from the detail fragment's transactionId argument.
        return fragment<TransactionDetailFragment>()!!.requireArguments().getLong("transactionId")
    }

    private fun serverBill(id: Long): Transaction {
        var bill: Transaction? = null
        // If the reply body is null, bill stays null and the wait ends in a timeout.
        GlobalContext.get().get<TransactionService>().getTransaction(id).subscribe { bill = it.body() }
        waitFor("bill $id") { bill != null }
        return bill!!
    }

    private fun topupList(): RecyclerView? = fragment<MobileTopupFragment>()?.view?.findViewById(R.id.mobileTopupRowsRv)

    /**
     * Keeps only Row items; the cast allows a null adapter, which gives an empty list.
     */
    private fun topupRows(): List<Row> =
        (topupList()?.adapter as ListAdapter<*, *>?)?.currentList?.filterIsInstance<Row>() ?: emptyList()

    private fun clickTopupRow(id: MobileTopupsIds) {
        var row: View? = null
        // Each pass scrolls to the row once it is listed and takes its holder. A row index of -1
        // finds no holder, so the wait continues.
        waitFor("row $id") {
            val position = topupRows().indexOfFirst { it.id == id.name }.also { if (it >= 0) topupList()!!.scrollToPosition(it) }
            row = topupList()?.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        }
        (row!!.findViewById<View>(R.id.row_button_actionBt) ?: row!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownTexts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * getShownDialogs also keeps dismissed dialogs, so only those still showing are returned.
     */
    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun clickInDialog(text: Int, context: Int) = clickInDialog(activity.getString(text), activity.getString(context))

    /** Clicks the view showing [text] in the shown dialog that also shows [context], if given. */
    private fun clickInDialog(text: String, context: String? = null) {
        fun texts(d: Dialog) = views(d.window!!.decorView).filterIsInstance<TextView>()
        fun match(d: Dialog) = texts(d).any { it.text.toString() == text } &&
            (context == null || texts(d).any { it.text.toString() == context })
        // Waits for a showing dialog with both texts, then takes the last such dialog and its last
        // matching text.
        waitFor("dialog with $text") { shownDialogs().any(::match) }
        texts(shownDialogs().last(::match)).last { it.text.toString() == text }.let {
            // Climbs from the text to the first ancestor with a click listener, so a label inside
            // a button or list item still triggers it.
            generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
