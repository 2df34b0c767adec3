/*
 * Abstract binding for a point-history row, exposing date, change-reason, point and amount
 * TextViews and a bindable PointInfo held in mData. setData is left abstract for the subclass, and
 * getData returns the stored field. Every inflate and bind overload passes
 * R.layout.view_point_history_list_item to ViewDataBinding, using the default component unless one
 * is supplied, and the variants that take a component are marked deprecated.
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
import hu.braderio.digicsekk.models.points.PointInfo;

public abstract class ViewPointHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyAmountTv;

  @NonNull
  public final TextView historyChangeReasonTv;

  @NonNull
  public final TextView historyDateTv;

  @NonNull
  public final TextView historyPointTv;

  /**
   * May be null. Only the subclass's setData writes it, and getData returns it unchanged.
   */
  @Bindable
  public PointInfo mData;

  /**
   * The parameters follow alphabetical field order (amount, change reason, date, point), not the
   * slot order the subclass assigns. The casts there must match these positions.
   */
  public ViewPointHistoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView historyAmountTv, TextView historyChangeReasonTv,
      TextView historyDateTv, TextView historyPointTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyAmountTv = historyAmountTv;
    this.historyChangeReasonTv = historyChangeReasonTv;
    this.historyDateTv = historyDateTv;
    this.historyPointTv = historyPointTv;
  }

  public abstract void setData(@Nullable PointInfo data);

  @Nullable
  public PointInfo getData() {
    return mData;
  }

  @NonNull
  public static ViewPointHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPointHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null, and attachToParent is forwarded as given.
    return ViewDataBinding.<ViewPointHistoryListItemBinding>inflateInternal(inflater, R.layout.view_point_history_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static ViewPointHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPointHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPointHistoryListItemBinding>inflateInternal(inflater, R.layout.view_point_history_list_item, null, false, component);
  }

  public static ViewPointHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPointHistoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated view_point_history_list_item layout, or the cast fails.
    return (ViewPointHistoryListItemBinding)bind(component, view, R.layout.view_point_history_list_item);
  }
}
