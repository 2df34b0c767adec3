/*
 * Exposes the views of the dialog_day_picker layout as typed, non-null fields: title, description
 * and error texts, a CarouselPicker for days, a progress bar and a button. The constructor only
 * stores what a subclass passes. The static inflate and bind methods all end in inflateInternal or
 * bind with R.layout.dialog_day_picker. The shorter overloads delegate with a null component. With
 * no variables, the views hold only what the layout and caller code give them.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

import in.goodiebag.carouselpicker.CarouselPicker;

public abstract class DialogDayPickerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar acceptableProgressPb;

  @NonNull
  public final Button pickerButtonBt;

  @NonNull
  public final CarouselPicker pickerDaysSelector;

  @NonNull
  public final TextView pickerDescriptionTv;

  @NonNull
  public final TextView pickerErrorTv;

  @NonNull
  public final TextView pickerTitleTv;

  /**
   * The three TextViews are description, error and title, in that order. Passing them in another
   * order compiles but swaps which view each field holds.
   */
  public DialogDayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar acceptableProgressPb, Button pickerButtonBt, CarouselPicker pickerDaysSelector,
      TextView pickerDescriptionTv, TextView pickerErrorTv, TextView pickerTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptableProgressPb = acceptableProgressPb;
    this.pickerButtonBt = pickerButtonBt;
    this.pickerDaysSelector = pickerDaysSelector;
    this.pickerDescriptionTv = pickerDescriptionTv;
    this.pickerErrorTv = pickerErrorTv;
    this.pickerTitleTv = pickerTitleTv;
  }

  /**
   * Delegates with a null component. With attachToRoot false, root only supplies layout parameters
   * and may be null.
   */
  @NonNull
  public static DialogDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDayPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_day_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogDayPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_day_picker, null, false, component);
  }

  /**
   * The view must be the root of a dialog_day_picker tree, because the delegated call fixes that
   * layout id and casts to this type.
   */
  public static DialogDayPickerBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogDayPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDayPickerBinding)bind(component, view, R.layout.dialog_day_picker);
  }
}
