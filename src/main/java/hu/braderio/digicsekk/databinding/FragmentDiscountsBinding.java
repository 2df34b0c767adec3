/*
 * Holds typed references to the RecyclerView and ProgressBar of fragment_discounts and offers
 * static factories to inflate or bind that layout. The overloads without a component pass null to
 * the deprecated ones, which call ViewDataBinding to build the concrete subclass. That subclass
 * locates the two views and passes them to the constructor.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import hu.braderio.digicsekk.R;

public abstract class FragmentDiscountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discountsRv;

  @NonNull
  public final ProgressBar progressPb;

  /**
   * Only stores the two views in the order the subclass supplies them; it adds no variables and no
   * listeners.
   */
  public FragmentDiscountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView discountsRv, ProgressBar progressPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountsRv = discountsRv;
    this.progressPb = progressPb;
  }

  /**
   * Inflates with no parent and no attachment, through the component overload with a null
   * component.
   */
  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged; when attachToRoot is true the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_discounts and returns its binding, which is cast to this
    // type.
    return (FragmentDiscountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discounts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always detached, with a null parent.
    return (FragmentDiscountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discounts, null, false, component);
  }

  /**
   * The view must be the root of a fragment_discounts inflation, because ViewDataBinding.bind is
   * given that layout id.
   */
  @NonNull
  public static FragmentDiscountsBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscountsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_discounts);
  }
}
