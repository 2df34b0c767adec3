/*
 * Builds the navigation requests that leave the home destination. Three actions carry no arguments
 * and use ActionOnlyNavDirections. Two nested classes carry one argument each, held in a HashMap
 * and turned into a Bundle by getArguments when the navigator asks. equals, hashCode and toString
 * are derived from the argument value together with the action id.
 */
package hu.braderio.digicsekk.ui.home;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavDirections actionHomeFragmentToQrReaderFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_qrReaderFragment);
  }

  public static NavDirections actionHomeFragmentToOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_onBoardFragment);
  }

  public static NavDirections actionHomeFragmentToBraderioLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_braderioLoginFragment);
  }

  /**
   * Returns the concrete class rather than NavDirections, so a caller can chain setTransactionId
   * before navigating.
   */
  public static ActionHomeFragmentToTransactionDetailFragment actionHomeFragmentToTransactionDetailFragment(
      long transactionId) {
    return new ActionHomeFragmentToTransactionDetailFragment(transactionId);
  }

  public static ActionHomeFragmentToLoyaltyCardFragment actionHomeFragmentToLoyaltyCardFragment(
      String loyaltyCard) {
    return new ActionHomeFragmentToLoyaltyCardFragment(loyaltyCard);
  }

  public static class ActionHomeFragmentToTransactionDetailFragment implements NavDirections {
    /**
     * The raw map stores the argument boxed, so a transactionId lives in it as a Long.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToTransactionDetailFragment(long transactionId) {
      this.arguments.put("transactionId", transactionId);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToTransactionDetailFragment setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionId")) {
        // The cast unboxes the stored Long, and the key is always present because the constructor
        // puts it.
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_transactionDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      // Unboxing would throw on a missing key, but both the constructor and the setter always
      // store a value.
      return (long) arguments.get("transactionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToTransactionDetailFragment that = (ActionHomeFragmentToTransactionDetailFragment) object;
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      // Primitive comparison of the unboxed ids, so two requests for the same id are equal even
      // when they hold different Long objects.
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
      // Folds the long's high half into its low half before truncating to an int. For example,
      // 4294967297 has 1 in both halves, their xor is 0, and that value contributes 0.
      result = 31 * result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToTransactionDetailFragment(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + "}";
    }
  }

  public static class ActionHomeFragmentToLoyaltyCardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToLoyaltyCardFragment(String loyaltyCard) {
      // The constructor and the setter both reject null, so the map never holds a null card once
      // an instance exists.
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToLoyaltyCardFragment setLoyaltyCard(String loyaltyCard) {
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
      if (arguments.containsKey("loyaltyCard")) {
        String loyaltyCard = (String) arguments.get("loyaltyCard");
        __result.putString("loyaltyCard", loyaltyCard);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_loyaltyCardFragment;
    }

    @SuppressWarnings("unchecked")
    public String getLoyaltyCard() {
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
      ActionHomeFragmentToLoyaltyCardFragment that = (ActionHomeFragmentToLoyaltyCardFragment) object;
      if (arguments.containsKey("loyaltyCard") != that.arguments.containsKey("loyaltyCard")) {
        return false;
      }
      // Null-safe string equality: two cards are equal by content, not by reference.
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
      // A null card would hash as 0, keeping the hash consistent with the null-safe equals above.
      result = 31 * result + (getLoyaltyCard() != null ? getLoyaltyCard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToLoyaltyCardFragment(actionId=" + getActionId() + "){"
          + "loyaltyCard=" + getLoyaltyCard()
          + "}";
    }
  }
}
