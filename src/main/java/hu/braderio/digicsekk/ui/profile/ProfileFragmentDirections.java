/*
 * Builds the navigation requests that leave the profile screen. Two actions carry no arguments,
 * and three return objects whose private map holds each argument under the Bundle key the
 * destination reads. The loyalty card and phone number must not be null: both their constructors
 * and setters throw IllegalArgumentException on null, so the map never holds null for those keys.
 * The billings action starts with an empty map and supplies false for replyNeeded only when it
 * builds the Bundle or answers the getter. Setters return the same object for chaining.
 */
package hu.braderio.digicsekk.ui.profile;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

import java.util.HashMap;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static NavDirections actionProfileFragmentToModifyPasswordFragment() {
    // No arguments, so only the action id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_modifyPasswordFragment);
  }

  public static ActionProfileFragmentToLoyaltyCardFragment actionProfileFragmentToLoyaltyCardFragment(
      String loyaltyCard) {
    return new ActionProfileFragmentToLoyaltyCardFragment(loyaltyCard);
  }

  public static NavDirections actionProfileFragmentToPaymentEmailsFragment() {
    // No arguments, so only the action id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_paymentEmailsFragment);
  }

  public static ActionProfileFragmentToAddPhoneNumberFragment actionProfileFragmentToAddPhoneNumberFragment(
      String phoneNumber, int from) {
    return new ActionProfileFragmentToAddPhoneNumberFragment(phoneNumber, from);
  }

  /**
   * Takes no parameters because the only argument of this action falls back to false when unset.
   */
  public static ActionProfileFragmentToBillingsFragment actionProfileFragmentToBillingsFragment() {
    return new ActionProfileFragmentToBillingsFragment();
  }

  public static class ActionProfileFragmentToLoyaltyCardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToLoyaltyCardFragment(String loyaltyCard) {
      // The check appears both here and in the setter, so every path that writes the key keeps the
      // non-null rule.
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
    }

    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToLoyaltyCardFragment setLoyaltyCard(
        String loyaltyCard) {
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_profileFragment_to_loyaltyCardFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loyaltyCard")) {
        String loyaltyCard = (String) arguments.get("loyaltyCard");
        __result.putString("loyaltyCard", loyaltyCard);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getLoyaltyCard() {
      // Never null, because every write of this key is checked.
      return (String) arguments.get("loyaltyCard");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToLoyaltyCardFragment that = (ActionProfileFragmentToLoyaltyCardFragment) object;
      if (arguments.containsKey("loyaltyCard") != that.arguments.containsKey("loyaltyCard")) {
        return false;
      }
      if (getLoyaltyCard() != null ? !getLoyaltyCard().equals(that.getLoyaltyCard()) : that.getLoyaltyCard() != null) {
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
      // The card is never null, so the 0 branch is not taken; a card "A" hashes to 65, giving
      // 31*(31+65)+actionId = 2976+actionId.
      result = 31 * result + (getLoyaltyCard() != null ? getLoyaltyCard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToLoyaltyCardFragment(actionId=" + getActionId() + "){"
          + "loyaltyCard=" + getLoyaltyCard()
          + "}";
    }
  }

  public static class ActionProfileFragmentToAddPhoneNumberFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToAddPhoneNumberFragment(String phoneNumber, int from) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      // Autoboxed to Integer with no range check, so any int value is accepted.
      this.arguments.put("from", from);
    }

    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToAddPhoneNumberFragment setPhoneNumber(
        String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToAddPhoneNumberFragment setFrom(int from) {
      this.arguments.put("from", from);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_profileFragment_to_addPhoneNumberFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      }
      if (arguments.containsKey("from")) {
        // The cast unboxes through Integer; the constructor always stores this key, so the value
        // is present.
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    public int getFrom() {
      // Safe to unbox here only because the constructor always stores "from".
      return (int) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToAddPhoneNumberFragment that = (ActionProfileFragmentToAddPhoneNumberFragment) object;
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      // Presence is checked before the value, matching the phoneNumber check above.
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != that.getFrom()) {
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
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      // The int is added directly; for phone "A" and from 2 the result is
      // 31*(31*(31+65)+2)+actionId = 92318+actionId.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToAddPhoneNumberFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", from=" + getFrom()
          + "}";
    }
  }

  public static class ActionProfileFragmentToBillingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so replyNeeded counts as unset until setReplyNeeded is called.
     */
    private ActionProfileFragmentToBillingsFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionProfileFragmentToBillingsFragment setReplyNeeded(boolean replyNeeded) {
      // Autoboxed to Boolean, which the casts in getArguments and getReplyNeeded expect.
      this.arguments.put("replyNeeded", replyNeeded);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_profileFragment_to_billingsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("replyNeeded")) {
        boolean replyNeeded = (boolean) arguments.get("replyNeeded");
        __result.putBoolean("replyNeeded", replyNeeded);
      } else {
        // Writes false when the flag is unset, so the destination always finds the key in the
        // Bundle.
        __result.putBoolean("replyNeeded", (boolean)false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getReplyNeeded() {
      // Unboxes the stored value, or yields the same false default as getArguments when
      // setReplyNeeded was never called.
      if (!arguments.containsKey("replyNeeded")) {
        return false;
      }
      return (boolean) arguments.get("replyNeeded");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToBillingsFragment that = (ActionProfileFragmentToBillingsFragment) object;
      // An unset flag and an explicit false compare unequal here, even though both read as false,
      // because key presence is checked first.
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
      // true adds 1 and false adds 0; unset and explicit false therefore hash alike even though
      // equals separates them.
      result = 31 * result + (getReplyNeeded() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows false for an unset flag, the same value getArguments would send.
      return "ActionProfileFragmentToBillingsFragment(actionId=" + getActionId() + "){"
          + "replyNeeded=" + getReplyNeeded()
          + "}";
    }
  }
}
