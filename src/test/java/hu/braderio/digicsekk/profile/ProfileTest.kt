/*
 * Robolectric tests sign in through the login screen, open the profile from the drawer and work
 * each profile sub-screen. They then read back what the server stored through a separate sign-in
 * in serverUser. Navigation is nested: the activity's nav host shows a fragment whose
 * drawerNavFragment host holds the profile screens. drawerHost and currentDestination reach into
 * that inner host, and binding() fetches the data binding of whichever fragment it shows. The
 * activity property reads the scenario afresh each time, because the activity is created again
 * when the user's language is applied. Dialogs go through Robolectric's latest dialog, with the
 * main looper idled around button clicks.
 */
package hu.braderio.digicsekk.profile

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hu.braderio.digicsekk.BackendRule
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.ProfileAdapter
import hu.braderio.digicsekk.databinding.AddPhoneNumberFragmentBinding
import hu.braderio.digicsekk.databinding.BillingsFragmentBinding
import hu.braderio.digicsekk.databinding.FragmentPaymentEmailsBinding
import hu.braderio.digicsekk.databinding.LoyaltyCardFragmentBinding
import hu.braderio.digicsekk.databinding.MobileVerificationFragmentBinding
import hu.braderio.digicsekk.databinding.ModifyPasswordFragmentBinding
import hu.braderio.digicsekk.ui.MainActivity
import hu.braderio.digicsekk.ui.profile.ProfileViewModel.ProfileIds
import hu.braderio.digicsekk.waitFor
import hu.braderio.digicsekk.views
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import java.time.Duration

