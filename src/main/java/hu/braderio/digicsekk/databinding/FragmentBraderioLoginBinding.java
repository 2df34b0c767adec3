/*
 * Gives callers typed access to the fragment_braderio_login layout. Every static inflate and bind
 * overload ends in the base class's inflateInternal or bind with R.layout.fragment_braderio_login,
 * and the result is cast to this abstract type, so the data binding library's layout lookup
 * supplies the concrete object. The constructor only stores the views it is handed. The view model
 * field stays null until the subclass's setter writes it, and getViewModel simply reads that field
 * back.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.settings.braderio.BraderioLoginViewModel;

/**
 * Base type for the fragment_braderio_login layout. It holds the views that have ids and the bound
 * view model. The subclass implements setViewModel.
 */
public abstract class FragmentBraderioLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView braderioDescriptionTv;

  @NonNull
  public final TextInputEditText braderioPasswordEt;

  @NonNull
  public final TextInputLayout braderioPasswordInputLayoutTIL;

  @NonNull
  public final TextInputEditText braderioUsernameEt;

  @NonNull
  public final TextInputLayout braderioUsernameInputLayoutTIL;

  /**
   * footer is a nested binding for an included layout, not a View; its own setters, such as
   * setParams called from the subclass, drive its content.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final Button saveButton;

  /**
   * Public and written directly by the subclass's setViewModel; assigning it from outside skips
   * the dirty flag and rebind that the setter adds.
   */
  public BraderioLoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks (2 for
   * the login form); the view arguments are stored exactly as given.
   */
  public FragmentBraderioLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView braderioDescriptionTv, TextInputEditText braderioPasswordEt,
      TextInputLayout braderioPasswordInputLayoutTIL, TextInputEditText braderioUsernameEt,
      TextInputLayout braderioUsernameInputLayoutTIL, ViewFooterBinding footer, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.braderioDescriptionTv = braderioDescriptionTv;
    this.braderioPasswordEt = braderioPasswordEt;
    this.braderioPasswordInputLayoutTIL = braderioPasswordInputLayoutTIL;
    this.braderioUsernameEt = braderioUsernameEt;
    this.braderioUsernameInputLayoutTIL = braderioUsernameInputLayoutTIL;
    this.footer = footer;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable BraderioLoginViewModel viewModel);

  @Nullable
  public BraderioLoginViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static FragmentBraderioLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBraderioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the layout is created detached; the cast holds because the
    // layout id selects this binding class.
    return (FragmentBraderioLoginBinding)inflateInternal(inflater, R.layout.fragment_braderio_login, null, false, component);
  }

  @NonNull
  public static FragmentBraderioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated layout is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBraderioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBraderioLoginBinding)inflateInternal(inflater, R.layout.fragment_braderio_login, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one.
   */
  @NonNull
  public static FragmentBraderioLoginBinding bind(@NonNull View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBraderioLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_braderio_login, because the layout id here
    // chooses the binding class that is returned.
    return (FragmentBraderioLoginBinding)bind(component, view, R.layout.fragment_braderio_login);
  }
}
