/*
 * Holds the single title TextView and the Row variable for the section list item layout, and
 * leaves setRow to a subclass. The static inflate and bind overloads that take no component pass
 * null to the deprecated ones. Those load R.layout.view_row_section_list_item through
 * ViewDataBinding.inflateInternal, or attach to an existing view through ViewDataBinding.bind, and
 * cast the result to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Row;

public abstract class ViewRowSectionListItemBinding extends ViewDataBinding {
  /**
   * The only view handle; the subclass writes the row's title string into it.
   */
  @NonNull
  public final TextView transactionDetailRowTitleTv;

  /**
   * Holds the Row from the last setRow call and is null until one is given; getRow returns it
   * unchanged.
   */
  @Bindable
  public Row mRow;

  public ViewRowSectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView transactionDetailRowTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionDetailRowTitleTv = transactionDetailRowTitleTv;
  }

  public abstract void setRow(@Nullable Row row);

  @Nullable
  public Row getRow() {
    return mRow;
  }

  @NonNull
  public static ViewRowSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Uses no parent and no attach, so the caller has to add the returned root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewRowSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewRowSectionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_section_list_item, null, false, component);
  }

  @NonNull
  public static ViewRowSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Passes a null component on; root supplies layout params, and attachToRoot says whether the
    // view is added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewRowSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewRowSectionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_section_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowSectionListItemBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ViewRowSectionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRowSectionListItemBinding) ViewDataBinding.bind(component, view, R.layout.view_row_section_list_item);
  }
}
