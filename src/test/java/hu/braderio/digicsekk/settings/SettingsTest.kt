/*
 * Drives MainActivity under Robolectric against the server held by BackendRule, checking that
 * settings changed through the UI reach the server, and covering partner login, help links and
 * onboarding. Each test signs in by launching the activity and filling the login form. It then
 * opens a screen from the navigation drawer or the home options menu and clicks rows located
 * through the RecyclerView's ListAdapter. Every wait goes through waitFor, which advances the main
 * looper, refreshes the activity field and polls a condition. Server state is read back by
 * subscribing to the Koin-provided UserService and AccountService calls and awaiting the reply.
 */
package hu.braderio.digicsekk.settings

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.allFragments
import hu.braderio.digicsekk.views
import hu.braderio.digicsekk.waitForIntent
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PushType
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.ui.dialog.FingerprintDialog
import hu.braderio.digicsekk.ui.help.HelpFragment
import hu.braderio.digicsekk.ui.help.HelpIds
import hu.braderio.digicsekk.ui.onboard.OnBoardFragment
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.settings.SettingsFragment
import hu.braderio.digicsekk.ui.settings.SettingsIds
import hu.braderio.digicsekk.ui.settings.braderio.BraderioLoginFragment
import hu.braderio.digicsekk.ui.transactions.open.WaitingBillsFragment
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import java.time.Duration

