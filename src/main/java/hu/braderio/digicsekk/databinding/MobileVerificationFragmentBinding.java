/*
 * Declares the typed view fields and the bindable view model slot for the mobile verification
 * layout, plus static factories to inflate or bind it. The short inflate and bind overloads fill
 * in DataBindingUtil's default component and forward to the component-taking overloads. Those
 * overloads call inflateInternal or bind with R.layout.mobile_verification_fragment and cast the
 * result. setViewModel is abstract; the implementing class in this document stores the value into
 * mViewModel and marks it dirty.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.profile.mobileVerification.MobileVerificationViewModel;

public abstract class MobileVerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText codeValueEt;

  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final TextView mobileVerificationTitleTv;

  @NonNull
  public final Button saveButton;

  /**
   * Read through getViewModel, which returns null until a view model has been set.
   */
  @Bindable
  public MobileVerificationViewModel mViewModel;

  /**
   * Each view field is final and assigned only here. _localFieldCount tells the base class how
   * many observed fields the subclass will register.
   */
  public MobileVerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout codeInputLayout, TextInputEditText codeValueEt,
      ViewFooterBinding footer, TextView mobileVerificationTitleTv, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInputLayout = codeInputLayout;
    this.codeValueEt = codeValueEt;
    this.footer = footer;
    this.mobileVerificationTitleTv = mobileVerificationTitleTv;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable MobileVerificationViewModel viewModel);

  @Nullable
  public MobileVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MobileVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobileVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobileVerificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobileVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, so the layout id is fixed in
    // one place per path.
    return ViewDataBinding.<MobileVerificationFragmentBinding>inflateInternal(inflater, R.layout.mobile_verification_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MobileVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MobileVerificationFragmentBinding>inflateInternal(inflater, R.layout.mobile_verification_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MobileVerificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from the mobile
    // verification layout.
    return (MobileVerificationFragmentBinding)bind(component, view, R.layout.mobile_verification_fragment);
  }
}
