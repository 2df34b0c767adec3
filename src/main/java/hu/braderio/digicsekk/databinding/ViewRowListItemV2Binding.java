/*
 * Holds typed references to the views of the view_row_list_item_v2 layout and the Row they show,
 * and offers static factories that inflate that layout or attach to a view already inflated from
 * it. Every inflate and bind overload ends in a ViewDataBinding call that takes this layout id,
 * and the result is cast back to this type. A Row reaches the views only through the abstract
 * setRow, which lets the subclass mark itself dirty and schedule the view update.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Row;

public abstract class ViewRowListItemV2Binding extends ViewDataBinding {

    /**
     * Divider view, whose visibility the subclass drives from the row's divider flag.
     */
    public final View divider;

    public final Guideline guideline2;

    public final TextView rowTitleTv;

    public final TextView rowValueTv;

    /**
     * Last Row handed to setRow; it stays null until a row is set, and the subclass reads it on
     * every rebind.
     */
    public Row mRow;

    /**
     * The subclass locates the views first and passes them in, so these fields can be final;
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    public ViewRowListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View divider, Guideline guideline2, TextView rowTitleTv, TextView rowValueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.guideline2 = guideline2;
        this.rowTitleTv = rowTitleTv;
        this.rowValueTv = rowValueTv;
    }

    /**
     * Implementations must store the row and request a rebind; assigning mRow directly would not
     * refresh the views.
     */
    public abstract void setRow(Row row);

    public Row getRow() {
        return mRow;
    }

    public static ViewRowListItemV2Binding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Calls the two-argument overload with a null component, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    public static ViewRowListItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged; only the component is fixed to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewRowListItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the library building the binding class that belongs to this layout
        // id.
        return (ViewRowListItemV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_list_item_v2, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewRowListItemV2Binding inflate(LayoutInflater inflater, Object component) {
        return (ViewRowListItemV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_list_item_v2, null, false, component);
    }

    public static ViewRowListItemV2Binding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The view passed in must come from this layout, because the lookup below uses this layout
        // id.
        return bind(view, null);
    }

    @Deprecated
    public static ViewRowListItemV2Binding bind(View view, Object component) {
        return (ViewRowListItemV2Binding)bind(component, view, R.layout.view_row_list_item_v2);
    }
}
