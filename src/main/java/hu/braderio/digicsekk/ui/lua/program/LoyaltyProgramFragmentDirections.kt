/*
 * Builds the navigation actions that leave the loyalty program screen. Two destinations take no
 * data and use plain action-only directions. The fullscreen card destination carries the card
 * number in its argument bundle. Callers use the companion factories, since the outer class has a
 * private constructor.
 */
package hu.braderio.digicsekk.ui.lua.program

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.braderio.digicsekk.R

public class LoyaltyProgramFragmentDirections private constructor() {
  public data class ActionLoyaltyProgramFragmentToLoyaltyCardFullscreenFragment(
    public val cardNumber: String
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_loyaltyProgramFragment_to_loyaltyCardFullscreenFragment

    /**
     * Every read builds a new Bundle. The key "cardNumber" is the name the receiving side looks
     * the value up by.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  public companion object {
    public fun actionLoyaltyProgramFragmentToDiscountsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loyaltyProgramFragment_to_discountsFragment)

    public fun actionLoyaltyProgramFragmentToLoyaltyCardFullscreenFragment(cardNumber: String):
        NavDirections = ActionLoyaltyProgramFragmentToLoyaltyCardFullscreenFragment(cardNumber)

    public fun actionLoyaltyProgramFragmentToLoyaltyPointsHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loyaltyProgramFragment_to_loyaltyPointsHistoryFragment)
  }
}
