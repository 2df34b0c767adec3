package hu.braderio.digicsekk.ui.splash;

import g.t.a;
import g.t.o_2;

import hu.braderio.digicsekk.R;

public class SplashFragmentDirections {
  /**
   * Not instantiable; only the static action factory is used.
   */
  private SplashFragmentDirections() {
  }

  /**
   * This action takes no arguments, so only its id is passed.
   */
  public static o_2 actionSplashFragmentToLoginFragment(
      ) {
    return new a(R.id.action_splashFragment_to_loginFragment);
  }
}
