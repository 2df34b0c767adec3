/*
 * Gives typed access to the fragment_forgot_password layout: the footer binding, title text, email
 * field and its layout, the button and the progress bar, plus the ForgotPasswordViewModel kept in
 * mVm. All static inflate and bind overloads end in the base class's inflateInternal or bind with
 * R.layout.fragment_forgot_password and cast the result, so the library's layout lookup supplies
 * the concrete subclass. That subclass's setVm stores the view model and asks for a rebind.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.password.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final TextView forgotPasswordTitleTxt;

  @NonNull
  public final Button fpButtonBt;

  @NonNull
  public final TextInputEditText fpEmailEt;

  @NonNull
  public final TextInputLayout fpEmailInputLayoutTIL;

  @NonNull
  public final ProgressBar fpProgressPb;

  /**
   * Read by getVm and by the subclass's click handler at click time, so whichever view model is
   * set when the button is pressed receives the request.
   */
  public ForgotPasswordViewModel mVm;

  /**
   * Views are stored as given; the subclass passes 2 observed local fields.
   */
  public FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewFooterBinding footer, TextView forgotPasswordTitleTxt,
      Button fpButtonBt, TextInputEditText fpEmailEt, TextInputLayout fpEmailInputLayoutTIL,
      ProgressBar fpProgressPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.forgotPasswordTitleTxt = forgotPasswordTitleTxt;
    this.fpButtonBt = fpButtonBt;
    this.fpEmailEt = fpEmailEt;
    this.fpEmailInputLayoutTIL = fpEmailInputLayoutTIL;
    this.fpProgressPb = fpProgressPb;
  }

  /**
   * The subclass stores the value in mVm, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable ForgotPasswordViewModel vm);

  @Nullable
  public ForgotPasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates detached from any parent; the caller attaches the returned root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentForgotPasswordBinding)inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the layout is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentForgotPasswordBinding)inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds a view tree that is already inflated rather than creating a new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_forgot_password, since the layout id
    // decides which binding class comes back.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
