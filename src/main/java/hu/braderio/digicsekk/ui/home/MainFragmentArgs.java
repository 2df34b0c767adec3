/*
 * Carries the terms array passed to the main destination, stored in a HashMap under the key
 * "terms". fromBundle reads it from a navigation Bundle, toBundle writes it back, and the nested
 * Builder creates or copies instances. The key is required: it must be in the Bundle, though its
 * value may be null.
 */
package hu.braderio.digicsekk.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import hu.braderio.digicsekk.models.Term;

import java.lang.System;
import java.util.Arrays;
import java.util.HashMap;

public class MainFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MainFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MainFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MainFragmentArgs fromBundle(Bundle bundle) {
    MainFragmentArgs __result = new MainFragmentArgs();
    // Sets this class's loader so the Term parcelables in the array can be unmarshalled.
    bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("terms")) {
      Term[] terms;
      Parcelable[] __array = bundle.getParcelableArray("terms");
      if (__array != null) {
        terms = new Term[__array.length];
        // getParcelableArray returns a Parcelable[], which cannot be cast to Term[], so the
        // elements are copied into a Term[]. The copy throws ArrayStoreException if any element is
        // not a Term.
        System.arraycopy(__array, 0, terms, 0, __array.length);
      } else {
        terms = null;
      }
      __result.arguments.put("terms", terms);
    } else {
      // A missing key throws, whereas a key present with a null value gives null terms.
      throw new IllegalArgumentException("Required argument \"terms\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Term[] getTerms() {
    return (Term[]) arguments.get("terms");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("terms")) {
      Term[] terms = (Term[]) arguments.get("terms");
      __result.putParcelableArray("terms", terms);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainFragmentArgs that = (MainFragmentArgs) object;
    if (arguments.containsKey("terms") != that.arguments.containsKey("terms")) {
      return false;
    }
    // Arrays.equals compares element by element, so two separate arrays holding equal Terms count
    // as equal.
    if (!Arrays.equals(getTerms(), that.getTerms())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (Arrays.hashCode(getTerms()));
    return result;
  }

  @Override
  public String toString() {
    // Concatenating the array prints its type and identity hash, not its contents.
    return "MainFragmentArgs{"
        + "terms=" + getTerms()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MainFragmentArgs original) {
      // Copies the map, so later setTerms calls on the builder leave the original unchanged,
      // although both refer to the same array.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Term[] terms) {
      this.arguments.put("terms", terms);
    }

    public MainFragmentArgs build() {
      // The private constructor copies the builder's map again, so changing the builder after
      // build() does not affect the built args.
      MainFragmentArgs result = new MainFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTerms(Term[] terms) {
      this.arguments.put("terms", terms);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Term[] getTerms() {
      return (Term[]) arguments.get("terms");
    }
  }
}
