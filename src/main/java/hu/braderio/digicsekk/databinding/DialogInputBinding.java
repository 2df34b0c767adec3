/*
 * Holds typed references to the views of the dialog_input layout, plus a nullable counterEnabled
 * variable, and offers static factories that inflate or bind that layout. Each inflate or bind
 * overload without a component passes a null component to a deprecated overload. That overload
 * calls ViewDataBinding, which creates the concrete subclass; the subclass finds the views and
 * hands them to this constructor. The counter flag is written through the abstract setter and read
 * back from mCounterEnabled.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputCancelTv;

  @NonNull
  public final View inputContentDivider;

  @NonNull
  public final TextInputLayout inputContentTil;

  @NonNull
  public final TextView inputContentTv;

  @NonNull
  public final EditText inputContentValueAT;

  @NonNull
  public final TextView inputCounterDisplayTv;

  @NonNull
  public final TextView inputDescriptionSecondaryTv;

  @NonNull
  public final TextView inputDescriptionTv;

  @NonNull
  public final Button inputOkTv;

  /**
   * Backing value for getCounterEnabled; it stays null until the subclass setter stores a value.
   */
  public Boolean mCounterEnabled;

  /**
   * Receives views the subclass has already located and only stores them. Several parameters share
   * the TextView type, so a change in argument order would still compile but would attach views to
   * the wrong fields.
   */
  public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputCancelTv, View inputContentDivider, TextInputLayout inputContentTil,
      TextView inputContentTv, EditText inputContentValueAT, TextView inputCounterDisplayTv,
      TextView inputDescriptionSecondaryTv, TextView inputDescriptionTv, Button inputOkTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCancelTv = inputCancelTv;
    this.inputContentDivider = inputContentDivider;
    this.inputContentTil = inputContentTil;
    this.inputContentTv = inputContentTv;
    this.inputContentValueAT = inputContentValueAT;
    this.inputCounterDisplayTv = inputCounterDisplayTv;
    this.inputDescriptionSecondaryTv = inputDescriptionSecondaryTv;
    this.inputDescriptionTv = inputDescriptionTv;
    this.inputOkTv = inputOkTv;
  }

  /**
   * Implemented by the subclass; the getter below returns whatever that implementation stored in
   * mCounterEnabled.
   */
  public abstract void setCounterEnabled(@Nullable Boolean counterEnabled);

  @Nullable
  public Boolean getCounterEnabled() {
    return mCounterEnabled;
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere; it delegates to the component
   * overload with a null component.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged with a null component; when attachToRoot is
   * true the inflated view is added to root.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.dialog_input and returns the binding for
    // it, which is cast to this type.
    return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from dialog_input, because that
   * layout id is what ViewDataBinding.bind receives.
   */
  @NonNull
  public static DialogInputBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputBinding) ViewDataBinding.bind(component, view, R.layout.dialog_input);
  }
}
