/*
 * Each style bundles an optional background drawable, Gravity flags and an all-caps flag;
 * TEXT_BUTTON has no background and centers its text.
 */
package hu.braderio.digicsekk.models.screen

import android.view.Gravity
import hu.braderio.digicsekk.R

enum class TransactionLayoutStyle(
        val background: Int?,
        val gravity: Int,
        val allCaps: Boolean
) {
  FRAMED_BUTTON(R.drawable.selector_framed_button, Gravity.CENTER_VERTICAL or Gravity.START, true),
  TEXT_BUTTON(null, Gravity.CENTER, false)
}
