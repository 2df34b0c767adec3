/*
 * Assembles a Row through chained setters that each return the same builder, then build passes the
 * gathered fields to the Row constructor.
 */
package hu.braderio.digicsekk.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class RowBuilder {
    /**
     * Stays -1 until withRowTitle sets a string resource.
     */
    private var title: Int = -1
    private var value: Any? = null
    /**
     * Stays null unless withRowValueIcon is called, so the built Row then has no icon.
     */
    private var valueIconRes: Int? = null
    private var dividerNeeded: Boolean = true
    /**
     * Builder rows default to non-clickable, while Row's own constructor defaults to clickable.
     */
    private var rowType: RowType = RowType.NON_CLICKABLE
    /**
     * setId must run before build, because reading an unset lateinit property throws.
     */
    private lateinit var id: String

    fun setId(id: String): RowBuilder {
        this.id = id
        return this
    }

    fun withRowTitle(@StringRes messageId: Int): RowBuilder {
        this.title = messageId
        return this
    }

    fun withRowValue(rowValue: Any?): RowBuilder {
        this.value = rowValue
        return this
    }

    fun withRowType(rowType: RowType): RowBuilder {
        this.rowType = rowType
        return this
    }

    fun withRowValueIcon(@DrawableRes rowValueIcon: Int): RowBuilder {
        this.valueIconRes = rowValueIcon
        return this
    }

    fun withDividerNeeded(dividerNeeded: Boolean): RowBuilder {
        this.dividerNeeded = dividerNeeded
        return this
    }

    fun build(): Row {
        return Row(id, title, value, valueIconRes, dividerNeeded, rowType)
    }
}
