/*
 * Builds the navigation action from the bulk payment screen to billings. The data class holds
 * replyNeeded and, each time arguments is read, packs it into a new Bundle under the key
 * "replyNeeded". The companion factory is the entry point that callers use.
 */
package hu.braderio.digicsekk.ui.transactions.bulk

import android.os.Bundle

import androidx.navigation.NavDirections

import hu.braderio.digicsekk.R

class BulkPaymentFragmentDirections private constructor() {
  public data class ActionBulkPaymentFragmentToBillingsFragment(
    public val replyNeeded: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bulkPaymentFragment_to_billingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("replyNeeded", this.replyNeeded)
        return result
      }
  }

  public companion object {
    public fun actionBulkPaymentFragmentToBillingsFragment(replyNeeded: Boolean = false):
        NavDirections = ActionBulkPaymentFragmentToBillingsFragment(replyNeeded)
  }
}
