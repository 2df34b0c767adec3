/*
 * Each companion function wraps one navigation action id in ActionOnlyNavDirections, with no
 * arguments; the private constructor leaves the companion as the only entry.
 */
package hu.braderio.digicsekk.ui.lua

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.braderio.digicsekk.R

class LuaFragmentDirections private constructor() {
  companion object {
    fun actionLuaFragmentToAddLoyaltyCardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_luaFragment_to_addLoyaltyCardFragment)

    fun actionLuaFragmentToDiscountsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_luaFragment_to_discountsFragment)

    fun actionLuaFragmentToLoyaltyProgramFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_luaFragment_to_loyaltyProgramFragment)
  }
}
