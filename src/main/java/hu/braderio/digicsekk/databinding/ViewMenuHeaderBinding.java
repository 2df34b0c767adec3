/*
 * Exposes the title text view of the view_menu_header layout through the usual inflate and bind
 * entry points. Each path ends in the library's inflateInternal or bind with this layout id and a
 * null component, and the result is cast to this type. The class holds no variables, so callers
 * set the title directly on menuTitleTv.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class ViewMenuHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuTitleTv;

    /**
     * _localFieldCount is handed to the library; the subclass passes 0.
     */
    public ViewMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView menuTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuTitleTv = menuTitleTv;
    }

    @NonNull
    public static ViewMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but the binding is created without one
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated two-argument overload, with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Only the component is fixed; root and attachToRoot are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_menu_header; the cast assumes that layout maps to this type.
        return (ViewMenuHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMenuHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_header, null, false, component);
    }

    public static ViewMenuHeaderBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from view_menu_header.
        return (ViewMenuHeaderBinding)bind(component, view, R.layout.view_menu_header);
    }
}
