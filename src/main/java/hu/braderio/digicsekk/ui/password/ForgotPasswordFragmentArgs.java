/*
 * Holds the one required argument of the forgot-password screen, an email string. fromBundle reads
 * it from the incoming Bundle and throws when the key is absent; toBundle writes it back under the
 * same key. The Builder seeds or copies a map and passes it to the private constructor, which
 * copies it again, so later Builder changes leave a built object unchanged.
 */
package hu.braderio.digicsekk.ui.password;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPasswordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which fills the map itself after construction.
   */
  private ForgotPasswordFragmentArgs() {
  }

  private ForgotPasswordFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so this map and the Builder's map are independent afterwards.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
    ForgotPasswordFragmentArgs __result = new ForgotPasswordFragmentArgs();
    // The class loader is set before reading so values that need custom classes can be
    // unmarshalled; the only value read here is a string.
    bundle.setClassLoader(ForgotPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("originalEmail")) {
      String originalEmail;
      // Only the key's presence is required; a stored null value is read as null and kept.
      originalEmail = bundle.getString("originalEmail");
      __result.arguments.put("originalEmail", originalEmail);
    } else {
      // An absent key is an error because this argument declares no default value.
      throw new IllegalArgumentException("Required argument \"originalEmail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getOriginalEmail() {
    return (String) arguments.get("originalEmail");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("originalEmail")) {
      String originalEmail = (String) arguments.get("originalEmail");
      __result.putString("originalEmail", originalEmail);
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
    ForgotPasswordFragmentArgs that = (ForgotPasswordFragmentArgs) object;
    if (arguments.containsKey("originalEmail") != that.arguments.containsKey("originalEmail")) {
      return false;
    }
    if (getOriginalEmail() != null ? !getOriginalEmail().equals(that.getOriginalEmail()) : that.getOriginalEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOriginalEmail() != null ? getOriginalEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ForgotPasswordFragmentArgs{"
        + "originalEmail=" + getOriginalEmail()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ForgotPasswordFragmentArgs original) {
      // Copies the entries of an existing object, so it can be changed and rebuilt without
      // altering the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Unlike fromBundle, this performs no check, so a null email is accepted.
     */
    public Builder(String originalEmail) {
      this.arguments.put("originalEmail", originalEmail);
    }

    public ForgotPasswordFragmentArgs build() {
      ForgotPasswordFragmentArgs result = new ForgotPasswordFragmentArgs(arguments);
      return result;
    }

    public Builder setOriginalEmail(String originalEmail) {
      this.arguments.put("originalEmail", originalEmail);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getOriginalEmail() {
      return (String) arguments.get("originalEmail");
    }
  }
}
