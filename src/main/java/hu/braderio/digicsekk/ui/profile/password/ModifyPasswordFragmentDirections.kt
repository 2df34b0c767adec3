/*
 * Gives the password screen the global billings action by delegating to the settings graph's
 * shared directions, passing replyNeeded through unchanged.
 */
package hu.braderio.digicsekk.ui.profile.password

import androidx.navigation.NavDirections

import hu.braderio.digicsekk.NavSettingsDirections

class ModifyPasswordFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalBillingsFragment(replyNeeded: Boolean = false): NavDirections =
        NavSettingsDirections.actionGlobalBillingsFragment(replyNeeded)
  }
}
