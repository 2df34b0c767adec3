/*
 * Builds the navigation action that opens the billings screen from anywhere in the settings graph,
 * carrying a replyNeeded flag that defaults to false.
 */
package hu.braderio.digicsekk

import android.os.Bundle
import androidx.navigation.NavDirections

class NavSettingsDirections private constructor() {
    data class ActionGlobalBillingsFragment(val replyNeeded: Boolean = false) : NavDirections {
      override val actionId: Int = R.id.action_global_billingsFragment

      override val arguments: Bundle
        get() {
          // A fresh Bundle is built on each read of arguments, so callers never share one
          // instance.
          val result = Bundle()
          result.putBoolean("replyNeeded", this.replyNeeded)
          return result
        }
    }

    companion object {
        fun actionGlobalBillingsFragment(replyNeeded: Boolean  = false): NavDirections =
                ActionGlobalBillingsFragment(replyNeeded)
    }
}
