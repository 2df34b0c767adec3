/*
 * Groups one row's background color with its field and text resource values.
 */
package hu.braderio.digicsekk.models

data class RowColorStyle(
    val bgColor: Int,
    val fieldBgRes: Int,
    val markedFieldBgRes: Int,
    val textColorRes: Int? = null
)
