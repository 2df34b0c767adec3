/*
 * Exposes the views of the dialog_braderio layout as typed, non-null fields. The constructor only
 * stores the views a subclass hands in. Each factory method ends in inflateInternal or bind with
 * R.layout.dialog_braderio. The shorter overloads delegate to the deprecated ones with a null
 * component. Nothing here writes values into the views, so they keep what the layout defines until
 * other code changes them.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Base binding for dialog_braderio: title, description, username and password fields with their
 * input layouts, a progress bar and the OK and cancel texts. It has no variables.
 */
public abstract class DialogBraderioBinding extends ViewDataBinding {
  @NonNull
  public final TextView braderioCancelTv;

  @NonNull
  public final TextView braderioDescriptionTv;

  @NonNull
  public final TextView braderioOkTv;

  @NonNull
  public final TextInputEditText braderioPasswordEt;

  @NonNull
  public final TextInputLayout braderioPasswordInputLayoutTIL;

  @NonNull
  public final ProgressBar braderioProgressPb;

  @NonNull
  public final TextView braderioTitleTv;

  @NonNull
  public final TextInputEditText braderioUsernameEt;

  @NonNull
  public final TextInputLayout braderioUsernameInputLayoutTIL;

  /**
   * Stores the views in the order received. Four TextViews, two TextInputEditTexts and two
   * TextInputLayouts share types, so a subclass that passes them out of this order would still
   * compile but would wire the wrong views, for example the password field as the username.
   */
  public DialogBraderioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView braderioCancelTv, TextView braderioDescriptionTv, TextView braderioOkTv,
      TextInputEditText braderioPasswordEt, TextInputLayout braderioPasswordInputLayoutTIL,
      ProgressBar braderioProgressPb, TextView braderioTitleTv, TextInputEditText braderioUsernameEt,
      TextInputLayout braderioUsernameInputLayoutTIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.braderioCancelTv = braderioCancelTv;
    this.braderioDescriptionTv = braderioDescriptionTv;
    this.braderioOkTv = braderioOkTv;
    this.braderioPasswordEt = braderioPasswordEt;
    this.braderioPasswordInputLayoutTIL = braderioPasswordInputLayoutTIL;
    this.braderioProgressPb = braderioProgressPb;
    this.braderioTitleTv = braderioTitleTv;
    this.braderioUsernameEt = braderioUsernameEt;
    this.braderioUsernameInputLayoutTIL = braderioUsernameInputLayoutTIL;
  }

  /**
   * Inflates with a null component. With attachToRoot true the new tree is added to root. With
   * false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static DialogBraderioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static DialogBraderioBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBraderioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_braderio. The cast holds only because the layout id is fixed here.
    return (DialogBraderioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_braderio, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static DialogBraderioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogBraderioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_braderio, null, false, component);
  }

  /**
   * Delegates with a null component to the overload that fixes the layout id.
   */
  public static DialogBraderioBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBraderioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_braderio layout, or the cast to this type fails.
    return (DialogBraderioBinding)bind(component, view, R.layout.dialog_braderio);
  }
}
