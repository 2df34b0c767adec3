/*
 * Abstract binding for a custom text input layout. It exposes the error text, top hint, prefix
 * text, input field and a bottom spacer view, plus three string variables (error, hint, sample)
 * whose setters a subclass implements. The inflate and bind overloads resolve the
 * view_custom_edittext layout through ViewDataBinding with a null component.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class ViewCustomEdittextBinding extends ViewDataBinding {

  public final TextView errorHintTextTv;

  public final View inputBottomMargin;

  public final EditText inputFieldEt;

  public final TextView prefixTextTv;

  public final TextView topHintTextTv;

  /**
   * The implementation treats any non-null value, even an empty string, as the error state.
   */
  public String mError;

  /**
   * Shown as the hint of the top hint text view.
   */
  public String mHint;

  /**
   * Shown as the input field's own hint.
   */
  public String mSample;

  public ViewCustomEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorHintTextTv, View inputBottomMargin, EditText inputFieldEt, TextView prefixTextTv,
      TextView topHintTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorHintTextTv = errorHintTextTv;
    this.inputBottomMargin = inputBottomMargin;
    this.inputFieldEt = inputFieldEt;
    this.prefixTextTv = prefixTextTv;
    this.topHintTextTv = topHintTextTv;
  }

  public abstract void setError(String error);

  public String getError() {
    return mError;
  }

  public abstract void setHint(String hint);

  public String getHint() {
    return mHint;
  }

  public abstract void setSample(String sample);

  public String getSample() {
    return mSample;
  }

  public static ViewCustomEdittextBinding inflate(LayoutInflater inflater) {
    // The fetched default component is unused, and the call continues with a null component.
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewCustomEdittextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewCustomEdittextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewCustomEdittextBinding>inflateInternal(inflater, R.layout.view_custom_edittext, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewCustomEdittextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewCustomEdittextBinding>inflateInternal(inflater, R.layout.view_custom_edittext, null, false, component);
  }

  public static ViewCustomEdittextBinding bind(View view) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewCustomEdittextBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from view_custom_edittext.
    return (ViewCustomEdittextBinding)bind(component, view, R.layout.view_custom_edittext);
  }
}
