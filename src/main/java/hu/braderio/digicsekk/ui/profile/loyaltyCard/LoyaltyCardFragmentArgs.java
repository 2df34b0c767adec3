/*
 * Holds one required, non-null String navigation argument, loyaltyCard, and converts it to and
 * from a Bundle. fromBundle throws IllegalArgumentException when the key is absent or maps to
 * null. The Builder's String constructor and its setter reject null in the same way, so every
 * public path into this class stores a non-null card. toBundle copies the key only when it is
 * present, and equals, hashCode and toString read it through getLoyaltyCard.
 */
package hu.braderio.digicsekk.ui.profile.loyaltyCard;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoyaltyCardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LoyaltyCardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoyaltyCardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoyaltyCardFragmentArgs fromBundle(Bundle bundle) {
    LoyaltyCardFragmentArgs __outArgs = new LoyaltyCardFragmentArgs();
    bundle.setClassLoader(LoyaltyCardFragmentArgs.class.getClassLoader());
    // There is no default for this argument, so a missing key is an error rather than a fallback
    // value.
    if (bundle.containsKey("loyaltyCard")) {
      String loyaltyCard;
      loyaltyCard = bundle.getString("loyaltyCard");
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      __outArgs.arguments.put("loyaltyCard", loyaltyCard);
    } else {
      throw new IllegalArgumentException("Required argument \"loyaltyCard\" is missing and does not have an android:defaultValue");
    }
    return __outArgs;
  }

  @SuppressWarnings("unchecked")
  public String getLoyaltyCard() {
    // fromBundle and both Builder paths always store the key, so in practice this returns a
    // non-null String.
    return (String) arguments.get("loyaltyCard");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("loyaltyCard")) {
      String loyaltyCard = (String) arguments.get("loyaltyCard");
      __outBundle.putString("loyaltyCard", loyaltyCard);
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
    LoyaltyCardFragmentArgs that = (LoyaltyCardFragmentArgs) object;
    if (arguments.containsKey("loyaltyCard") != that.arguments.containsKey("loyaltyCard")) {
      return false;
    }
    // This is a null-safe comparison: two nulls count as equal, and otherwise String.equals
    // decides.
    if (getLoyaltyCard() != null ? !getLoyaltyCard().equals(that.getLoyaltyCard()) : that.getLoyaltyCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null card hashes to 31, and any other card hashes to 31 plus its String hash.
    result = 31 * result + (getLoyaltyCard() != null ? getLoyaltyCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoyaltyCardFragmentArgs{"
        + "loyaltyCard=" + getLoyaltyCard()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LoyaltyCardFragmentArgs original) {
      // Starts from a copy of an existing instance's entries, so changing the card here does not
      // alter that instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String loyaltyCard) {
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
    }

    public LoyaltyCardFragmentArgs build() {
      LoyaltyCardFragmentArgs result = new LoyaltyCardFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLoyaltyCard(String loyaltyCard) {
      if (loyaltyCard == null) {
        throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loyaltyCard", loyaltyCard);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getLoyaltyCard() {
      return (String) arguments.get("loyaltyCard");
    }
  }
}
