/*
 * Describes one list row and turns its title and value into display text; the row type defaults to
 * clickable.
 */
package hu.braderio.digicsekk.models

import android.content.Context
import androidx.annotation.StringRes

data class Row(
    val id: String,
    @StringRes val name: Int,
    val value: Any?,
    val icon: Int?,
    val dividerNeeded: Boolean,
    var type: RowType = RowType.CLICKABLE,
) {
    fun getTitleString(context: Context): String =
        context.getString(name)

    /**
     * An Int value is tried as a string resource, any other non-null value uses toString, and a
     * null or failing lookup gives an empty string.
     */
    fun getValueString(context: Context): String {
        if (value is Int) {
            try {
                return context.getString(value)
            } catch (e: Exception) {
                // not a valid string resource: fall back to an empty value
            }
        } else if (value != null) {
            return value.toString()
        }
        return ""
    }
}
