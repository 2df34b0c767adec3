/*
 * Exposes the splash screen's single navigation action, toward the login screen, as NavDirections
 * with no arguments; the class cannot be instantiated.
 */
package hu.braderio.digicsekk.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToLoginFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment);
  }
}
