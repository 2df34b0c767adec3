/*
 * Forces its text to the default bold typeface at the menu item text size, whatever family
 * TypefaceSpan would otherwise apply.
 */
package hu.braderio.digicsekk.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import hu.braderio.digicsekk.R

class CustomTypefaceSpan(private val context: Context?) : TypefaceSpan("") {
    override fun updateMeasureState(paint: TextPaint) {
        val boldTypeface: Typeface = Typeface.DEFAULT_BOLD
        paint.typeface = boldTypeface
        // With a null context the size falls back to 1 pixel.
        paint.textSize = (context?.resources?.getDimensionPixelSize(R.dimen.menu_item_text_size) ?: 1).toFloat()
    }

    /**
     * Same settings as updateMeasureState, so the measured width matches the drawn text.
     */
    override fun updateDrawState(paint: TextPaint) {
        val boldTypeface: Typeface = Typeface.DEFAULT_BOLD
        paint.typeface = boldTypeface
        paint.textSize = (context?.resources?.getDimensionPixelSize(R.dimen.menu_item_text_size) ?: 1).toFloat()
    }
}
