/*
 * Lists the message styles, each bundling the icon drawable, text color and background drawable
 * that MessageView applies.
 */
package hu.braderio.digicsekk.ui.views

import hu.braderio.digicsekk.R

enum class MessageViewType(val icon: Int, val color: Int, val frame: Int) {
    SUCCESS(R.drawable.ic_checkmark, R.color.green_296648, R.drawable.success_background_shape),
    INFO(R.drawable.ic_info, R.color.blue_3484BD, R.drawable.info_background_shape),
    ERROR(R.drawable.ic_error, R.color.red_FE4C49, R.drawable.error_background_shape)
}
