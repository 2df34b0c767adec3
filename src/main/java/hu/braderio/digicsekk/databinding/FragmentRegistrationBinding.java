/*
 * Declares the binding for the registration layout: one final reference per view the screen uses,
 * the included footer as its own binding, and the RegistrationViewModel variable. The static
 * inflate and bind methods resolve R.layout.fragment_registration through ViewDataBinding's
 * inflateInternal or bind, which produce the concrete subclass and supply the constructor
 * arguments. The caller then passes the model with setVm.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.registration.RegistrationViewModel;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  /**
   * Footer include exposed as a binding, so its variables are set through it rather than through
   * this class.
   */
  public final ViewFooterBinding footer;

  public final Button loginButtonBt;

  /**
   * Each of the four checkboxes here is paired with a TextView field of the same prefix.
   */
  public final AppCompatCheckBox regAcceptAllCb;

  public final TextView regAcceptAllTv;

  /**
   * Email, password and repeated password each appear twice: a TextInputEditText for the text and
   * a TextInputLayout field, which holds properties such as error and hint.
   */
  public final TextInputEditText regEmailEt;

  public final TextInputLayout regEmailInputLayoutTIL;

  public final TextInputEditText regPasswordEt;

  public final TextInputLayout regPasswordInputLayoutTIL;

  public final AppCompatCheckBox regPrivatePolicyCb;

  public final TextView regPrivatePolicyTv;

  public final TextInputEditText regRePasswordEt;

  public final TextInputLayout regRePasswordInputLayoutTIL;

  public final AppCompatCheckBox regSimpleCb;

  public final TextView regSimpleTv;

  public final AppCompatCheckBox regTermsConditionsCb;

  public final TextView regTermsConditionsTv;

  public final NestedScrollView registrationScrollContainer;

  public final TextView registrationShowMore;

  public final TextView registrationTitleTxt;

  public final FrameLayout signUpContentLoadingContainer;

  /**
   * Assign through setVm, not directly, so the concrete binding can flag the change.
   */
  public RegistrationViewModel mVm;

  /**
   * Every argument is a view or binding the subclass takes from its slot array; the constructor
   * only stores them, and _localFieldCount is the number of observables the subclass watches.
   */
  public FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFooterBinding footer, Button loginButtonBt, AppCompatCheckBox regAcceptAllCb,
      TextView regAcceptAllTv, TextInputEditText regEmailEt,
      TextInputLayout regEmailInputLayoutTIL, TextInputEditText regPasswordEt,
      TextInputLayout regPasswordInputLayoutTIL, AppCompatCheckBox regPrivatePolicyCb,
      TextView regPrivatePolicyTv, TextInputEditText regRePasswordEt,
      TextInputLayout regRePasswordInputLayoutTIL, AppCompatCheckBox regSimpleCb,
      TextView regSimpleTv, AppCompatCheckBox regTermsConditionsCb, TextView regTermsConditionsTv,
      NestedScrollView registrationScrollContainer, TextView registrationShowMore,
      TextView registrationTitleTxt, FrameLayout signUpContentLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.loginButtonBt = loginButtonBt;
    this.regAcceptAllCb = regAcceptAllCb;
    this.regAcceptAllTv = regAcceptAllTv;
    this.regEmailEt = regEmailEt;
    this.regEmailInputLayoutTIL = regEmailInputLayoutTIL;
    this.regPasswordEt = regPasswordEt;
    this.regPasswordInputLayoutTIL = regPasswordInputLayoutTIL;
    this.regPrivatePolicyCb = regPrivatePolicyCb;
    this.regPrivatePolicyTv = regPrivatePolicyTv;
    this.regRePasswordEt = regRePasswordEt;
    this.regRePasswordInputLayoutTIL = regRePasswordInputLayoutTIL;
    this.regSimpleCb = regSimpleCb;
    this.regSimpleTv = regSimpleTv;
    this.regTermsConditionsCb = regTermsConditionsCb;
    this.regTermsConditionsTv = regTermsConditionsTv;
    this.registrationScrollContainer = registrationScrollContainer;
    this.registrationShowMore = registrationShowMore;
    this.registrationTitleTxt = registrationTitleTxt;
    this.signUpContentLoadingContainer = signUpContentLoadingContainer;
  }

  /**
   * Abstract: the concrete binding stores the model and decides which views refresh; getVm returns
   * whatever was stored last.
   */
  public abstract void setVm(RegistrationViewModel vm);

  public RegistrationViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  public static FragmentRegistrationBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root supplies layout params; attachToRoot true also adds the view to it.
   */
  public static FragmentRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToRoot, Object component) {
    // component may carry binding adapters; null uses the default.
    return (FragmentRegistrationBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_registration, viewGroup, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRegistrationBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentRegistrationBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_registration, null, false, component);
  }

  /**
   * Wraps an existing root view of fragment_registration without inflating.
   */
  public static FragmentRegistrationBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(View view, Object component) {
    // The layout id selects the binding class that is attached to the given view.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
