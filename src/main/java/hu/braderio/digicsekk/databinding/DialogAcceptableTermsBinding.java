/*
 * Declares the binding for the dialog_acceptable_terms layout: final fields for its button, text
 * views, three checkboxes and progress bar, plus two Term variables, mAszf and mAt, whose setters
 * a subclass must supply. The static inflate and bind factories load or wrap
 * R.layout.dialog_acceptable_terms and cast the base-class result to this type. The non-deprecated
 * factories pass a null component to the deprecated ones.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Term;

public abstract class DialogAcceptableTermsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptableButtonBt;

  @NonNull
  public final TextView acceptableDescriptionTv;

  @NonNull
  public final AppCompatCheckBox acceptableDirectMarketingCb;

  @NonNull
  public final TextView acceptableDirectMarketingTv;

  @NonNull
  public final TextView acceptableErrorTv;

  @NonNull
  public final AppCompatCheckBox acceptablePrivatePolicyCb;

  @NonNull
  public final TextView acceptablePrivatePolicyTv;

  @NonNull
  public final ProgressBar acceptableProgressPb;

  @NonNull
  public final AppCompatCheckBox acceptableTermsConditionsCb;

  @NonNull
  public final TextView acceptableTermsConditionsTv;

  @NonNull
  public final TextView acceptableTitleTv;

  /**
   * Public and written by the subclass setter; the getter returns it directly, so it holds
   * whatever was last set, null included.
   */
  public Term mAszf;

  public Term mAt;

  /**
   * The subclass passes each view already cast, in exactly this parameter order; _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  public DialogAcceptableTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptableButtonBt, TextView acceptableDescriptionTv,
      AppCompatCheckBox acceptableDirectMarketingCb, TextView acceptableDirectMarketingTv,
      TextView acceptableErrorTv, AppCompatCheckBox acceptablePrivatePolicyCb,
      TextView acceptablePrivatePolicyTv, ProgressBar acceptableProgressPb,
      AppCompatCheckBox acceptableTermsConditionsCb, TextView acceptableTermsConditionsTv,
      TextView acceptableTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptableButtonBt = acceptableButtonBt;
    this.acceptableDescriptionTv = acceptableDescriptionTv;
    this.acceptableDirectMarketingCb = acceptableDirectMarketingCb;
    this.acceptableDirectMarketingTv = acceptableDirectMarketingTv;
    this.acceptableErrorTv = acceptableErrorTv;
    this.acceptablePrivatePolicyCb = acceptablePrivatePolicyCb;
    this.acceptablePrivatePolicyTv = acceptablePrivatePolicyTv;
    this.acceptableProgressPb = acceptableProgressPb;
    this.acceptableTermsConditionsCb = acceptableTermsConditionsCb;
    this.acceptableTermsConditionsTv = acceptableTermsConditionsTv;
    this.acceptableTitleTv = acceptableTitleTv;
  }

  /**
   * Whether setting a term also schedules a rebind is left to the implementation.
   */
  public abstract void setAszf(@Nullable Term aszf);

  @Nullable
  public Term getAszf() {
    return mAszf;
  }

  /**
   * Same contract as setAszf, for the second term.
   */
  public abstract void setAt(@Nullable Term at);

  @Nullable
  public Term getAt() {
    return mAt;
  }

  @NonNull
  public static DialogAcceptableTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot with a null component, so the deprecated overload below does
    // the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogAcceptableTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAcceptableTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_acceptable_terms, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAcceptableTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogAcceptableTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAcceptableTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_acceptable_terms, null, false, component);
  }

  public static DialogAcceptableTermsBinding bind(@NonNull View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Wraps a view that is already inflated by passing this layout id to the base class.
    return bind(view, null);
  }

  @Deprecated
  public static DialogAcceptableTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAcceptableTermsBinding)bind(component, view, R.layout.dialog_acceptable_terms);
  }
}
