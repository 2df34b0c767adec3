/*
 * Robolectric tests start MainActivity from scratch and check the version dialogs, sign-in with a
 * good, wrong or empty password, automatic sign-in on the next start, registration and forgot
 * password against the test server. Every launch is added to scenarios, and tearDown closes them
 * all. Helpers act on the activity of the last scenario through current(), because the activity
 * can be recreated while a test runs. Screens are told apart by the destination of the nav host in
 * R.id.nav_host_fragment, and dialogs by Robolectric's latest shown dialog. Tests that send mail
 * then check the server with lastMail.
 */
package hu.braderio.digicsekk.login

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.material.textfield.TextInputLayout
import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.waitFor
import hu.braderio.digicsekk.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in, auto-login, registration, forgot password and the version dialogs, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    /**
     * Every launched scenario is kept, so tearDown can close each one; current() reads the last.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun tearDown() {
        scenarios.forEach { it.close() }
    }

    @Test
    fun versionCheckPassesToLogin() {
        start().waitForScreen(R.id.loginFragment)
    }

    @Test
    fun updatableVersionShowsClosableDialog() {
        // An updatable version must give a cancelable dialog whose Close button lets the app go on
        // to the login screen.
        server.setVersions("20.0.0", "99.0.0")
        val activity = start()
        val dialog = waitForDialog()
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.clickText(activity.getString(R.string.close_text))
        activity.waitForScreen(R.id.loginFragment)
    }

    @Test
    fun forcedVersionShowsDialogThatCannotBeClosed() {
        server.setVersions("99.0.0", "99.0.0")
        val activity = start()
        val dialog = waitForDialog()
        assertFalse(shadowOf(dialog).isCancelable)
        // A forced update's dialog has no Close text anywhere in its view tree, on top of not
        // being cancelable.
        assertFalse(texts(dialog.window!!.decorView).contains(activity.getString(R.string.close_text)))
    }

    @Test
    fun signInReachesMainScreen() {
        start().signIn("demo@example.com", "Demo1234").waitForScreen(R.id.mainFragment)
    }

    @Test
    fun wrongPasswordShowsLoginFailed() {
        val activity = start().signIn("demo@example.com", "Wrong1234")
        waitFor("login failed message") { activity.showsText(R.string.error_login_failed) }
        // The app must stay on the login screen after the failed attempt.
        assertEquals(R.id.loginFragment, activity.screen())
    }

    @Test
    fun emptyPasswordIsRefused() {
        val activity = start().signIn("demo@example.com", "")
        waitFor("empty password error") {
            // An empty password is refused on the form itself: the password field's layout shows
            // the error string.
            activity.findViewById<TextInputLayout>(R.id.login_password_input_layout_TIL).error ==
                activity.getString(R.string.error_empty_password)
        }
    }

    @Test
    fun nextStartSignsInByItself() {
        start().signIn("demo@example.com", "Demo1234").waitForScreen(R.id.mainFragment)
        // removeAt(0) closes the first launch and drops it from the list, so current() and
        // tearDown then see only the second launch.
        scenarios.removeAt(0).close()
        // No form is filled here: reaching the main screen shows that the stored session signed in
        // by itself.
        start().waitForScreen(R.id.mainFragment)
    }

    @Test
    fun registrationIsStoredAndShowsDialog() {
        val activity = openRegistration()
        activity.register("new.user@example.com")
        val dialog = waitForDialog()
        // The dialog must carry the registration title, and the server must have recorded a mail
        // to the new address.
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.reg_dialog_title)))
        assertNotNull(server.lastMail("new.user@example.com"))
    }

    @Test
    fun registeringAnExistingEmailIsRefused() {
        val activity = openRegistration()
        activity.register("demo@example.com")
        waitFor("e-mail exists message") { activity.showsText(R.string.error_email_already_exists) }
    }

    @Test
    fun forgotPasswordSendsResetAndShowsDialog() {
        val activity = openForgotPassword("demo@example.com")
        activity.findViewById<View>(R.id.fpButtonBt).performClick()
        val dialog = waitForDialog()
        // The confirmation dialog is recognised by the forgot-password screen's string among its
        // texts.
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.screen_forgot_password)))
        assertNotNull(server.lastMail("demo@example.com"))
    }

    @Test
    fun forgotPasswordOfUnknownEmailIsRefused() {
        val activity = openForgotPassword("nobody@example.com")
        activity.findViewById<View>(R.id.fpButtonBt).performClick()
        waitFor("e-mail not found error") {
            activity.findViewById<TextInputLayout>(R.id.fp_email_input_layout_TIL).error ==
                activity.getString(R.string.error_email_address_not_found)
        }
        // No mail may have been recorded for an address the server doesn't know.
        assertNull(server.lastMail("nobody@example.com"))
    }

    // ---- helpers ----

    private fun start(): Activity {
        // Launches a new MainActivity, adds it to scenarios and returns its current activity.
        scenarios.add(ActivityScenario.launch(MainActivity::class.java))
        return current()
    }

    private fun openRegistration(): Activity {
        val activity = start().waitForScreen(R.id.loginFragment)
        // clickListenerTxt on the login screen is what leads to registration, which the wait below
        // confirms.
        activity.findViewById<View>(R.id.clickListenerTxt).performClick()
        return activity.waitForScreen(R.id.registrationFragment)
    }

    private fun openForgotPassword(email: String): Activity {
        val activity = start().waitForScreen(R.id.loginFragment)
        // The e-mail typed on the login screen must be carried over into the forgot-password
        // field.
        activity.findViewById<EditText>(R.id.login_email_Et).setText(email)
        activity.findViewById<View>(R.id.login_forgot_password_Tv).performClick()
        activity.waitForScreen(R.id.forgotPasswordFragment)
        assertEquals(email, activity.findViewById<EditText>(R.id.fpEmailEt).text.toString())
        return activity
    }

    private fun Activity.signIn(email: String, password: String): Activity {
        waitForScreen(R.id.loginFragment)
        findViewById<EditText>(R.id.login_email_Et).setText(email)
        findViewById<EditText>(R.id.login_password_Et).setText(password)
        findViewById<View>(R.id.login_button_Bt).performClick()
        return this
    }

    private fun Activity.register(email: String) {
        // The terms are sent with the registration, so they must have loaded first.
        waitFor("terms") { findViewById<TextView>(R.id.regTermsConditionsTv).text.isNotEmpty() }
        findViewById<EditText>(R.id.reg_email_Et).setText(email)
        findViewById<EditText>(R.id.reg_password_Et).setText("Secret123")
        findViewById<EditText>(R.id.reg_re_password_Et).setText("Secret123")
        findViewById<CheckBox>(R.id.reg_accept_all_Cb).isChecked = true
        // The registration submit button has the same id as the login button.
        findViewById<View>(R.id.login_button_Bt).performClick()
    }

    private fun Activity.screen(): Int? =
        ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** Polls the scenario's current activity: the main screen may recreate it (its language). */
    private fun Activity.waitForScreen(id: Int): Activity {
        // Each check reads current() afresh, so a recreated activity is followed. The receiver
        // only supplies the resource name for the label, and callers should go on with the
        // returned activity.
        waitFor("screen ${resources.getResourceEntryName(id)}") { current().screen() == id }
        return current()
    }

    private fun current(): Activity {
        var activity: Activity? = null
        // onActivity runs on the main thread and returns after it, so activity is set on return.
        scenarios.last().onActivity { activity = it }
        return activity!!
    }

    private fun Activity.showsText(id: Int) = texts(window.decorView).contains(getString(id))

    private fun waitForDialog(): Dialog {
        var dialog: Dialog? = null
        // Only the latest dialog is looked at, and only while it is showing; an earlier dialog
        // still open behind it is not found.
        waitFor("dialog") { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; dialog != null }
        return dialog!!
    }

    private fun Dialog.clickText(text: String) {
        // Looks for an exact text match, depth-first, in the dialog's view tree; the !! below
        // fails the test when no view carries the text.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(window!!.decorView)!!.performClick()
    }

    /**
     * Collects the text of every TextView that views() yields under the root.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
