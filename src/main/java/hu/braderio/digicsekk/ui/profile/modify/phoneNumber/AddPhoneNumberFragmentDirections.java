package hu.braderio.digicsekk.ui.profile.modify.phoneNumber;

import g.t.a;
import g.t.o_2;

import hu.braderio.digicsekk.R;

public class AddPhoneNumberFragmentDirections {
  private AddPhoneNumberFragmentDirections() {
  }

  /**
   * Takes no arguments; only the action id identifies this navigation.
   */
  public static o_2 actionAddPhoneNumberFragmentToMobileVerificationFragment(
      ) {
    return new a(R.id.action_addPhoneNumberFragment_to_mobileVerificationFragment);
  }
}
