/*
 * Holds typed references to the views of the dialog_month_day_picker layout: two NumberPickers, a
 * title text, an OK button, a cancel text, a barrier and a divider. Static factories inflate or
 * bind that layout. The overloads without a component pass null to the deprecated ones, which call
 * ViewDataBinding to create the concrete subclass; that subclass finds the views and passes them
 * to this constructor. No variable setter is declared, so the binding only exposes views.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class DialogMonthDayPickerBinding extends ViewDataBinding {
  @NonNull
  public final View customerContentDivider;

  @NonNull
  public final Barrier pickerBarrier;

  @NonNull
  public final TextView pickerCancelTv;

  @NonNull
  public final NumberPicker pickerDayNp;

  @NonNull
  public final NumberPicker pickerMonthNp;

  @NonNull
  public final Button pickerOkButtonBt;

  @NonNull
  public final TextView pickerTitleTv;

  /**
   * Only stores the views the subclass passes in. pickerDayNp and pickerMonthNp share the
   * NumberPicker type, so swapping their arguments would still compile but would wire each field
   * to the other picker.
   */
  public DialogMonthDayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View customerContentDivider, Barrier pickerBarrier, TextView pickerCancelTv,
      NumberPicker pickerDayNp, NumberPicker pickerMonthNp, Button pickerOkButtonBt,
      TextView pickerTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerContentDivider = customerContentDivider;
    this.pickerBarrier = pickerBarrier;
    this.pickerCancelTv = pickerCancelTv;
    this.pickerDayNp = pickerDayNp;
    this.pickerMonthNp = pickerMonthNp;
    this.pickerOkButtonBt = pickerOkButtonBt;
    this.pickerTitleTv = pickerTitleTv;
  }

  /**
   * Inflates with no parent and no attachment, through the component overload with a null
   * component.
   */
  @NonNull
  public static DialogMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged; when attachToRoot is true the inflated view is
   * added to root.
   */
  @NonNull
  public static DialogMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_month_day_picker and returns its binding, which is cast to
    // this type.
    return (DialogMonthDayPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_month_day_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMonthDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMonthDayPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_month_day_picker, null, false, component);
  }

  /**
   * The view must be the root of a dialog_month_day_picker inflation, because ViewDataBinding.bind
   * is given that layout id.
   */
  @NonNull
  public static DialogMonthDayPickerBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogMonthDayPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMonthDayPickerBinding) ViewDataBinding.bind(component, view, R.layout.dialog_month_day_picker);
  }
}
