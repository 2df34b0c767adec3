/*
 * Declares the typed handle for the mobile top-up layout: a progress bar, a recycler view of rows,
 * and the view model variable that the concrete subclass observes. Every inflate and bind overload
 * ends in one of the deprecated ones, which pass the fragment_mobile_topup layout id to
 * ViewDataBinding; the non-deprecated entry points pass a null component. The subclass supplies
 * setVm, which stores the model and schedules a rebind, while getVm only returns the stored field.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.mobile.MobileTopupViewModel;

public abstract class FragmentMobileTopupBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setVm; it is null until then, and executeBindings treats null
   * as having no live data to show.
   */
  public MobileTopupViewModel mVm;

  public final ProgressBar mobileTopupProgressPb;

  public final RecyclerView mobileTopupRowsRv;

  public FragmentMobileTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mobileTopupProgressPb, RecyclerView mobileTopupRowsRv) {
    // _localFieldCount tells the base class how many observed slots to reserve; the subclass
    // passes 1 for the menu live data.
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileTopupProgressPb = mobileTopupProgressPb;
    this.mobileTopupRowsRv = mobileTopupRowsRv;
  }

  public abstract void setVm(MobileTopupViewModel vm);

  public MobileTopupViewModel getVm() {
    return mVm;
  }

  public static FragmentMobileTopupBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no container, so the root is not attached anywhere and its layout parameters
    // are not resolved against a parent.
    return inflate(inflater, null);
  }

  public static FragmentMobileTopupBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // attachToParent decides whether the inflated root is added to container; when false,
    // container still supplies layout parameters.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static FragmentMobileTopupBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast holds only because this layout id produces a FragmentMobileTopupBinding subclass;
    // any other layout here would throw ClassCastException.
    return (FragmentMobileTopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_topup, container, attachToParent, component);
  }

  @Deprecated
  public static FragmentMobileTopupBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentMobileTopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_topup, null, false, component);
  }

  public static FragmentMobileTopupBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentMobileTopupBinding bind(View view, Object component) {
    // Wraps an already inflated view hierarchy instead of inflating one; the layout id tells
    // ViewDataBinding which binding class to build.
    return (FragmentMobileTopupBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mobile_topup);
  }
}
