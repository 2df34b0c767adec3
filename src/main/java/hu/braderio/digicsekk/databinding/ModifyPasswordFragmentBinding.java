/*
 * Holds typed, final references to the password change layout's views and a bindable
 * ModifyPasswordViewModel slot. The constructor assigns the references once, in the order of its
 * parameters. Static inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the component-taking overloads. Those load
 * R.layout.modify_password_fragment through inflateInternal or bind and cast the result.
 * setViewModel is abstract, so how a new view model triggers a refresh is decided by the subclass.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.profile.password.ModifyPasswordViewModel;

public abstract class ModifyPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final TextView modifyCardTitleTv;

  @NonNull
  public final TextInputLayout modifyNewPasswordAgainTIL;

  @NonNull
  public final TextInputEditText modifyNewPasswordAgainValueEt;

  @NonNull
  public final TextInputLayout modifyNewPasswordTIL;

  @NonNull
  public final TextInputEditText modifyNewPasswordValueEt;

  @NonNull
  public final TextInputLayout modifyOldPasswordTIL;

  @NonNull
  public final TextInputEditText modifyOldPasswordValueEt;

  @NonNull
  public final Button saveButton;

  /**
   * Read through getViewModel, which returns null until a view model is set.
   */
  @Bindable
  public ModifyPasswordViewModel mViewModel;

  /**
   * The parameters pair each input layout with its edit text for the old, new and repeated new
   * password. _localFieldCount goes to the base class as the number of observed fields.
   */
  public ModifyPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fieldsLayout, ViewFooterBinding footer,
      TextView modifyCardTitleTv, TextInputLayout modifyNewPasswordAgainTIL,
      TextInputEditText modifyNewPasswordAgainValueEt, TextInputLayout modifyNewPasswordTIL,
      TextInputEditText modifyNewPasswordValueEt, TextInputLayout modifyOldPasswordTIL,
      TextInputEditText modifyOldPasswordValueEt, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldsLayout = fieldsLayout;
    this.footer = footer;
    this.modifyCardTitleTv = modifyCardTitleTv;
    this.modifyNewPasswordAgainTIL = modifyNewPasswordAgainTIL;
    this.modifyNewPasswordAgainValueEt = modifyNewPasswordAgainValueEt;
    this.modifyNewPasswordTIL = modifyNewPasswordTIL;
    this.modifyNewPasswordValueEt = modifyNewPasswordValueEt;
    this.modifyOldPasswordTIL = modifyOldPasswordTIL;
    this.modifyOldPasswordValueEt = modifyOldPasswordValueEt;
    this.saveButton = saveButton;
  }

  /**
   * Implementations are expected to store the value into mViewModel, since getViewModel reads that
   * field.
   */
  public abstract void setViewModel(@Nullable ModifyPasswordViewModel viewModel);

  @Nullable
  public ModifyPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPasswordFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path with a parent produces the password
    // change layout.
    return ViewDataBinding.<ModifyPasswordFragmentBinding>inflateInternal(inflater, R.layout.modify_password_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyPasswordFragmentBinding>inflateInternal(inflater, R.layout.modify_password_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ModifyPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type, so the view must belong to the password change
    // layout.
    return (ModifyPasswordFragmentBinding)bind(component, view, R.layout.modify_password_fragment);
  }
}
