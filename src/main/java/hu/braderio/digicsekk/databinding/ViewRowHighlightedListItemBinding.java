/*
 * Abstract binding for highlighted row list items. It exposes a divider LinearLayout, a
 * ConstraintLayout content container, title, value and secondary value TextViews, and a bindable
 * Row held in mRow. setRow is left abstract for a subclass, and getRow reads the field directly.
 * Inflate and bind overloads route to ViewDataBinding with
 * R.layout.view_row_highlighted_list_item, falling back to DataBindingUtil.getDefaultComponent(),
 * and the variants that take a component are marked deprecated.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Row;

public abstract class ViewRowHighlightedListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ConstraintLayout rowContentContainer;

  @NonNull
  public final TextView rowSecondaryValueTv;

  @NonNull
  public final TextView rowTitleTv;

  @NonNull
  public final TextView rowValueTv;

  /**
   * May be null, and getRow returns it exactly as stored.
   */
  @Bindable
  public Row mRow;

  /**
   * The views come in alphabetical field order: divider, container, secondary value, title, value.
   * A subclass must cast its slots into these positions.
   */
  public ViewRowHighlightedListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout divider, ConstraintLayout rowContentContainer,
      TextView rowSecondaryValueTv, TextView rowTitleTv, TextView rowValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rowContentContainer = rowContentContainer;
    this.rowSecondaryValueTv = rowSecondaryValueTv;
    this.rowTitleTv = rowTitleTv;
    this.rowValueTv = rowValueTv;
  }

  public abstract void setRow(@Nullable Row row);

  @Nullable
  public Row getRow() {
    return mRow;
  }

  @NonNull
  public static ViewRowHighlightedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, and attachToParent is passed on to the inflater as given.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowHighlightedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewRowHighlightedListItemBinding>inflateInternal(inflater, R.layout.view_row_highlighted_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static ViewRowHighlightedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowHighlightedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRowHighlightedListItemBinding>inflateInternal(inflater, R.layout.view_row_highlighted_list_item, null, false, component);
  }

  public static ViewRowHighlightedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowHighlightedListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated view_row_highlighted_list_item layout, or this cast
    // fails.
    return (ViewRowHighlightedListItemBinding)bind(component, view, R.layout.view_row_highlighted_list_item);
  }
}
