/*
 * Converts two required navigation arguments, a non-null phoneNumber String and an int from,
 * between a Bundle and a typed object. fromBundle checks phoneNumber first and from second. It
 * throws IllegalArgumentException on the first missing key or on a null phoneNumber, so it never
 * returns a half-filled object. The Builder takes both values in its constructor, keeps the same
 * null rule in setPhoneNumber, and passes its map to the private map-copying constructor. equals,
 * hashCode and toString handle both arguments through their getters.
 */
package hu.braderio.digicsekk.ui.profile.modify.phoneNumber;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddPhoneNumberFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AddPhoneNumberFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddPhoneNumberFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AddPhoneNumberFragmentArgs fromBundle(Bundle bundle) {
    AddPhoneNumberFragmentArgs __outArgs = new AddPhoneNumberFragmentArgs();
    bundle.setClassLoader(AddPhoneNumberFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("from")) {
      int from;
      // getInt is reached only after containsKey succeeds, so any int, 0 included, is kept exactly
      // as it was passed.
      from = bundle.getInt("from");
      __outArgs.arguments.put("from", from);
    } else {
      throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
    }
    return __outArgs;
  }

  @SuppressWarnings("unchecked")
  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  @SuppressWarnings("unchecked")
  public int getFrom() {
    // The cast unboxes the stored Integer; it would throw on a missing key, but fromBundle and
    // both Builder paths always store one.
    return (int) arguments.get("from");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __outBundle.putString("phoneNumber", phoneNumber);
    }
    if (arguments.containsKey("from")) {
      // from is written with putInt and fromBundle reads it with getInt; the two Bundle types must
      // stay in step for the value to survive a round trip.
      int from = (int) arguments.get("from");
      __outBundle.putInt("from", from);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddPhoneNumberFragmentArgs that = (AddPhoneNumberFragmentArgs) object;
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    // This is a null-safe comparison: two nulls are equal, and otherwise String.equals decides.
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
      return false;
    }
    if (getFrom() != that.getFrom()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: phoneNumber "1" (hash 49) and from 2 give 31*(31*1+49)+2 = 2482.
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    result = 31 * result + getFrom();
    return result;
  }

  @Override
  public String toString() {
    return "AddPhoneNumberFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + ", from=" + getFrom()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AddPhoneNumberFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String phoneNumber, int from) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      // from needs no null check because it is a primitive int.
      this.arguments.put("from", from);
    }

    public AddPhoneNumberFragmentArgs build() {
      AddPhoneNumberFragmentArgs result = new AddPhoneNumberFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setPhoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setFrom(int from) {
      // Each setter returns this, so calls can be chained before build.
      this.arguments.put("from", from);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getFrom() {
      return (int) arguments.get("from");
    }
  }
}
