@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.ui.ChangeScreenOwnerHolder
import hu.braderio.digicsekk.ui.MainScreenActions
import hu.braderio.digicsekk.ui.views.LuaCardView
import io.reactivex.BackpressureStrategy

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
