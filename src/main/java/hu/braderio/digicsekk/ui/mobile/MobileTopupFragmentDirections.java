/*
 * Builds the navigation requests that leave the mobile top-up screen: one action carries no
 * arguments and the other carries a transaction id. The id is boxed into a private map and unboxed
 * again when getArguments writes it to the Bundle as a long under "transactionId", the key the
 * destination must read.
 */
package hu.braderio.digicsekk.ui.mobile;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

import java.util.HashMap;

public class MobileTopupFragmentDirections {
  private MobileTopupFragmentDirections() {
  }

  public static NavDirections actionMobileTopupFragmentToNumberPickerFragment() {
    // This action needs no arguments, so only its id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_mobileTopupFragment_to_numberPickerFragment);
  }

  public static ActionMobileTopupFragmentToTransactionDetailFragment actionMobileTopupFragmentToTransactionDetailFragment(
      long transactionId) {
    return new ActionMobileTopupFragmentToTransactionDetailFragment(transactionId);
  }

  public static class ActionMobileTopupFragmentToTransactionDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMobileTopupFragmentToTransactionDetailFragment(long transactionId) {
      // Autoboxed to Long; the casts in getArguments and getTransactionId rely on that boxed type.
      this.arguments.put("transactionId", transactionId);
    }

    public ActionMobileTopupFragmentToTransactionDetailFragment setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_mobileTopupFragment_to_transactionDetailFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionId")) {
        // The constructor always stores this key, so this branch runs for every instance.
        long transactionId = (Long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      // The cast from Object to long unboxes through Long; it depends on the constructor having
      // stored a value, since unboxing a missing entry would fail.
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
      ActionMobileTopupFragmentToTransactionDetailFragment that = (ActionMobileTopupFragmentToTransactionDetailFragment) object;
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
      // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
      // does; for id 5 this term is 5, giving 31*(31+5)+actionId = 1116+actionId.
      result = 31 * result + (int) (getTransactionId() ^ (getTransactionId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMobileTopupFragmentToTransactionDetailFragment(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + "}";
    }
  }
}
