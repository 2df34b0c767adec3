/*
 * Wraps the settings screen's single outgoing navigation action, toward the login screen, as
 * NavDirections with no arguments; the private constructor leaves the static factory as the only
 * entry point.
 */
package hu.braderio.digicsekk.ui.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import hu.braderio.digicsekk.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  public static NavDirections actionSettingsFragmentToBraderioLoginFragment(
      ) {
    // The action ID alone identifies the route, so an ActionOnlyNavDirections with an empty
    // argument Bundle is enough.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_braderioLoginFragment);
  }
}
