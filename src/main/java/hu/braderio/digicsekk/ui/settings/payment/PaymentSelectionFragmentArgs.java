/*
 * Holds the one required long argument, transactionId, for the payment selection screen in a
 * private map keyed by that name. fromBundle reads it out of a navigation Bundle and throws if it
 * is absent, and toBundle writes it back. Builder either starts from a bare id or copies an
 * existing instance, and build snapshots its map into a new object. equals, hashCode and toString
 * read the value through getTransactionId, so they rely on the key being present, which every
 * construction path here guarantees.
 */
package hu.braderio.digicsekk.ui.settings.payment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentSelectionFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to its boxed value; the only key used is "transactionId", stored as a
   * Long.
   */
  private final HashMap arguments = new HashMap();

  private PaymentSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than sharing the map, so later Builder changes do not reach an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentSelectionFragmentArgs fromBundle(Bundle bundle) {
    PaymentSelectionFragmentArgs __result = new PaymentSelectionFragmentArgs();
    // The class loader is set before any read so that values needing app classes could be
    // unparcelled; a long does not need it.
    bundle.setClassLoader(PaymentSelectionFragmentArgs.class.getClassLoader());
    // A missing key throws instead of defaulting because the argument has no declared default
    // value; a present key is read with getLong and boxed into the map.
    if (bundle.containsKey("transactionId")) {
      long transactionId;
      transactionId = bundle.getLong("transactionId");
      __result.arguments.put("transactionId", transactionId);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    PaymentSelectionFragmentArgs that = (PaymentSelectionFragmentArgs) object;
    // Compares key presence first, then the unboxed values.
    if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
      return false;
    }
    if (getTransactionId() != that.getTransactionId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public long getTransactionId() {
    // Unboxes the stored Long; an absent key would make this throw NullPointerException, but
    // fromBundle and both Builder constructors store it first.
    return (long) arguments.get("transactionId");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR of its high and low halves; for id 4294967297 (2^32 +
    // 1) the halves are 1 and 1, giving 0, so the result is 31 * 1 + 0 = 31.
    result = 31 * result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, so passing this Bundle back through fromBundle yields an
    // equal instance.
    if (arguments.containsKey("transactionId")) {
      long transactionId = (long) arguments.get("transactionId");
      __result.putLong("transactionId", transactionId);
    }
    return __result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PaymentSelectionFragmentArgs{");
    sb.append("transactionId=").append(getTransactionId());
    sb.append("}");
    return sb.toString();
  }

  /**
   * Mutable staging for the argument; setTransactionId overwrites the single key, and build can be
   * called repeatedly, each call producing an independent copy.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(PaymentSelectionFragmentArgs original) {
      // Reads the other instance's private map directly and copies its entries, so edits here
      // leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long transactionId) {
      this.arguments.put("transactionId", transactionId);
    }

    public PaymentSelectionFragmentArgs build() {
      PaymentSelectionFragmentArgs result = new PaymentSelectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }
  }
}
