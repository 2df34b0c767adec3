/*
 * Clickable text span that draws in a given colour, or in a fixed gray while isPressed is true,
 * and never underlines. Its own onClick does nothing.
 */
package hu.braderio.digicsekk.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import hu.braderio.digicsekk.R

class TouchableSpan(context: Context, @ColorRes normalColorRes: Int = R.color.black) : ClickableSpan() {
    /**
     * Resolved lazily on first draw, using the context captured by the constructor.
     */
    private val normalColor: Int by lazy {
        ContextCompat.getColor(context, normalColorRes)
    }
    private val pressedColor: Int by lazy {
        ContextCompat.getColor(context, R.color.gray_cccccc)
    }
    /**
     * Changing this only affects the next draw. Setting it does not redraw the text itself.
     */
    var isPressed = false

    override fun onClick(view: View) {}

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = if (isPressed) pressedColor else normalColor
        ds.isUnderlineText = false
    }
}
