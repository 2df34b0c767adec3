/*
 * Builds the navigation action from the QR reader to transaction details, which carries one long
 * transactionId. The static factory wraps the id in an action object. Its getArguments puts the id
 * into a fresh Bundle under the same key, and getActionId supplies the fixed action resource, so a
 * navigation call can read both. equals and hashCode take in both the id and the action id.
 */
package hu.braderio.digicsekk.ui.qr;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

import java.util.HashMap;

public class QrReaderFragmentDirections {
  private QrReaderFragmentDirections() {
  }

  public static ActionQrReaderFragmentToTransactionDetailFragment actionQrReaderFragmentToTransactionDetailFragment(
      long transactionId) {
    return new ActionQrReaderFragmentToTransactionDetailFragment(transactionId);
  }

  public static class ActionQrReaderFragmentToTransactionDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionQrReaderFragmentToTransactionDetailFragment(long transactionId) {
      // The id is stored as a boxed Long, and getTransactionId and getArguments unbox it with a
      // (long) cast.
      this.arguments.put("transactionId", transactionId);
    }

    @SuppressWarnings("unchecked")
    public ActionQrReaderFragmentToTransactionDetailFragment setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to it do not reach this
      // object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __outBundle.putLong("transactionId", transactionId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @Override
    public int getActionId() {
      return R.id.action_qrReaderFragment_to_transactionDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQrReaderFragmentToTransactionDetailFragment that = (ActionQrReaderFragmentToTransactionDetailFragment) object;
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
      // Folds the 64-bit id into an int by XOR of its high and low halves, the same way
      // Long.hashCode does. Example: id 5 folds to 5, so the final result is 31*(31+5)+actionId =
      // 1116+actionId.
      result = 31 * result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQrReaderFragmentToTransactionDetailFragment(actionId=" + getActionId() + "){"
          + "transactionId=" + getTransactionId()
          + "}";
    }
  }
}
