/*
 * Defines the three navigation actions that leave the transaction detail screen: to payment
 * selection with a required long transactionId, to the loyalty card screen with a required
 * non-null String, and to billings with an optional boolean that falls back to false. Each static
 * factory returns a mutable action object whose setters chain and write into a private map.
 * getArguments copies that map into the Bundle passed to navigation, and getActionId gives the
 * fixed route ID. equals and hashCode combine the argument with the action ID, so actions to
 * different screens never compare equal.
 */
package hu.braderio.digicsekk.ui.transactions.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

import java.util.HashMap;

public class TransactionDetailFragmentDirections {
  private TransactionDetailFragmentDirections() {
  }

  /**
   * The id is required here and cannot be omitted.
   */
  public static ActionTransactionDetailFragmentToPaymentSelectionFragment actionTransactionDetailFragmentToPaymentSelectionFragment(
      long transactionId) {
    return new ActionTransactionDetailFragmentToPaymentSelectionFragment(transactionId);
  }

  /**
   * Throws IllegalArgumentException at once if loyaltyCard is null, through the action's
   * constructor.
   */
  public static ActionTransactionDetailFragmentToLoyaltyCardFragment actionTransactionDetailFragmentToLoyaltyCardFragment(
      String loyaltyCard) {
    return new ActionTransactionDetailFragmentToLoyaltyCardFragment(loyaltyCard);
  }

  /**
   * Starts with no flag stored; getArguments then supplies false.
   */
  public static ActionTransactionDetailFragmentToBillingsFragment actionTransactionDetailFragmentToBillingsFragment(
      ) {
    return new ActionTransactionDetailFragmentToBillingsFragment();
  }

  /**
   * Argument map for this action; the constructor stores the id, so the key is present from
   * creation.
   */
  public static class ActionTransactionDetailFragmentToPaymentSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTransactionDetailFragmentToPaymentSelectionFragment(long transactionId) {
      this.arguments.put("transactionId", transactionId);
    }

    @SuppressWarnings("unchecked")
    public ActionTransactionDetailFragmentToPaymentSelectionFragment setTransactionId(
        long transactionId) {
      // Overwrites the id set by the factory and returns this for chaining.
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so in practice the Bundle always carries the
      // id.
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_transactionDetailFragment_to_paymentSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      // Unboxes the stored Long, which the constructor guarantees exists.
      return (long) arguments.get("transactionId");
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
      ActionTransactionDetailFragmentToPaymentSelectionFragment that = (ActionTransactionDetailFragmentToPaymentSelectionFragment) object;
      // Equal only if both hold the key, the ids match and the route IDs match.
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (getTransactionId() != that.getTransactionId()) {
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
      // The id is folded to an int by XOR of its halves and then combined with the action ID; id 1
      // gives 31 * (31 + 1) + actionId = 992 + actionId.
      result = 31 * result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionTransactionDetailFragmentToPaymentSelectionFragment(actionId=").append(getActionId()).append("){");
      sb.append("transactionId=").append(getTransactionId());
      sb.append("}");
      return sb.toString();
    }
  }

  /**
   * Argument map for this action; the non-null checks keep a String under "loyaltyCard" from
   * creation onward.
   */
  public static class ActionTransactionDetailFragmentToLoyaltyCardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTransactionDetailFragmentToLoyaltyCardFragment(
        String loyaltyCard) {
      // Rejects null here because the argument is declared non-null, so later reads never see a
      // null value.
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
    }

    @SuppressWarnings("unchecked")
    public ActionTransactionDetailFragmentToLoyaltyCardFragment setLoyaltyCard(
        String loyaltyCard) {
      // The same non-null rule is applied on every update, not only at creation.
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Passes the stored String through unchanged under the same key.
      if (arguments.containsKey("loyaltyCard")) {
        String loyaltyCard = (String) arguments.get("loyaltyCard");
        __result.putString("loyaltyCard", loyaltyCard);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_transactionDetailFragment_to_loyaltyCardFragment;
    }

    @SuppressWarnings("unchecked")
    public String getLoyaltyCard() {
      // Returns the stored String without a copy; the setters ensure it is non-null.
      return (String) arguments.get("loyaltyCard");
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
      ActionTransactionDetailFragmentToLoyaltyCardFragment that = (ActionTransactionDetailFragmentToLoyaltyCardFragment) object;
      if (arguments.containsKey("loyaltyCard") != that.arguments.containsKey("loyaltyCard")) {
        return false;
      }
      // The null branch is defensive; since both setters reject null, this comes down to
      // String.equals.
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
      // Uses the String hash, or 0 for a null value, before mixing in the action ID.
      result = 31 * result + (getLoyaltyCard() != null ? getLoyaltyCard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionTransactionDetailFragmentToLoyaltyCardFragment(actionId=").append(getActionId()).append("){");
      sb.append("loyaltyCard=").append(getLoyaltyCard());
      sb.append("}");
      return sb.toString();
    }
  }

  /**
   * Argument map that stays empty until setReplyNeeded is called.
   */
  public static class ActionTransactionDetailFragmentToBillingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTransactionDetailFragmentToBillingsFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionTransactionDetailFragmentToBillingsFragment setReplyNeeded(boolean replyNeeded) {
      this.arguments.put("replyNeeded", replyNeeded);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing flag is written as false so the destination always receives the key.
      if (arguments.containsKey("replyNeeded")) {
        boolean replyNeeded = (boolean) arguments.get("replyNeeded");
        __result.putBoolean("replyNeeded", replyNeeded);
      } else {
        __result.putBoolean("replyNeeded", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_transactionDetailFragment_to_billingsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getReplyNeeded() {
      // Avoids unboxing a null value when the flag was never set.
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
      ActionTransactionDetailFragmentToBillingsFragment that = (ActionTransactionDetailFragmentToBillingsFragment) object;
      // An unset flag and an explicit false are not equal, even though both read as false and hash
      // alike.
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
      // true contributes 1 and false 0, and the route ID is then mixed in; false gives 31 * 31 +
      // actionId = 961 + actionId.
      result = 31 * result + (getReplyNeeded() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionTransactionDetailFragmentToBillingsFragment(actionId=").append(getActionId()).append("){");
      sb.append("replyNeeded=").append(getReplyNeeded());
      sb.append("}");
      return sb.toString();
    }
  }
}
