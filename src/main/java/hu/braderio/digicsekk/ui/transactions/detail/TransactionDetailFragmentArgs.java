/*
 * Carries the required long transactionId argument of the transaction detail screen in a private
 * map under that key. fromBundle pulls the id from the incoming Bundle and rejects a Bundle
 * without it, while toBundle does the reverse. Builder, seeded with an id or an existing instance,
 * collects changes and build copies its map into a fresh object. getTransactionId, which equals,
 * hashCode and toString all call, unboxes the stored Long, so it depends on the key that every
 * constructor path stores.
 */
package hu.braderio.digicsekk.ui.transactions.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TransactionDetailFragmentArgs implements NavArgs {
  /**
   * Single entry at most, "transactionId" mapped to a boxed Long.
   */
  private final HashMap arguments = new HashMap();

  private TransactionDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TransactionDetailFragmentArgs(HashMap argumentsMap) {
    // Takes a copy so the Builder can keep changing its own map after build.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TransactionDetailFragmentArgs fromBundle(Bundle bundle) {
    TransactionDetailFragmentArgs __result = new TransactionDetailFragmentArgs();
    // The class loader is assigned before reading; a primitive long does not depend on it.
    bundle.setClassLoader(TransactionDetailFragmentArgs.class.getClassLoader());
    // There is no default for this argument, so a Bundle without the key is rejected with
    // IllegalArgumentException instead of yielding 0.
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
    TransactionDetailFragmentArgs that = (TransactionDetailFragmentArgs) object;
    // Two instances match only when both hold the key and the ids are equal.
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
    // Unboxing a missing entry would throw NullPointerException; no public path produces an
    // instance without it.
    return (long) arguments.get("transactionId");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the long like Long.hashCode; id 5 has a zero high half, so 5 ^ 0 = 5 and the result
    // is 31 + 5 = 36.
    result = 31 * result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is copied only if present, which keeps toBundle and fromBundle symmetric for any
    // stored id.
    if (arguments.containsKey("transactionId")) {
      long transactionId = (long) arguments.get("transactionId");
      __result.putLong("transactionId", transactionId);
    }
    return __result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("TransactionDetailFragmentArgs{");
    sb.append("transactionId=").append(getTransactionId());
    sb.append("}");
    return sb.toString();
  }

  /**
   * Mutable staging for a new args object; setting the id again overwrites the previous value.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TransactionDetailFragmentArgs original) {
      // Accesses the private map of the original directly and copies its entries.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long transactionId) {
      this.arguments.put("transactionId", transactionId);
    }

    public TransactionDetailFragmentArgs build() {
      // Each build hands over a copy of the map, so instances built earlier do not change when the
      // Builder is modified later.
      TransactionDetailFragmentArgs result = new TransactionDetailFragmentArgs(arguments);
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
