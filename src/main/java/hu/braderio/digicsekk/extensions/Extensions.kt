package hu.braderio.digicsekk.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonParser
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.IBindableAdapter
import hu.braderio.digicsekk.databinding.ViewCustomerAddressBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.models.Customer
import hu.braderio.digicsekk.models.Error
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.ui.ChangeScreenOwnerHolder
import hu.braderio.digicsekk.ui.MainScreenActions
import hu.braderio.digicsekk.ui.views.LuaCardView
import hu.braderio.digicsekk.ui.views.MessageView
import hu.braderio.digicsekk.ui.views.MessageViewType
import hu.braderio.digicsekk.utils.FileUtil
import hu.braderio.digicsekk.utils.LinkTouchMovementMethod
import hu.braderio.digicsekk.utils.Util
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

/**
 * The server's error answer, {"errorMessage":"CODE"}, read from an error body; null when the body
 * holds no such JSON. Reads the body, so it can be read once only.
 */
fun ResponseBody.getError(): Error? = try {
    JsonParser.parseString(string()).asJsonObject.get("errorMessage")
        ?.takeIf { it.isJsonPrimitive }?.asString?.let { Error(it) }
} catch (e: Exception) {
    null
}

@JvmName("getErrorOf")
fun getError(body: ResponseBody): Error? = body.getError()

val ResponseBody.error: Error?
    @JvmName("errorOf") get() = getError()

/**
 * Decodes this base64 text into fileName in the cache folder (which the FileProvider shares) on
 * an io thread.
 */
fun String.writeBase64ToDiskAsync(context: Context, fileName: String): Observable<File> =
    Observable.fromCallable {
        FileUtil.decodeBase64StringAndCreateFile(File(context.cacheDir, fileName).path, this)
            ?: throw IOException("Failed to write $fileName")
    }.subscribeOn(Schedulers.io())

@JvmName("getStringOf")
fun getString(binding: ViewDataBinding, @StringRes id: Int): String = binding.root.context.getString(id)

/** Shows the bound message as an info message; a null message leaves the view as it is. */
fun MessageView.setupWithMessage(message: String?) = setMessage(message, MessageViewType.INFO)

/** The toolbar of the screen's shell, if it shows one. */
val Activity.toolbar: Toolbar?
    get() = findViewById(R.id.toolbar)

/** The activity that decides whether the screen may be left, if it is one. */
fun Fragment.requireChangeScreenOwnerHolder(): ChangeScreenOwnerHolder? = activity as? ChangeScreenOwnerHolder

/** Asks the activity, if it takes main-screen actions, to open the route ("LUA", "HELP", ...). */
fun Activity.navigate(route: String) {
    (this as? MainScreenActions)?.navigate(route)
}

/** Pops the back stack down to the current destination, or off it when inclusive. */
fun NavController.popBackStackFromCurrentDestination(inclusive: Boolean): Boolean =
    currentDestination?.let { popBackStack(it.id, inclusive) } ?: false

/** Asks the fragment's activity, if it takes main-screen actions, to colour the status bar. */
fun applyStatusBarColor(fragment: Fragment, color: Int) {
    (fragment.activity as? MainScreenActions)?.applyStatusBarColor(color)
}

/** Shows the base64-encoded picture, or none when it can't be decoded. */
fun ImageView.setBase64Image(base64: String?) {
    val bytes = base64?.let { runCatching { Base64.decode(it, Base64.DEFAULT) }.getOrNull() }
    setImageBitmap(bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
}

/** A use case found no signed-in user: handled like an invalid refresh token, which signs out. */
fun Events.Companion.handleGlobal() = Events.postEvent(InvalidRefreshTokenEvent())

/** Binding adapter: the loyalty card's barcode shows the content, or "not available". */
fun LuaCardView.setBarcodeContent(content: String?) = setContent(content)

/** Hands a service's RxJava 2 result to the RxJava 3 repositories. */
fun <T : Any> io.reactivex.Maybe<T>.toV3(): io.reactivex.rxjava3.core.Maybe<T> =
    io.reactivex.rxjava3.core.Maybe.fromPublisher(toFlowable())

/** Hands a service's RxJava 2 result to the RxJava 3 repositories; the first item is taken. */
fun <T : Any> io.reactivex.Observable<T>.toV3(): io.reactivex.rxjava3.core.Maybe<T> =
    io.reactivex.rxjava3.core.Maybe.fromPublisher(take(1).toFlowable(BackpressureStrategy.LATEST))

// Members of the profile screens and the binding adapters of their layouts.

/** Hands the loaded rows to the list's adapter; rows stay as they are while loading or failed. */
fun RecyclerView.setLiveData(liveData: LiveData<Resource<List<Row>>>?) {
    val resource = liveData?.value ?: return
    if (resource.status == Status.SUCCESS) {
        @Suppress("UNCHECKED_CAST")
        (adapter as? IBindableAdapter<Row>)?.submitList(resource.data?.toMutableList())
    }
}

/** Shown only while the resource is in error. */
fun View.showOnError(liveData: LiveData<out Resource<*>>?) {
    visibility(liveData?.value?.status == Status.ERROR)
}

/** Shows an HTML text whose links are styled as links. */
fun TextView.setTextAsHtmlLinkStyle(html: String?) {
    text = Util.formHtml(html)
}

/** The phone number of a picked contact, with only its digits and a leading plus kept. */
fun getPhoneNumber(uri: Uri, context: Context): String? =
    context.contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.filter { it.isDigit() || it == '+' } else null
        }

