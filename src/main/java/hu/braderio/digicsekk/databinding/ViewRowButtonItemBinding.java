/*
 * Declares the binding for the row-button layout: it holds one public Button and no data
 * variables, plus static helpers that inflate or bind R.layout.view_row_button_item. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind,
 * each cast to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class ViewRowButtonItemBinding extends ViewDataBinding {
    /**
     * The only handle callers get; with no variables to bind, the caller sets text and clicks on
     * it directly.
     */
    public final Button rowButtonActionBt;

    public ViewRowButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button rowButtonActionBt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowButtonActionBt = rowButtonActionBt;
    }

    public static ViewRowButtonItemBinding inflate(LayoutInflater inflater) {
        // Passes a null component, which selects the deprecated two-argument overload.
        return inflate(inflater, null);
    }
    public static ViewRowButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewRowButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on view_row_button_item resolving to this binding type.
        return (ViewRowButtonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_button_item, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewRowButtonItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewRowButtonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_button_item, null, false, component);
    }
    public static ViewRowButtonItemBinding bind(View view) {
        // Forwards with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static ViewRowButtonItemBinding bind(View view, Object component) {
        return (ViewRowButtonItemBinding)bind(component, view, R.layout.view_row_button_item);
    }
}