/** Settings, partner login, help and onboarding, as the seeded users. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit rule behind server; server.baseUrl() builds the expected terms link in the help test.
     */
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    /**
     * Only signIn and the fingerprint test's relaunch assign it, which is why tearDown checks
     * isInitialized before closing.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Reassigned by signIn and on every waitFor pass, because the activity instance can change
     * during a test, for example when a language change recreates it.
     */
    private lateinit var activity: MainActivity
    /**
     * The application context, used for system services, the package manager shadow and started
     * intents.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before any launch, so telemetry with startCount 10 is already stored when MainActivity
     * first starts.
     */
    @Before
    fun setUp() {
        // past the start-up popups of the first starts
        GlobalContext.get().get<PrefManager>().updateTelemetry(AppTelemetry(startCount = 10))
    }

    @After
    fun tearDown() {
        if (::scenario.isInitialized) scenario.close()
    }

    @Test
    fun languageIsStoredAndTheScreensShowIt() {
        openSettings()
        // Each triple is an option label, the code the server must then report and the title the
        // language row must show. English comes first and Hungarian second, so the second pass
        // switches away from the first.
        for ((option, code, title) in listOf(
            Triple(R.string.language_eng_text, LangCode.EN, "Language"),
            Triple(R.string.language_hun_text, LangCode.HU, "Nyelv")
        )) {
            rowView(SettingsIds.LANGUAGE).performClick()
            clickOption(activity.getString(option))
            // Reads the user detail from the server on each poll, so the choice must have been
            // sent, not only shown.
            waitFor("stored language") { serverUser().langCode == code }
            // rows() is checked first because, while the screen is being recreated, the list can
            // be absent or empty, and rowView would fail on a missing row.
            waitFor("recreated screen") {
                rows().isNotEmpty() && rowView(SettingsIds.LANGUAGE).findViewById<TextView>(R.id.rowTitleTv).text == title
            }
        }
    }

    @Test
    fun fingerprintLoginIsSwitchedOnAndSignsInWithAMatchingFinger() {
        // the phone's sensor, with no finger enrolled yet
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        // Robolectric's fingerprint shadow lets the test mark hardware as present, set the
        // enrolled count and decide each authentication result.
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        openSettings()
        // A function rather than a value, because the row's view holder can be rebound between
        // lookups; in this row, row_value_Tv is a SwitchCompat.
        fun bioSwitch() = rowView(SettingsIds.BIO_AUTH).findViewById<SwitchCompat>(R.id.row_value_Tv)
        bioSwitch().performClick()
        // With no finger enrolled, the click only shows the missing-fingerprint message and the
        // stored flag stays off.
        waitFor("no fingerprint message") { shown(activity.getString(R.string.fingerprint_fingerprint_missing)) }
        val store = GlobalContext.get().get<PrefManager>()
        assertFalse(store.bioAuthIsEnabled)

        // a finger enrolled: the screen shows the switch on, and it switches off and on again
        sensor.setDefaultFingerprints(1)
        // Leaving for home and reopening settings draws the row again; with one finger enrolled,
        // the switch is then expected to be on without another click.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("home") { fragment<WaitingBillsFragment>() != null }
        openSettingsFromTheDrawer()
        assertTrue(bioSwitch().isChecked)
        bioSwitch().performClick()
        // Each click must change both the stored flag and the switch state before the next click.
        waitFor("switched off") { !store.bioAuthIsEnabled && !bioSwitch().isChecked }
        bioSwitch().performClick()
        waitFor("switched on") { store.bioAuthIsEnabled && bioSwitch().isChecked }

        // the next start asks for the finger instead of signing in by itself
        scenario.close()
        // The field is replaced so that tearDown closes this new launch; the stored flag is on at
        // this point.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("fingerprint dialog") { (ShadowDialog.getLatestDialog() as? FingerprintDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // One failed match must leave the dialog showing with the not-recognized text. Only the
        // later success dismisses it and opens waiting bills.
        sensor.authenticationFails()
        waitFor("not recognized") { textViews(dialog.window!!.decorView).any { it.text == activity.getString(R.string.fingerprint_not_recognized) } }
        assertTrue(dialog.isShowing)
        sensor.authenticationSucceeds()
        waitFor("waiting bills") { fragment<WaitingBillsFragment>() != null }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun defaultPaymentMethodIsStored() {
        openSettings()
        rowView(SettingsIds.PAYMENT_MODE).performClick()
        // The option is found by the text of the enum's titleRes, so it matches the labels in the
        // current language.
        clickOption(activity.getString(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT.titleRes))
        waitFor("stored method") { serverUser().simplePaymentMethod == PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT }
    }

    @Test
    fun arrivalPushSwitchIsStored() {
        openSettings()
        assertTrue(serverPush(PushType.ARRIVAL).enabled)
        // The click goes to the switch inside the row rather than to the row itself.
        rowView(SettingsIds.INCOMING_INVOICE).findViewById<View>(R.id.row_value_Tv).performClick()
        waitFor("arrival off") { !serverPush(PushType.ARRIVAL).enabled }
    }

    @Test
    fun dueDateReminderDaysAreStored() {
        openSettings()
        rowView(SettingsIds.EXP_INVOICE).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Idles so the dialog gets laid out; before layout, the picker's position and width would
        // be zero.
        shadowOf(Looper.getMainLooper()).idle()
        // the user swipes the laid-out picker from right to left, from the stored 3 days to the next
        val picker = dialog.findViewById<View>(R.id.picker_days_selector)
        // Window coordinates of the picker's top left corner, so the touch points land on it
        // inside the dialog's window.
        val at = IntArray(2).also { picker.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        // Events are 30 ms apart. For i = 0 to 3, x goes to 0.9, 0.65, 0.4 and 0.15 of the
        // picker's width at half its height, so the finger travels left by three quarters of the
        // width.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + 30L * i, action,
                at[0] + picker.width * (0.9f - 0.25f * i), at[1] + picker.height / 2f, 0))
        }
        dialog.findViewById<View>(R.id.picker_button_Bt).performClick()
        // The server must report due-date pushes as enabled with 4 days, and the row text must
        // show the same count.
        waitFor("due-date days") { serverPush(PushType.DUEDATE).let { it.enabled && it.days == 4 } }
        waitFor("row value") { rowView(SettingsIds.EXP_INVOICE).findViewById<TextView>(R.id.row_value_Tv).text ==
            activity.getString(R.string.settings_exp_days_text, 4) }
    }

    @Test
    fun marketingConsentIsStored() {
        openSettings()
        // The seeded user starts without marketing consent, so one click on the row's switch must
        // flip it on the server.
        assertFalse(serverDmAccepted())
        rowView(SettingsIds.DM_ENABLE).findViewById<View>(R.id.row_value_Tv).performClick()
        waitFor("consent given") { serverDmAccepted() }
    }

    @Test
    fun partnerLoginTurnsTheLinkOffAndOnAndAWrongPasswordShowsTheServersMessage() {
        openSettings()
        // Fills BraderioLoginFragment's form with the user demo and the given password, then
        // presses save.
        fun partnerLogin(password: String) {
            activity.findViewById<EditText>(R.id.braderio_username_Et).setText("demo")
            activity.findViewById<EditText>(R.id.braderio_password_Et).setText(password)
            activity.findViewById<View>(R.id.saveButton).performClick()
        }
        rowView(SettingsIds.BRADERIO).findViewById<View>(R.id.row_value_Tv).performClick()
        waitFor("partner login") { fragment<BraderioLoginFragment>() != null }
        // With the link on, the test expects any password to turn it off and the ARRIVAL push to
        // be switched off along with it.
        partnerLogin("anything")
        waitFor("link off") { fragment<SettingsFragment>() != null && !serverUser().braderioEnabled }
        assertFalse(serverPush(PushType.ARRIVAL).enabled)

        rowView(SettingsIds.BRADERIO).findViewById<View>(R.id.row_value_Tv).performClick()
        waitFor("partner login") { fragment<BraderioLoginFragment>() != null }
        // Turning the link on with a wrong password must show the server's error text and leave
        // the link off; the correct password then turns it on.
        partnerLogin("Wrong123")
        waitFor("server's message") { shown(activity.getString(R.string.error_braderio_toggle_text)) }
        assertFalse(serverUser().braderioEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        partnerLogin("Partner123")
        waitFor("link on") { fragment<SettingsFragment>() != null && serverUser().braderioEnabled }
    }

    @Test
    fun partnerLoginOfferWaitsForTheSecondSettingsOpen() {
        // getShownDialogs also keeps dismissed dialogs, hence the isShowing check before matching
        // the partner-offer text.
        fun offered() = ShadowDialog.getShownDialogs().any { d ->
            d.isShowing && textViews(d.window!!.decorView).any { it.text.toString() == activity.getString(R.string.notification_braderio_text) }
        }
        // The second seeded user, so the offer is not suppressed by an existing link.
        signIn("other@example.com", "Other1234") // no partner link yet
        // The first visit to settings must not offer the partner login; only the second visit,
        // after going back home, does.
        openSettingsFromTheDrawer()
        assertFalse(offered())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("waiting bills") { fragment<WaitingBillsFragment>() != null }
        openSettingsFromTheDrawer()
        waitFor("partner login offer") { offered() }
    }

    @Test
    fun helpOpensTheFaqAndTheTermsInTheBrowser() {
        openHelp()
        helpRow(HelpIds.FAQ).performClick()
        val faq = waitForIntent(app)
        assertEquals(Intent.ACTION_VIEW, faq.action)
        // The FAQ link is accepted with or without -en before .html, so it passes in either
        // language.
        assertTrue(faq.dataString!!.matches(Regex("""http://help\.example/index(-en)?\.html#faq""")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        helpRow(HelpIds.ASZF).performClick()
        // The terms link is expected to be the server's base URL followed by terms/ASZF.
        assertEquals(server.baseUrl() + "terms/ASZF", waitForIntent(app).dataString)
    }

    @Test
    fun onboardingPagesContinueBackToHelp() {
        openHelp()
        helpRow(HelpIds.ON_BOARD).performClick()
        waitFor("onboarding") { fragment<OnBoardFragment>() != null }
        val pager = activity.findViewById<ViewPager>(R.id.contents)
        // Four onboarding pages. The continue button is hidden until the pager reaches the last
        // page, index 3, and pressing it must return to help.
        assertEquals(4, pager.adapter!!.count)
        val next = activity.findViewById<View>(R.id.contents_continue_Bt)
        assertFalse(next.isShown)
        pager.currentItem = 3
        waitFor("continue on the last page") { next.isShown }
        next.performClick()
        waitFor("help again") { fragment<HelpFragment>() != null }
    }

    // helpers

    private fun signIn(email: String = "demo@example.com", password: String = "Demo1234") {
        // Launches a fresh MainActivity and signs in with the given credentials, the first seeded
        // user by default. It returns once waiting bills is resumed.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        // The safe call allows for the login button not existing yet while the activity is still
        // starting.
        waitFor("login screen") { activity.findViewById<View>(R.id.login_button_Bt)?.isShown == true }
        activity.findViewById<EditText>(R.id.login_email_Et).setText(email)
        activity.findViewById<EditText>(R.id.login_password_Et).setText(password)
        activity.findViewById<View>(R.id.login_button_Bt).performClick()
        waitFor("waiting bills") { fragment<WaitingBillsFragment>() != null }
    }

    private fun openSettings() {
        signIn()
        openSettingsFromTheDrawer()
    }

    private fun openSettingsFromTheDrawer() {
        // Fires the drawer's settings item by id. The list counts as ready once the DM_ENABLE row
        // exists.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.settingsFragment, 0)
        waitFor("settings rows") { rows().any { it.id == SettingsIds.DM_ENABLE.name } }
    }

    private fun openHelp() {
        signIn()
        // Help is reached through the home fragment's options menu, fed a RoboMenuItem with the
        // help id. It is ready once the list holds one row per HelpIds value.
        fragment<WaitingBillsFragment>()!!.onOptionsItemSelected(RoboMenuItem(R.id.help))
        waitFor("help rows") { helpList()?.adapter?.itemCount == HelpIds.values().size }
    }

    /**
     * Polls at most 250 times. Each pass advances the paused main looper by 20 ms and sleeps 20 ms
     * of real time, so the limit is about 5 s of looper time plus about 5 s for background work
     * such as network replies. On timeout the test fails with the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            scenario.onActivity { activity = it } // the app recreates it when the language changes
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Keeps the main looper moving through waitFor so that results delivered on it arrive. An
     * error is rethrown from the error callback. An empty Maybe never sets result and ends in
     * waitFor's timeout.
     */
    private fun <T : Any> await(maybe: Maybe<T>): T {
        var result: T? = null
        maybe.subscribe({ result = it }, { throw it })
        waitFor("server reply") { result != null }
        return result!!
    }

    /**
     * Only the first emission is used.
     */
    private fun <T : Any> await(observable: Observable<T>): T = await(observable.firstElement())

    /**
     * Each call asks the server again, so conditions built on these helpers see fresh values on
     * every poll. first throws if the requested push or term type is missing.
     */
    private fun serverUser() = await(GlobalContext.get().get<UserService>().getUserDetail()).body()!!

    private fun serverPush(type: PushType) =
        await(GlobalContext.get().get<UserService>().getPushSettings()).body()!!.settings.first { it.pushType == type }

    private fun serverDmAccepted() =
        await(GlobalContext.get().get<AccountService>().getTerms()).body()!!.terms.first { it.termType == TermType.DM }.accepted

    /**
     * Only a resumed fragment of the type counts, so one being removed or not yet started is
     * ignored.
     */
    private inline fun <reified T : Fragment> fragment(): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    private fun settingsList(): RecyclerView? = fragment<SettingsFragment>()?.view?.findViewById(R.id.settingsRowsRv)

    private fun helpList(): RecyclerView? = fragment<HelpFragment>()?.view?.findViewById(R.id.helpRowsRv)

    /**
     * Keeps only Row items from the adapter's current list; a missing list or adapter gives an
     * empty list.
     */
    private fun rows(): List<Row> = settingsList()?.adapter?.let { (it as ListAdapter<*, *>).currentList.filterIsInstance<Row>() } ?: emptyList()

    /**
     * Finds the row whose id equals the SettingsIds name and returns its bound item view.
     */
    private fun rowView(id: SettingsIds): View = itemView(settingsList()!!, rows().indexOfFirst { it.id == id.name })

    private fun helpRow(id: HelpIds): View =
        itemView(helpList()!!, (helpList()!!.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as Row).id == id.name })

    /**
     * Scrolling makes the RecyclerView bind the position; the wait then lasts until a holder
     * exists there.
     */
    private fun itemView(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun textViews(root: View): List<TextView> = views(root).filterIsInstance<TextView>()

    /**
     * Matches only visible text views in the activity's window, so text in a hidden view does not
     * count.
     */
    private fun shown(text: String) = textViews(activity.window.decorView).any { it.isShown && it.text.toString() == text }

    /**
     * Waits for the options dialog, clicks the parent view of the text matching the label, then
     * runs the queued main-looper work.
     */
    private fun clickOption(text: String) {
        waitFor("options") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val option = textViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == text }
        (option.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
