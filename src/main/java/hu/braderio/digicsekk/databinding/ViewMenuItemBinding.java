/*
 * Exposes the divider and title views of the view_menu_item layout through inflate and bind entry
 * points. Each of them reaches the library's inflateInternal or bind with this layout id and a
 * null component, then casts the result to this type. No variables are held, so callers set the
 * title and divider directly on the fields.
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

public abstract class ViewMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleTv;

    /**
     * The parameter order must match the slot casts in the subclass: divider from slot 1, title
     * from slot 2.
     */
    public ViewMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but the binding is created without one
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Goes to the deprecated two-argument overload, with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_menu_item; the cast relies on that layout yielding this type.
        return (ViewMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_item, null, false, component);
    }

    public static ViewMenuItemBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from view_menu_item rather than inflating one.
        return (ViewMenuItemBinding)bind(component, view, R.layout.view_menu_item);
    }
}