/** The profile jobs, signed in through the login screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    /**
     * Set by openProfile; stop closes it only if a test got that far.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** The activity now shown (it is created again when the user's language is applied). */
    private val activity: MainActivity
        get() {
            var current: MainActivity? = null
            // onActivity runs on the main thread and returns after it, so current is set here.
            scenario.onActivity { current = it }
            return current!!
        }

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
    }

    @Test
    fun profileShowsTheUsersDataFromTheServer() {
        openProfile("demo@example.com", "Demo1234")
        // currentList holds the rows the ProfileAdapter last received, each keyed by a ProfileIds
        // name.
        val rows = (find<RecyclerView>(R.id.profileRv).adapter as ProfileAdapter).currentList
        assertEquals("demo@example.com", rows.first { it.id == ProfileIds.EMAIL.name }.value)
        assertTrue(rows.any { it.id == ProfileIds.MOBILE_NUMBER.name })
    }

    @Test
    fun paymentEmailIsStored() {
        openProfile("demo@example.com", "Demo1234")
        // openRow taps the payment e-mail row and returns the binding of the screen it opened.
        val b = openRow<FragmentPaymentEmailsBinding>(ProfileIds.PAYMENT_EMAIL, R.id.paymentEmailsFragment)
        b.paymentEmailSecondaryEmailCb.isChecked = true
        b.paymentEmailSecondaryEmailEt.setText("pay@example.com")
        b.saveButton.performClick()
        // Saving must return to the profile. The server must then hold the address as
        // simplePayEmail, and the toolbar must be shown again.
        waitFor("profile again") { currentDestination() == R.id.profileFragment }
        assertEquals("pay@example.com", serverUser("demo@example.com", "Demo1234")!!["simplePayEmail"].asString)
        assertTrue(find<Toolbar>(R.id.toolbar).isShown)
    }

    @Test
    fun loyaltyCardNumberIsCheckedAndStored() {
        openProfile("demo@example.com", "Demo1234")
        val b = openRow<LoyaltyCardFragmentBinding>(ProfileIds.LOYALTY_CARD, R.id.loyaltyCardFragment)
        // A dashed number is refused with the card error; a plain eight-digit one is then accepted
        // through the same save button.
        b.cardNumberValueEt.setText("1234-5678")
        b.saveButton.performClick()
        waitFor("card number error") { shown(R.string.error_loyalty_card_not_valid_text) }
        b.cardNumberValueEt.setText("21234567")
        b.saveButton.performClick()
        waitFor("profile again") { currentDestination() == R.id.profileFragment }
        assertEquals("21234567", serverUser("demo@example.com", "Demo1234")!!["postLoyaltyCardNumber"].asString)
        assertTrue(find<Toolbar>(R.id.toolbar).isShown)
    }

    @Test
    fun billingDataWithACityFromTheServerIsStored() {
        openProfile("demo@example.com", "Demo1234")
        val b = openRow<BillingsFragmentBinding>(ProfileIds.BILLINGS, R.id.billingsFragment)
        // The form is filled from the server first; waiting for the stored name keeps the test
        // from typing into a form that is still loading.
        waitFor("billing name") { b.billingsNameValueET.text.toString() == "Demo User" }
        // An emptied name must raise the name field's error before anything is saved.
        b.billingsNameValueET.setText("")
        b.saveButton.performClick()
        waitFor("name error") { b.billingsName.error != null }
        b.billingsNameValueET.setText("Demo Kft.")
        // The city comes from the server's list by its postal code (typing into the city field
        // would run the suggestion filter, which Robolectric runs on the main thread).
        b.billingsZipValueET.setText("4024")
        // The editor action on the postal code is what asks for its city. Per the asserts, 4024
        // gives Debrecen with city id 2.
        b.billingsZipValueET.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        waitFor("city of the zip") { b.billingsCityValueAT.text.toString() == "Debrecen" }
        b.saveButton.performClick()
        waitFor("profile again") { currentDestination() == R.id.profileFragment }
        val user = serverUser("demo@example.com", "Demo1234")!!
        assertEquals("Demo Kft.", user["billingName"].asString)
        assertEquals("Debrecen", user["billingCityName"].asString)
        assertEquals(2L, user["billingCityId"].asLong)
    }

    @Test
    fun passwordIsChangedAndAWrongOldOneShowsTheServersAnswer() {
        openProfile("demo@example.com", "Demo1234")
        val b = openRow<ModifyPasswordFragmentBinding>(ProfileIds.CHANGE_PASSWORD, R.id.modifyPasswordFragment)
        // send fills both new-password fields with the same value, so only the old password
        // decides the answer.
        fun send(old: String) {
            b.modifyOldPasswordValueEt.setText(old)
            b.modifyNewPasswordValueEt.setText("Newpass123")
            b.modifyNewPasswordAgainValueEt.setText("Newpass123")
            b.saveButton.performClick()
        }
        send("Wrong1234")
        // The server's refusal of the old password shows up as the old-password field's error.
        waitFor("old password error") { b.modifyOldPasswordTIL.error == activity.getString(R.string.error_old_password_is_not_correct) }
        send("Demo1234")
        waitFor("success dialog") { shown(R.string.change_password_success_message) }
        clickDialogButton(R.string.ok_text)
        waitFor("profile again") { currentDestination() == R.id.profileFragment }
        // The new password must now sign in on the server.
        assertNotNull(serverUser("demo@example.com", "Newpass123"))
        assertTrue(find<Toolbar>(R.id.toolbar).isShown)
    }

    @Test
    fun phoneNumberGetsTheServersCodeAndIsVerified() {
        openProfile("demo@example.com", "Demo1234")
        val b = openRow<AddPhoneNumberFragmentBinding>(ProfileIds.MOBILE_NUMBER, R.id.addPhoneNumberFragment)
        // The number is typed without its country code. The server stores it as 36301234567, and
        // the profile later shows it as +36 30 123 4567.
        b.phoneInputEt.text = "301234567"
        b.saveButton.performClick()
        waitFor("verification screen") { currentDestination() == R.id.mobileVerificationFragment }
        // lastVerificationCode reads the code the server issued, so the right code is known before
        // typing.
        val code = server.lastVerificationCode()
        // The dialog shown on the verification screen is closed with OK before the code is typed.
        clickDialogButton(R.string.ok_text)
        val v = binding<MobileVerificationFragmentBinding>()
        // The wrong code is whichever of the two six-digit strings differs from the real one, so
        // it can never match by chance.
        v.codeValueEt.setText(if (code == "111111") "222222" else "111111")
        v.saveButton.performClick()
        waitFor("code error") { shown(R.string.error_code_not_valid) }
        // The server must not yet mark the number as validated after the wrong code.
        assertFalse(serverUser("demo@example.com", "Demo1234")!!["mobileValidated"].asBoolean)
        v.codeValueEt.setText(code)
        v.saveButton.performClick()
        waitFor("success dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val user = serverUser("demo@example.com", "Demo1234")!!
        assertEquals("36301234567", user["mobileNumber"].asString)
        assertTrue(user["mobileValidated"].asBoolean)
        clickDialogButton(R.string.ok_text)
        // Closing the success dialog may leave the verification screen open; one back press then
        // returns to the profile.
        if (currentDestination() != R.id.profileFragment) activity.onBackPressedDispatcher.onBackPressed()
        waitFor("verified number in the profile") {
            currentDestination() == R.id.profileFragment && (find<RecyclerView>(R.id.profileRv).adapter as ProfileAdapter)
                .currentList.any { it.id == ProfileIds.MOBILE_NUMBER.name && it.value == "+36 30 123 4567" }
        }
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndReturnsToLogin() {
        openProfile("other@example.com", "Other1234")
        // The delete option is sent straight to the shown fragment's onOptionsItemSelected rather
        // than through the toolbar menu.
        activity.onOptionsItemSelectedFor(R.id.profile_delete)
        // Confirms the question dialog.
        clickDialogButton(R.string.yes_text)
        waitFor("deleted dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && shown(R.string.profile_delete_success_message) }
        clickDialogButton(R.string.ok_text)
        // After deletion, the outer nav host, not the drawer one, must show the login screen.
        waitFor("login screen") { Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.loginFragment }
        // serverUser gives null because sign-in for the deleted user now fails.
        assertNull(serverUser("other@example.com", "Other1234"))
    }

    @Test
    fun withBraderioOnTheAccountIsNotDeleted() {
        openProfile("demo@example.com", "Demo1234")
        activity.onOptionsItemSelectedFor(R.id.profile_delete)
        // For this user, delete shows the partner dialog instead, and the account must stay on the
        // server.
        waitFor("partner dialog") { shown(R.string.profile_braderio_dialog_before_delete) }
        assertNotNull(serverUser("demo@example.com", "Demo1234"))
    }

    // helpers

    private fun openProfile(email: String, password: String) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The null-safe lookup lets the wait pass only once the login form is in the layout.
        waitFor("login screen") { activity.findViewById<View>(R.id.login_email_Et) != null }
        activity.findViewById<TextInputEditText>(R.id.login_email_Et).setText(email)
        activity.findViewById<TextInputEditText>(R.id.login_password_Et).setText(password)
        activity.findViewById<View>(R.id.login_button_Bt).performClick()
        // Once the drawer exists, its profile item is run directly, without opening the drawer.
        waitFor("drawer") { activity.findViewById<NavigationView>(R.id.nav_view) != null }
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.profileFragment, 0)
        // More than one row means the list has been filled; an absent RecyclerView or adapter
        // counts as zero.
        waitFor("profile rows") { (activity.findViewById<RecyclerView>(R.id.profileRv)?.adapter?.itemCount ?: 0) > 1 }
    }

    private fun <T : ViewDataBinding> openRow(id: ProfileIds, destination: Int): T {
        val rv = find<RecyclerView>(R.id.profileRv)
        // position is -1 when no row has that id.
        val position = (rv.adapter as ProfileAdapter).currentList.indexOfFirst { it.id == id.name }
        // The row is scrolled to, and its holder is waited for, because RecyclerView binds only
        // rows in view; the click on its itemView opens the row's screen.
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor("row's screen") { currentDestination() == destination }
        return binding()
    }

    /**
     * Goes from the outer nav host, to its shown fragment, to drawerNavFragment inside it; each !!
     * fails when the signed-in shell isn't shown.
     */
    private fun drawerHost(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.drawerNavFragment)!!

    private fun currentDestination() = Navigation.findNavController(activity, R.id.drawerNavFragment).currentDestination?.id

    private fun <T : ViewDataBinding> binding(): T {
        waitFor("screen's view") { drawerHost().childFragmentManager.primaryNavigationFragment?.view != null }
        // getBinding returns the binding already attached to the shown fragment's root view; !!
        // fails when that view has none.
        return DataBindingUtil.getBinding(drawerHost().childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    private fun MainActivity.onOptionsItemSelectedFor(id: Int) {
        // The shown fragment must be resumed before its handler is called.
        waitFor("resumed screen") { drawerHost().childFragmentManager.primaryNavigationFragment?.let { f -> f.isResumed } == true }
        // A RoboMenuItem carrying only the id is passed to the fragment's handler.
        val menu = org.robolectric.fakes.RoboMenuItem(id)
        drawerHost().childFragmentManager.primaryNavigationFragment!!.onOptionsItemSelected(menu)
    }

    private fun textViews(root: View): List<TextView> = views(root).filterIsInstance<TextView>()

    /**
     * The latest dialog's window, if it is showing, comes first, then the activity's; shown
     * searches both.
     */
    private fun openWindows(): List<View> = listOfNotNull(
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView, activity.window.decorView
    )

    /**
     * Matches a TextView whose text exactly equals the string for the id in the current activity's
     * language.
     */
    private fun shown(text: Int) = openWindows().any { w -> textViews(w).any { it.text.toString() == activity.getString(text) } }

    private fun clickDialogButton(text: Int) {
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The main looper is moved a second ahead first, so delayed work has run before the button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The button is found by its exact text among the dialog's TextViews; first() fails when
        // none matches.
        textViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == activity.getString(text) }.performClick()
        // Idling afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user as the server holds it, read with a fresh sign-in; null when the sign-in fails. */
    private fun serverUser(email: String, password: String): JsonObject? {
        // Signs in on a separate OkHttp client, then fetches users/{id} with the access token it
        // got back.
        val http = OkHttpClient()
        val body = """{"email":"$email","password":"$password","appVersion":"20.4.4","appType":"Android"}"""
        val login = http.newCall(Request.Builder().url(server.baseUrl() + "login")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
        // A failed sign-in, for a deleted user or an old password, gives null after the response
        // is closed.
        if (!login.isSuccessful) return null.also { login.close() }
        val answer = JsonParser.parseString(login.body!!.string()).asJsonObject
        val id = answer["user"].asJsonObject["id"].asLong
        val user = http.newCall(Request.Builder().url(server.baseUrl() + "users/$id")
            .header("Authorization", "Bearer " + answer["accessToken"].asString).build()).execute()
        // The user response is parsed without a status check.
        return JsonParser.parseString(user.body!!.string()).asJsonObject
    }
}
