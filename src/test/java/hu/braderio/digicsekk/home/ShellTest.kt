/*
 * Robolectric tests drive MainActivity through the signed-in shell: the home tabs and drawer, the
 * terms and ad dialogs, the counted-start popups, token refresh, the push token and notifications,
 * and logout. Most tests begin with signIn, which launches the activity, fills the login form and
 * waits for the main screen. The launched scenario is kept in current, so tearDown closes it and
 * text() reads strings through the activity now shown. Screens are checked through shown(), which
 * asks each resumed NavHostFragment for its current destination. Dialogs are picked from
 * Robolectric's list of shown dialogs, filtered by onScreen. Some tests also call the test server
 * directly over HTTP (login, get) to read what it stored.
 */
package hu.braderio.digicsekk.home

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.allFragments
import hu.braderio.digicsekk.api.RefreshTokenService
import hu.braderio.digicsekk.modules.push.PushMessagingService
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.ui.dialog.AcceptableTermsDialog
import hu.braderio.digicsekk.ui.dialog.AdMessageDialog
import hu.braderio.digicsekk.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The shell after sign-in (MainFragment, HomeFragment), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    /**
     * Holds the last scenario launched by signIn or restart; tearDown closes only this one, so a
     * test that launches several must close the earlier ones itself.
     */
    private lateinit var current: ActivityScenario<MainActivity>

    @After
    fun tearDown() {
        // The isInitialized check covers tests that never launch an activity, such as the push
        // notification test.
        if (::current.isInitialized) current.close()
    }

    @Test
    fun homeShowsBothTabsAndTheDrawerOpensWithItsItems() {
        val scenario = signIn()
        // A fresh sign-in of this user lands on onboarding first; its continue button leads to
        // home with the waiting-bills tab.
        waitFor("onboarding") { shown(scenario, R.id.onBoardFragment) }
        scenario.onActivity { it.findViewById<View>(R.id.contents_continue_Bt).performClick() }
        waitFor("home with waiting bills") { shown(scenario, R.id.homeFragment) && shown(scenario, R.id.waitingBillsFragment) }
        // Setting selectedItemId acts like a tap on the bottom bar item, which moves the nested
        // nav host to paid bills.
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_paid_bills }
        waitFor("paid bills") { shown(scenario, R.id.paidBillsFragment) }

        // The drawer toggle is taken as the toolbar's first ImageButton child.
        scenario.onActivity { activity ->
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        }
        // The drawer opens with a slide that drawing moves on, so each check draws a frame before
        // it asks isDrawerOpen.
        waitFor("open drawer") { drawFrame(scenario); view<DrawerLayout>(scenario, R.id.drawerLayout).isDrawerOpen(view<NavigationView>(scenario, R.id.nav_view)) }
        val menu = view<NavigationView>(scenario, R.id.nav_view).menu
        // Each listed drawer item must exist and be visible; if findItem returns null for an id,
        // the test fails with an exception.
        listOf(R.id.profileFragment, R.id.mobileTopupFragment, R.id.qrScanner, R.id.settingsFragment, R.id.logout)
            .forEach { assertTrue(menu.findItem(it).isVisible) }
    }

    @Test
    fun unacceptedTermsShowTheAcceptDialogAndTheServerStoresTheAcceptance() {
        signIn()
        // dialog() waits for an AcceptableTermsDialog on a live activity, so the dialog found is
        // the one shown after this sign-in.
        val dialog = dialog<AcceptableTermsDialog>()
        dialog.findViewById<CheckBox>(R.id.acceptable_direct_marketing_Cb).isChecked = true
        dialog.findViewById<View>(R.id.acceptable_button_Bt).performClick()
        waitFor("dialog closed") { !dialog.isShowing }
        // A fresh server login returns the user's terms; the accepted flag on the DM entry shows
        // that the app sent the checked box.
        val dm = login().getAsJsonArray("terms").map { it.asJsonObject }.first { it["termType"].asString == "DM" }
        assertTrue(dm["accepted"].asBoolean)
    }

    @Test
    fun serverAlertShowsItsDialogAndTheAdPopupReportsTheClick() {
        signIn()
        // shownDialogWithText matches a substring, so this passes once any live dialog contains
        // the phrase.
        waitFor("maintenance alert") { shownDialogWithText("Scheduled maintenance") != null }
        val ad = dialog<AdMessageDialog>()
        ad.findViewById<View>(R.id.rich_message_openUrlBt).performClick()
        // The ad counts as reported once its dialog has closed and the server answers
        // users/1/dmPopup with an empty body; get signs in afresh on every poll.
        waitFor("ad popup reported") { !ad.isShowing && get("users/1/dmPopup").isEmpty() }
    }

    @Test
    fun countedStartsShowOnboardingThenLoyaltyCardThenPartnerLoginPopups() {
        // Each launch after this sign-in is a later start. Onboarding shows on the first, nothing
        // is checked on the second, the loyalty card popup shows on the third and the partner
        // login popup on the fourth.
        val first = signIn("other@example.com", "Other1234")
        waitFor("onboarding") { shown(first, R.id.onBoardFragment) }
        // Closed here because restart overwrites current, and tearDown closes only the last
        // scenario.
        first.close()
        restart().close() // 2nd start: the phone check, which nothing reads
        // text() reads through current, which restart has already set to the new scenario, so the
        // string is in that activity's language.
        restart().also { waitFor("loyalty card popup") { shownDialogWithText(text(R.string.notification_lua_text)) != null } }.close()
        restart().also { waitFor("partner login popup") { shownDialogWithText(text(R.string.notification_braderio_text)) != null } }.close()
    }

    @Test
    fun refreshJobRenewsTokensAndAnInvalidRefreshTokenEndsTheSession() {
        val scenario = signIn()
        // The stored token is kept so that both its refresh part and its access part can be
        // compared after the job runs.
        val before = PrefManager.instance.token!!
        runRefreshJob()
        waitFor("renewed tokens") { PrefManager.instance.token?.refreshToken != before.refreshToken }
        assertNotEquals(before.accessToken, PrefManager.instance.token!!.accessToken)

        // Once the server stops accepting refresh tokens, the second run must end the session with
        // a dialog whose OK button leads to login.
        server.expireRefreshTokens()
        runRefreshJob()
        waitFor("session expired dialog") { shownDialogWithText(text(R.string.error_session_has_expired_text)) != null }
        val expired = shownDialogWithText(text(R.string.error_session_has_expired_text))!!
        // Exact matching avoids clicking a longer text that only contains the OK label, such as
        // the message itself.
        findText(expired.window!!.decorView, text(R.string.ok_text), exact = true)!!.performClick()
        waitFor("login screen") { shown(scenario, R.id.loginFragment) }
    }

    @Test
    fun pushTokenReachesTheServer() {
        signIn()
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        // The server must end up holding, for user 1, the same token that the Firebase instance ID
        // reports.
        waitFor("push token") { server.fcmToken(1) == token }
    }

    @Test
    fun pushMessagePostsANotificationThatOpensMainActivity() {
        // setupService creates the service directly, so onMessageReceived is called here without
        // any delivery path.
        val service = Robolectric.setupService(PushMessagingService::class.java)
        // push feeds one message with a title and a body straight into the service.
        fun push(body: String) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New bill")
            putString("gcm.n.body", body)
        }))
        push("City Water Works sent a bill")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(NotificationManager::class.java)
        // single() also asserts that exactly one notification was posted for the first message.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New bill", shadowOf(notification).contentTitle)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // a second bill's notification; a tap on either opens the app, whichever was tapped first
        push("Gas Works sent a bill")
        // Each posted notification's intent is sent. The next activity started after it must be
        // MainActivity, so no notification leads anywhere else.
        for (each in shadowOf(manager).allNotifications) {
            each.contentIntent.send()
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        val scenario = signIn()
        // performIdentifierAction runs the drawer's logout item as if it were tapped, without
        // opening the drawer.
        scenario.onActivity { activity ->
            activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.logout, 0)
        }
        waitFor("login screen") { shown(scenario, R.id.loginFragment) }
        // Logout must also clear the stored token, not only navigate.
        assertEquals(null, PrefManager.instance.token)
    }

    // ---- helpers ----

    /** Draws the screen once: drawing is what moves the drawer's slide on. */
    private fun drawFrame(scenario: ActivityScenario<MainActivity>) = scenario.onActivity {
        // The bitmap has the decor's size. createBitmap throws on a zero width or height, so this
        // needs an activity that has been laid out.
        val decor = it.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
    }

    private fun signIn(email: String = "demo@example.com", password: String = "Demo1234"): ActivityScenario<MainActivity> {
        // Launches a new MainActivity, records it in current, fills the login form and waits until
        // the main screen is shown; the defaults sign in the demo user.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { current = it }
        waitFor("login screen") { shown(scenario, R.id.loginFragment) }
        scenario.onActivity { activity ->
            activity.findViewById<EditText>(R.id.login_email_Et).setText(email)
            activity.findViewById<EditText>(R.id.login_password_Et).setText(password)
            activity.findViewById<View>(R.id.login_button_Bt).performClick()
        }
        waitFor("main screen") { shown(scenario, R.id.mainFragment) }
        return scenario
    }

    /** A later start: the stored refresh token signs in again by itself. */
    private fun restart(): ActivityScenario<MainActivity> {
        // No form is filled here: reaching home is the check that the stored session signed in by
        // itself.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { current = it }
        waitFor("home") { shown(scenario, R.id.homeFragment) }
        return scenario
    }

    private fun runRefreshJob() {
        val service = Robolectric.setupService(RefreshTokenService::class.java)
        // onHandleWork isn't public, so it is called by reflection, with an empty intent, on the
        // service that was set up. The call runs one refresh synchronously on the test thread.
        RefreshTokenService::class.java.getDeclaredMethod("onHandleWork", android.content.Intent::class.java)
            .apply { isAccessible = true }.invoke(service, android.content.Intent())
    }

    /**
     * Signs the demo user in straight against the test server and parses the JSON answer, which
     * carries the access token and the terms list.
     */
    private fun login(): JsonObject = JsonParser.parseString(
        http("POST", "login", """{"email":"demo@example.com","password":"Demo1234","appVersion":"20.4.4","appType":"Android"}""", null)
    ).asJsonObject

    /**
     * Each call signs in again for a fresh access token, then sends an authorised GET and returns
     * the body as text.
     */
    private fun get(path: String) = http("GET", path, null, login()["accessToken"].asString)

    private fun http(method: String, path: String, body: String?, token: String?): String {
        // The path is appended to the server's base URL. A body, if given, is written before the
        // response is read.
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
        // inputStream throws on an error status, so a failed request fails the test instead of
        // returning a body.
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** The string as the current screen shows it (the signed-in user's language). */
    private fun text(id: Int): String {
        var text = ""
        // onActivity runs the lambda on the main thread and returns after it, so text is set by
        // the time it is returned.
        current.onActivity { text = it.getString(id) }
        return text
    }

    private inline fun <reified T : Dialog> dialog(): T {
        // Dialogs from destroyed activities stay in Robolectric's list, so both the wait and the
        // pick go through onScreen. The first live dialog of type T is returned; the reified T
        // allows the is check.
        waitFor("dialog") { ShadowDialog.getShownDialogs().any { it is T && onScreen(it) } }
        return ShadowDialog.getShownDialogs().filterIsInstance<T>().first { onScreen(it) }
    }

    private fun shownDialogWithText(text: String): Dialog? =
        ShadowDialog.getShownDialogs().firstOrNull { onScreen(it) && findText(it.window!!.decorView, text) != null }

    /** Showing, and not left behind by an activity that was recreated or closed. */
    private fun onScreen(dialog: Dialog): Boolean {
        var context = dialog.context
        // The dialog's context may wrap its activity, for example in a themed wrapper. Unwrapping
        // stops at the first Activity or at a context that is not a wrapper.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        // A context that never reaches an Activity gives null here, which counts as not on screen.
        return dialog.isShowing && (context as? Activity)?.isDestroyed == false
    }

    private fun findText(view: View, text: String, exact: Boolean = false): View? = when {
        // With exact false, a TextView matches when its text contains the target; the first match,
        // depth-first, is returned.
        view is TextView && (if (exact) view.text.toString() == text else view.text.toString().contains(text)) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text, exact) }
        else -> null
    }

    private fun <T : View> view(scenario: ActivityScenario<MainActivity>, id: Int): T {
        var found: T? = null
        scenario.onActivity { found = it.findViewById(id) }
        // found!! fails at once when the id is not in the current layout.
        return found!!
    }

    /** Whether a resumed nav host shows [destinationId]. */
    private fun shown(scenario: ActivityScenario<MainActivity>, destinationId: Int): Boolean {
        var found = false
        scenario.onActivity { activity ->
            found = allFragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().any {
                it.isResumed && it.navController.currentDestination?.id == destinationId &&
                    it.childFragmentManager.primaryNavigationFragment?.isResumed == true
            }
        }
        return found
    }
}

