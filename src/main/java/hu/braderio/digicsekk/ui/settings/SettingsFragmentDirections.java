package hu.braderio.digicsekk.ui.settings;

import g.t.a;
import g.t.o_2;

import hu.braderio.digicsekk.R;

public class SettingsFragmentDirections {
  /**
   * Not instantiable; only the static action factory is used.
   */
  private SettingsFragmentDirections() {
  }

  /**
   * This action takes no arguments, so only its id is passed.
   */
  public static o_2 actionSettingsFragmentToBraderioLoginFragment(
      ) {
    return new a(R.id.action_settingsFragment_to_braderioLoginFragment);
  }
}