/** Lists the stored addresses as rows; tapping one hands it to [onPicked]. */
fun LinearLayout.setupCustomerAddressList(addresses: List<Customer>, onPicked: (Customer) -> Unit) {
    removeAllViews()
    addresses.forEach { customer ->
        val row = ViewCustomerAddressBinding.inflate(LayoutInflater.from(context), this, true)
        row.customer = customer
        row.executePendingBindings()
        row.root.setOnSingleClickListener { onPicked(customer) }
    }
}

/** Shows the html text with its links clickable. */
fun TextView.setClickableHtml(html: String) {
    text = Util.formHtml(html)
    movementMethod = LinkTouchMovementMethod()
}

/** Binding adapter: the image shown, or none. */
fun ImageView.setBitmap(bitmap: Bitmap?) {
    setImageBitmap(bitmap)
}

/** A string resource read through the binding's root context. */
fun ViewDataBinding.getString(@StringRes id: Int): String = root.context.getString(id)

// The common UI extensions of the screens, and the binding adapters that the generated bindings
// call through ExtensionsKt.

private const val SINGLE_CLICK_INTERVAL_MS = 600L

/** A click listener that ignores the clicks following an accepted one within a short interval. */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    var lastClick = -SINGLE_CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick = now
            listener(view)
        }
    }
}

fun hideKeyboard(context: Context?, view: View?) {
    val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    view?.let { manager?.hideSoftInputFromWindow(it.windowToken, 0) }
}

fun Activity.hideKeyboard() = hideKeyboard(this, currentFocus ?: window?.decorView)

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * Navigates only when the current destination knows the action or destination, so a second tap
 * or a late event after leaving the screen does nothing instead of crashing.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        Log.w("navigateSafe", "No route to ${resId} from ${currentDestination}", e)
    }
}

fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateSafe(directions.actionId, directions.arguments, navOptions)

@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, @IdRes resId: Int) = navController.navigateSafe(resId)

/** The title is shown by the toolbar's own title view (R.id.toolbar_title). */
fun Activity.setToolbarTitle(title: CharSequence?) {
    findViewById<TextView>(R.id.toolbar_title)?.text = title
}

@JvmName("setToolbarTitleOf")
fun setToolbarTitle(activity: Activity, title: CharSequence?) = activity.setToolbarTitle(title)

fun Snackbar.maxLines(lines: Int): Snackbar {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = lines
    return this
}

fun Snackbar.backgroundColor(@ColorRes color: Int): Snackbar {
    view.setBackgroundColor(ContextCompat.getColor(context, color))
    return this
}

/** How far the bottom of the content lies below the visible area (0 at the bottom). */
fun NestedScrollView.lastElementDelta(): Int {
    val last = getChildAt(childCount - 1) ?: return 0
    return (last.bottom + paddingBottom - (height + scrollY)).coerceAtLeast(0)
}

fun NestedScrollView.scrollToBottom() {
    val last = getChildAt(childCount - 1) ?: return
    smoothScrollTo(0, last.bottom + paddingBottom - height)
}

// Binding adapters

/** Shown while the resource loads, gone otherwise. */
fun View.updateVisibility(liveData: LiveData<out Resource<*>>?) {
    visibility = if (liveData?.value?.status == Status.LOADING) View.VISIBLE else View.GONE
}

fun View.visibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hideBy(hidden: Boolean) = visibility(!hidden)

/**
 * Shows the consent text of the loaded term whose type the view is tagged with, its link leading
 * to the term; nothing changes while no such term is loaded.
 */
fun TextView.updateTerm(liveData: LiveData<Resource<List<Term>>>?) {
    val term = liveData?.value?.data?.firstOrNull { it.termType.name == tag } ?: return
    text = Util.formHtml(
        when (term.termType) {
            TermType.ASZF -> context.getString(R.string.reg_terms_and_conditions_text, term.htmlUrl)
            TermType.AT -> context.getString(R.string.reg_private_policy_text, term.htmlUrl)
            TermType.DM -> context.getString(R.string.reg_simple_dm_text, term.htmlUrl)
        }
    )
    movementMethod = LinkTouchMovementMethod()
}
