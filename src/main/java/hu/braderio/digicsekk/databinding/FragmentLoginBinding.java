/*
 * Declares the binding for the fragment_login layout and the login view model. The layout has the
 * e-mail and password fields with their input layouts, the sign-in button, the forgot-password
 * text, a progress bar and the binding of the included footer layout. Static inflate and bind
 * factories pass the layout id to ViewDataBinding, which builds the concrete subclass, and cast
 * the result to this type. The subclass's setVm stores the view model in mVm, which getVm returns.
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
import hu.braderio.digicsekk.ui.login.LoginViewModel;

/**
 * Base type for the fragment_login layout. It holds its views and the vm variable. The subclass
 * implements setVm.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final Button loginButtonBt;

  @NonNull
  public final TextInputEditText loginEmailEt;

  @NonNull
  public final TextInputLayout loginEmailInputLayoutTIL;

  @NonNull
  public final TextView loginForgotPasswordTv;

  @NonNull
  public final TextInputEditText loginPasswordEt;

  @NonNull
  public final TextInputLayout loginPasswordInputLayoutTIL;

  @NonNull
  public final ProgressBar loginProgressPb;

  /**
   * Null until setVm is called; while it is null, the subclass's click handlers do nothing.
   */
  public LoginViewModel mVm;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFooterBinding footer, Button loginButtonBt, TextInputEditText loginEmailEt,
      TextInputLayout loginEmailInputLayoutTIL, TextView loginForgotPasswordTv,
      TextInputEditText loginPasswordEt, TextInputLayout loginPasswordInputLayoutTIL,
      ProgressBar loginProgressPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.loginButtonBt = loginButtonBt;
    this.loginEmailEt = loginEmailEt;
    this.loginEmailInputLayoutTIL = loginEmailInputLayoutTIL;
    this.loginForgotPasswordTv = loginForgotPasswordTv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginPasswordInputLayoutTIL = loginPasswordInputLayoutTIL;
    this.loginProgressPb = loginProgressPb;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view takes no layout parameters from a container.
    return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays unattached.
    return (FragmentLoginBinding)inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_login for the cast to hold.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
