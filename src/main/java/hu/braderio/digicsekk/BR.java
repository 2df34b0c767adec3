/*
 * Fixed integer ids for data-binding variables and properties. Binding code compares them in
 * setVariable and passes them to notifyPropertyChanged and onFieldChange to say which value
 * changed.
 */
package hu.braderio.digicsekk;

public class BR {
  /**
   * Id 0 stands for all properties at once. The phone-number binding's change handlers mark
   * themselves dirty only when they receive this id.
   */
  public static final int _all = 0;

  public static final int aszf = 1;

  public static final int at = 2;

  public static final int description = 3;

  public static final int dividerNeeded = 4;

  public static final int emptyDescription = 5;

  public static final int error = 6;

  public static final int hint = 7;

  public static final int log = 8;

  public static final int message = 9;

  public static final int params = 10;

  public static final int payWithSimpleAppEnabled = 11;

  public static final int row = 12;

  public static final int sample = 13;

  public static final int subtitle = 14;

  public static final int text = 15;

  public static final int title = 16;

  public static final int transaction = 17;

  public static final int user = 18;

  public static final int viewModel = 19;

  public static final int vm = 20;
}
