/*
 * Declares the binding type for the empty-row layout: it has no view fields and no variables, only
 * a constructor and static helpers that inflate or bind R.layout.view_row_empty. Inflate overloads
 * end in ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, each cast
 * to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class ViewRowEmptyBinding extends ViewDataBinding {

    public ViewRowEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewRowEmptyBinding inflate(LayoutInflater inflater) {
        // Passes a null component, which selects the deprecated two-argument overload.
        return inflate(inflater, null);
    }
    public static ViewRowEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewRowEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on view_row_empty resolving to this binding type.
        return (ViewRowEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_empty, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewRowEmptyBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewRowEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_empty, null, false, component);
    }
    public static ViewRowEmptyBinding bind(View view) {
        // Forwards with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static ViewRowEmptyBinding bind(View view, Object component) {
        return (ViewRowEmptyBinding)bind(component, view, R.layout.view_row_empty);
    }
}
