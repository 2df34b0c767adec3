/*
 * Builds the navigation actions that leave the add-card screen: one goes to the card scanner and
 * one to the loyalty program screen. Each carries only its action id and no arguments.
 */
package hu.braderio.digicsekk.ui.lua.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.braderio.digicsekk.R

class AddLoyaltyCardFragmentDirections private constructor() {
  companion object {
    fun actionAddLoyaltyCardFragmentToLoyaltyCardScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addLoyaltyCardFragment_to_loyaltyCardScanFragment)

    fun actionAddLoyaltyCardFragmentToLoyaltyProgramFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addLoyaltyCardFragment_to_loyaltyProgramFragment)
  }
}
