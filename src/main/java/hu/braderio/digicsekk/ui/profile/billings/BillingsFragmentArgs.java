/*
 * Carries one boolean navigation argument, replyNeeded, between a Bundle and a typed object.
 * fromBundle reads the Bundle into a private map and puts false when the key is absent. toBundle
 * writes the map back the same way, so the Bundle it returns always contains the key. The Builder
 * fills its own map and hands it to the private map-copying constructor, and equals, hashCode and
 * toString all read the value through getReplyNeeded.
 */
package hu.braderio.digicsekk.ui.profile.billings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BillingsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the value is a boxed Boolean that the getters unbox with a
   * cast.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BillingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BillingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BillingsFragmentArgs fromBundle(Bundle bundle) {
    BillingsFragmentArgs __outArgs = new BillingsFragmentArgs();
    // The class loader is set before any value is read, so anything unparcelled from the Bundle
    // resolves against this app's classes.
    bundle.setClassLoader(BillingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("replyNeeded")) {
      boolean replyNeeded = bundle.getBoolean("replyNeeded");
      __outArgs.arguments.put("replyNeeded", replyNeeded);
    } else {
      __outArgs.arguments.put("replyNeeded", false);
    }
    return __outArgs;
  }

  @SuppressWarnings("unchecked")
  public boolean getReplyNeeded() {
    // The cast unboxes the stored value; an instance built by the no-argument Builder without
    // setReplyNeeded has no key, and this line, along with equals, hashCode and toString, then
    // throws a NullPointerException.
    return (boolean) arguments.get("replyNeeded");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("replyNeeded")) {
      boolean replyNeeded = (boolean) arguments.get("replyNeeded");
      __outBundle.putBoolean("replyNeeded", replyNeeded);
    } else {
      __outBundle.putBoolean("replyNeeded", false);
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
    BillingsFragmentArgs that = (BillingsFragmentArgs) object;
    if (arguments.containsKey("replyNeeded") != that.arguments.containsKey("replyNeeded")) {
      return false;
    }
    if (getReplyNeeded() != that.getReplyNeeded()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getReplyNeeded() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BillingsFragmentArgs{"
        + "replyNeeded=" + getReplyNeeded()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BillingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    /**
     * The constructor copies the map, so later setter calls on this Builder leave the returned
     * object unchanged.
     */
    public BillingsFragmentArgs build() {
      BillingsFragmentArgs result = new BillingsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setReplyNeeded(boolean replyNeeded) {
      this.arguments.put("replyNeeded", replyNeeded);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getReplyNeeded() {
      return (boolean) arguments.get("replyNeeded");
    }
  }
}
