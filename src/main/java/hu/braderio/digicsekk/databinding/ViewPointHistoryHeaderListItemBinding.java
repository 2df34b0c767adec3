/*
 * Abstract binding for the point-history header layout, exposing its three TextViews and a
 * bindable PointItem.HeaderItem held in mItem. setItem is abstract so the subclass can record the
 * change and schedule a rebind. getItem reads the field directly. All inflate and bind overloads
 * go through ViewDataBinding with R.layout.view_point_history_header_list_item, using the default
 * component unless one is given, and the overloads that take a component are marked deprecated.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.points.PointItem;

public abstract class ViewPointHistoryHeaderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView loyaltyCardBalanceTitleTv;

  @NonNull
  public final TextView loyaltyCardBalanceValueTv;

  @NonNull
  public final TextView loyaltyCardHistoryTitleTv;

  /**
   * Written only through setItem and may be null. On the next bind, a null item leaves the balance
   * text null.
   */
  @Bindable
  public PointItem.HeaderItem mItem;

  /**
   * The parameters come in alphabetical field order, which differs from the slot order the
   * subclass uses. Each cast there must line up with its position in this list.
   */
  public ViewPointHistoryHeaderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loyaltyCardBalanceTitleTv, TextView loyaltyCardBalanceValueTv,
      TextView loyaltyCardHistoryTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCardBalanceTitleTv = loyaltyCardBalanceTitleTv;
    this.loyaltyCardBalanceValueTv = loyaltyCardBalanceValueTv;
    this.loyaltyCardHistoryTitleTv = loyaltyCardHistoryTitleTv;
  }

  /**
   * The subclass stores the item, raises its dirty flag and requests a rebind. The balance text is
   * recomputed on the following bind, not at once.
   */
  public abstract void setItem(@Nullable PointItem.HeaderItem item);

  @Nullable
  public PointItem.HeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewPointHistoryHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for this layout, unlike the payment sum and result bindings, whose root
    // argument is annotated non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPointHistoryHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewPointHistoryHeaderListItemBinding>inflateInternal(inflater, R.layout.view_point_history_header_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static ViewPointHistoryHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPointHistoryHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPointHistoryHeaderListItemBinding>inflateInternal(inflater, R.layout.view_point_history_header_list_item, null, false, component);
  }

  public static ViewPointHistoryHeaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPointHistoryHeaderListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated view_point_history_header_list_item layout, or the cast
    // fails.
    return (ViewPointHistoryHeaderListItemBinding)bind(component, view, R.layout.view_point_history_header_list_item);
  }
}
