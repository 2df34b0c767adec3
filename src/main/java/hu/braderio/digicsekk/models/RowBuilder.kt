package hu.braderio.digicsekk.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class RowBuilder {
    /**
     * Stays -1 unless withRowTitle is called.
     */
    private var title: Int = -1
    private var value: Any? = null
    private var valueIconRes: Int? = null
    private var dividerNeeded: Boolean = true
    /**
     * Defaults to NON_CLICKABLE, unlike Row's own default of CLICKABLE.
     */
    private var rowType: RowType = RowType.NON_CLICKABLE
    /**
     * setId must be called before build, otherwise reading the uninitialised lateinit id throws.
     */
    private lateinit var id: String

    fun setId(id: String): RowBuilder {
        this.id = id
        return this
    }

    fun withRowTitle(@StringRes titleRes: Int): RowBuilder {
        this.title = titleRes
        return this
    }

    fun withRowValue(value: Any?): RowBuilder {
        this.value = value
        return this
    }

    fun withRowType(rowType: RowType): RowBuilder {
        this.rowType = rowType
        return this
    }

    fun withRowValueIcon(@DrawableRes iconRes: Int): RowBuilder {
        this.valueIconRes = iconRes
        return this
    }

    fun withDividerNeeded(needs: Boolean): RowBuilder {
        this.dividerNeeded = needs
        return this
    }

    fun build(): Row {
        return Row(id, title, value, valueIconRes, dividerNeeded, rowType)
    }
}
