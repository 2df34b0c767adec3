/*
 * Holds typed references to every view of the customer dialog and offers static factories that
 * inflate dialog_customer or attach to a view tree that already exists. Each of four input fields
 * (name, zip, city, address) has its own TextInputLayout, AutoCompleteTextView, counter TextView
 * and drop-down ImageView. Alongside them sit the title, description, divider, address selector
 * button, previous and new address containers, and the ok and cancel controls. The constructor
 * only stores the views, and every factory funnels into ViewDataBinding.bind or inflateInternal
 * with R.layout.dialog_customer, then casts the result to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;

public abstract class DialogCustomerBinding extends ViewDataBinding {
  /**
   * Address counter text; the zip, city and name fields each have the same quartet of counter
   * TextView, drop-down ImageView, TextInputLayout and AutoCompleteTextView.
   */
  public final TextView customerAddressCounterDisplayTv;

  public final ImageView customerAddressDropDown;

  public final Button customerAddressInputSelectorButton;

  public final TextInputLayout customerAddressTil;

  /**
   * An AutoCompleteTextView, so this field can show suggestions from an adapter, unlike a plain
   * EditText.
   */
  public final AutoCompleteTextView customerAddressValueAT;

  public final TextView customerCancelTv;

  public final TextView customerCityCounterDisplayTv;

  public final ImageView customerCityDropDown;

  public final TextInputLayout customerCityTil;

  public final AutoCompleteTextView customerCityValueAT;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  public final View customerContentDivider;

  public final TextView customerDescriptionTv;

  public final TextView customerNameCounterDisplayTv;

  public final ImageView customerNameDropDown;

  public final TextInputLayout customerNameTil;

  public final AutoCompleteTextView customerNameValueAT;

  /**
   * New addresses sit in a ConstraintLayout, while previous ones use a LinearLayout next to a
   * ScrollView.
   */
  public final ConstraintLayout customerNewAddressesContainer;

  /**
   * Declared as Button despite the Tv suffix; customerCancelTv, by contrast, is a plain TextView.
   */
  public final Button customerOkTv;

  public final LinearLayout customerPreviousAddressesContainer;

  public final ScrollView customerPreviousAddressesScroll;

  public final TextView customerTitleTv;

  public final TextView customerZipCounterDisplayTv;

  public final ImageView customerZipDropDown;

  public final TextInputLayout customerZipTil;

  public final AutoCompleteTextView customerZipValueAT;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. A subclass must pass each view in the matching position, because the types alone do
   * not tell same-typed views apart.
   */
  public DialogCustomerBinding(Object _bindingComponent, View _root, int _localFieldCeiling,
      TextView customerAddressCounterDisplayTv, ImageView customerAddressDropDown,
      Button customerAddressInputSelectorButton, TextInputLayout customerAddressTil,
      AutoCompleteTextView customerAddressValueAT, TextView customerCancelTv,
      TextView customerCityCounterDisplayTv, ImageView customerCityDropDown,
      TextInputLayout customerCityTil, AutoCompleteTextView customerCityValueAT,
      View customerContentDivider, TextView customerDescriptionTv,
      TextView customerNameCounterDisplayTv, ImageView customerNameDropDown,
      TextInputLayout customerNameTil, AutoCompleteTextView customerNameValueAT,
      ConstraintLayout customerNewAddressesContainer, Button customerOkTv,
      LinearLayout customerPreviousAddressesContainer, ScrollView customerPreviousAddressesScroll,
      TextView customerTitleTv, TextView customerZipCounterDisplayTv, ImageView customerZipDropDown,
      TextInputLayout customerZipTil, AutoCompleteTextView customerZipValueAT) {
    super(_bindingComponent, _root, _localFieldCeiling);
    this.customerAddressCounterDisplayTv = customerAddressCounterDisplayTv;
    this.customerAddressDropDown = customerAddressDropDown;
    this.customerAddressInputSelectorButton = customerAddressInputSelectorButton;
    this.customerAddressTil = customerAddressTil;
    this.customerAddressValueAT = customerAddressValueAT;
    this.customerCancelTv = customerCancelTv;
    this.customerCityCounterDisplayTv = customerCityCounterDisplayTv;
    this.customerCityDropDown = customerCityDropDown;
    this.customerCityTil = customerCityTil;
    this.customerCityValueAT = customerCityValueAT;
    this.customerContentDivider = customerContentDivider;
    this.customerDescriptionTv = customerDescriptionTv;
    this.customerNameCounterDisplayTv = customerNameCounterDisplayTv;
    this.customerNameDropDown = customerNameDropDown;
    this.customerNameTil = customerNameTil;
    this.customerNameValueAT = customerNameValueAT;
    this.customerNewAddressesContainer = customerNewAddressesContainer;
    this.customerOkTv = customerOkTv;
    this.customerPreviousAddressesContainer = customerPreviousAddressesContainer;
    this.customerPreviousAddressesScroll = customerPreviousAddressesScroll;
    this.customerTitleTv = customerTitleTv;
    this.customerZipCounterDisplayTv = customerZipCounterDisplayTv;
    this.customerZipDropDown = customerZipDropDown;
    this.customerZipTil = customerZipTil;
    this.customerZipValueAT = customerZipValueAT;
  }

  public static DialogCustomerBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A null component means the two-argument overload binds without a custom binding component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from dialog_customer, the layout id that
    // ViewDataBinding.bind uses to choose the binding class.
    return (DialogCustomerBinding)ViewDataBinding.bind(component, view, R.layout.dialog_customer);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The returned root is detached, because this path inflates with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The inflater uses root, when non-null, for layout params, and attaches the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root, for example as a
    // dialog's content view.
    return (DialogCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customer, null, false, component);
  }
}
