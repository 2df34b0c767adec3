/*
 * Declares the typed handle for the number picker layout: a description text, an included footer
 * binding, two phone number fields, two buttons, and the viewModel variable that the concrete
 * subclass feeds into the footer. Every public inflate and bind overload ends in one of the
 * deprecated overloads, which pass the fragment_number_picker layout id to ViewDataBinding, with a
 * null component from the non-deprecated ones. The subclass implements setViewModel; getViewModel
 * only returns the stored field.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.mobile.MobileTopupViewModel;
import hu.braderio.digicsekk.ui.views.PhoneNumberEditText;

public abstract class FragmentNumberPickerBinding extends ViewDataBinding {
  public final TextView braderioDescriptionTv;

  /**
   * A binding of the included footer layout, not a plain view; its params are set through it and
   * it is rebound together with this binding.
   */
  public final ViewFooterBinding footer;

  public final PhoneNumberEditText mobileNumberAgainInputField;

  public final PhoneNumberEditText mobileNumberInputField;

  public final Button numberPicker;

  public final Button saveButton;

  /**
   * Null until setViewModel runs; the subclass reads footer params from it during executeBindings.
   */
  public MobileTopupViewModel mViewModel;

  public FragmentNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView braderioDescriptionTv, ViewFooterBinding footer,
      PhoneNumberEditText mobileNumberAgainInputField, PhoneNumberEditText mobileNumberInputField,
      Button numberPicker, Button saveButton) {
    // _localFieldCount is the number of observed slots the base class reserves; the subclass
    // passes 1, used for the footer.
    super(_bindingComponent, _root, _localFieldCount);
    this.braderioDescriptionTv = braderioDescriptionTv;
    this.footer = footer;
    this.mobileNumberAgainInputField = mobileNumberAgainInputField;
    this.mobileNumberInputField = mobileNumberInputField;
    this.numberPicker = numberPicker;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(MobileTopupViewModel viewModel);

  public MobileTopupViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentNumberPickerBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Same result as inflating with no container and without attaching, using the default
    // component path.
    return inflate(inflater, null);
  }

  public static FragmentNumberPickerBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // When attachToParent is false, container only supplies layout parameters and the root stays
    // detached.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static FragmentNumberPickerBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast depends on this layout id producing a FragmentNumberPickerBinding subclass; another
    // layout would throw ClassCastException.
    return (FragmentNumberPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_number_picker, container, attachToParent, component);
  }

  @Deprecated
  public static FragmentNumberPickerBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentNumberPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_number_picker, null, false, component);
  }

  public static FragmentNumberPickerBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Binds an existing view tree of this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentNumberPickerBinding bind(View view, Object component) {
    // The layout id lets ViewDataBinding choose which binding class to build over the given view.
    return (FragmentNumberPickerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_number_picker);
  }
}
