/*
 * Builds the navigation action from the payment selection screen to the billings screen, carrying
 * one optional boolean, replyNeeded, that falls back to false. The factory returns an action with
 * an empty map, setReplyNeeded fills it fluently, and getArguments turns the map into the Bundle
 * handed to navigation with the flag written in either case. equals and hashCode combine the flag
 * with the fixed action ID.
 */
package hu.braderio.digicsekk.ui.settings.payment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

import java.util.HashMap;

public class PaymentSelectionFragmentDirections {
  private PaymentSelectionFragmentDirections() {
  }

  public static ActionPaymentSelectionFragmentToBillingsFragment actionPaymentSelectionFragmentToBillingsFragment(
      ) {
    return new ActionPaymentSelectionFragmentToBillingsFragment();
  }

  public static class ActionPaymentSelectionFragmentToBillingsFragment implements NavDirections {
    /**
     * Empty until setReplyNeeded runs; an absent key reads as false everywhere it is used.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentSelectionFragmentToBillingsFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionPaymentSelectionFragmentToBillingsFragment setReplyNeeded(
        boolean replyNeeded) {
      // Returns this so the setter can be chained onto the factory call.
      this.arguments.put("replyNeeded", replyNeeded);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("replyNeeded")) {
        boolean replyNeeded = (boolean) arguments.get("replyNeeded");
        __result.putBoolean("replyNeeded", replyNeeded);
      } else {
        // Writes false explicitly when the flag was never set, so the destination always finds the
        // key.
        __result.putBoolean("replyNeeded", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentSelectionFragment_to_billingsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getReplyNeeded() {
      // Guards the unboxing of a missing key, which would otherwise throw NullPointerException.
      if (!arguments.containsKey("replyNeeded")) {
        return false;
      }
      return (boolean) arguments.get("replyNeeded");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentSelectionFragmentToBillingsFragment that = (ActionPaymentSelectionFragmentToBillingsFragment) object;
      // Key presence counts as well: an action never given a value and one explicitly set to false
      // read the same flag but are not equal.
      if (arguments.containsKey("replyNeeded") != that.arguments.containsKey("replyNeeded")) {
        return false;
      }
      if (getReplyNeeded() != that.getReplyNeeded()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Encodes the flag as 1 or 0 and then mixes in the action ID; with true this gives 31 * (31
      // + 1) + actionId = 992 + actionId.
      result = 31 * result + (getReplyNeeded() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionPaymentSelectionFragmentToBillingsFragment(actionId=").append(getActionId()).append("){");
      sb.append("replyNeeded=").append(getReplyNeeded());
      sb.append("}");
      return sb.toString();
    }
  }
}
