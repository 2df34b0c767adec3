/*
 * Declares the binding type for the view_customer_address layout, which has a single Customer
 * variable. The concrete subclass implements setCustomer, and getCustomer reads the field that
 * setter writes. The public inflate and bind overloads pass a null component to the deprecated
 * ones. Those hand the layout id to ViewDataBinding so the library creates and returns the binding
 * for that layout.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Customer;

public abstract class ViewCustomerAddressBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setCustomer and read in its executeBindings. It may be null, in
   * which case both bound texts are set to null.
   */
  public Customer mCustomer;

  public ViewCustomerAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setCustomer(Customer customer);

  public Customer getCustomer() {
    return mCustomer;
  }

  public static ViewCustomerAddressBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewCustomerAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewCustomerAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which binding class the library instantiates.
    return ViewDataBinding.<ViewCustomerAddressBinding>inflateInternal(inflater, R.layout.view_customer_address, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewCustomerAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewCustomerAddressBinding>inflateInternal(inflater, R.layout.view_customer_address, null, false, component);
  }

  public static ViewCustomerAddressBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewCustomerAddressBinding bind(View view, Object component) {
    // The cast holds only for views inflated from view_customer_address.
    return (ViewCustomerAddressBinding)bind(component, view, R.layout.view_customer_address);
  }
}
