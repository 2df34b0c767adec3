/*
 * Builds the navigation requests that leave the login screen. Each static factory returns a
 * NavDirections whose action id picks the destination and whose argument map becomes the Bundle
 * given to the navigator. The two actions with an argument keep it in a private HashMap under the
 * same string that later becomes its Bundle key, so the receiving screen must read "terms" or
 * "originalEmail" under exactly those names. The third action carries nothing. Setters return the
 * same object so calls can be chained before navigating.
 */
package hu.braderio.digicsekk.ui.login;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Term;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds static factories only; the private constructor keeps it from being instantiated.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  /**
   * The array reference is stored as given and nothing checks it, so null is accepted.
   */
  public static ActionLoginFragmentToMainFragment actionLoginFragmentToMainFragment(Term[] terms) {
    return new ActionLoginFragmentToMainFragment(terms);
  }

  public static ActionLoginFragmentToForgotPasswordFragment actionLoginFragmentToForgotPasswordFragment(
      String originalEmail) {
    return new ActionLoginFragmentToForgotPasswordFragment(originalEmail);
  }

  /**
   * No argument travels with this action, so an ActionOnlyNavDirections wrapping just the id is
   * enough.
   */
  public static NavDirections actionLoginFragmentToRegistrationFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment);
  }

  public static class ActionLoginFragmentToMainFragment implements NavDirections {
    /**
     * Holds each argument under its Bundle key; the constructor always inserts "terms", so
     * getArguments writes that key even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToMainFragment(Term[] terms) {
      this.arguments.put("terms", terms);
    }

    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToMainFragment setTerms(Term[] terms) {
      this.arguments.put("terms", terms);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_loginFragment_to_mainFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on each call, so a later setTerms does not change a Bundle that was
      // already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("terms")) {
        Term[] termsArray = (Term[])arguments.get("terms");
        // Written as a Parcelable array, so the receiver must read it with getParcelableArray
        // under the same key; passing Term[] here requires Term to be Parcelable.
        __result.putParcelableArray("terms", termsArray);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Term[] getTerms() {
      return (Term[])arguments.get("terms");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToMainFragment that = (ActionLoginFragmentToMainFragment) object;
      // Key presence is compared first, so an absent value and an explicitly stored null are told
      // apart.
      if (arguments.containsKey("terms") != that.arguments.containsKey("terms")) {
        return false;
      }
      if (getTerms() != null ? !getTerms().equals(that.getTerms()) : that.getTerms() != null) {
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
      // Arrays.hashCode gives 0 for a null array and otherwise combines the element hashes; for
      // null terms the result is 31*(31*1+0)+actionId = 961+actionId.
      result = 31 * result + (Arrays.hashCode(getTerms()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays don't override toString, so this prints the array's type-and-identity form, not its
      // elements.
      return "ActionLoginFragmentToMainFragment(actionId=" + getActionId() + "){"
          + "terms=" + getTerms()
          + "}";
    }
  }

  public static class ActionLoginFragmentToForgotPasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToForgotPasswordFragment(String originalEmail) {
      this.arguments.put("originalEmail", originalEmail);
    }

    /**
     * Replaces the stored email; null is accepted, and getArguments then writes a null string
     * under the key.
     */
    public ActionLoginFragmentToForgotPasswordFragment setOriginalEmail(String originalEmail) {
      this.arguments.put("originalEmail", originalEmail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_loginFragment_to_forgotPasswordFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("originalEmail")) {
        String originalEmail = (String) arguments.get("originalEmail");
        __result.putString("originalEmail", originalEmail);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getOriginalEmail() {
      return (String) arguments.get("originalEmail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToForgotPasswordFragment that = (ActionLoginFragmentToForgotPasswordFragment) object;
      if (arguments.containsKey("originalEmail") != that.arguments.containsKey("originalEmail")) {
        return false;
      }
      // Null-safe comparison: two null emails count as equal, and one null against a value does
      // not.
      if (getOriginalEmail() != null ? !getOriginalEmail().equals(that.getOriginalEmail()) : that.getOriginalEmail() != null) {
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
      // A null email adds 0, so the result is then 31*(31+0)+actionId.
      result = 31 * result + (getOriginalEmail() != null ? getOriginalEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToForgotPasswordFragment(actionId=" + getActionId() + "){"
          + "originalEmail=" + getOriginalEmail()
          + "}";
    }
  }
}
