@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import hu.braderio.digicsekk.utils.LinkTouchMovementMethod
import hu.braderio.digicsekk.utils.Util

/** Shows the html text with its links clickable. */
fun TextView.setClickableHtml(html: String) {
    text = Util.formHtml(html)
    movementMethod = LinkTouchMovementMethod()
}

/** Binding adapter: the image shown, or none. */
fun ImageView.setBitmap(bitmap: Bitmap?) {
    setImageBitmap(bitmap)
}
