/*
 * Supplies one argument-free navigation action, from the add-phone-number screen to mobile
 * verification, as an ActionOnlyNavDirections.
 */
package hu.braderio.digicsekk.ui.profile.modify.phoneNumber;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

public class AddPhoneNumberFragmentDirections {
  private AddPhoneNumberFragmentDirections() {
  }

  public static NavDirections actionAddPhoneNumberFragmentToMobileVerificationFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_addPhoneNumberFragment_to_mobileVerificationFragment);
  }
}
