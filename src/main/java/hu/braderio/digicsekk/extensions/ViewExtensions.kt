@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.utils.LinkTouchMovementMethod
import hu.braderio.digicsekk.utils.Util

// The common UI extensions of the screens, and the binding adapters that the generated bindings
// call through ExtensionsKt (other areas' extension files join the same facade with
// @file:JvmName("ExtensionsKt") and @file:JvmMultifileClass).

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
