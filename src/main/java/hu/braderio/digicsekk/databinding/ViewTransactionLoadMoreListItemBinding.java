/*
 * Base type for a list row bound to the view_transaction_load_more_list_item layout, which has no
 * bound variables. Its static factories either inflate that layout or bind an existing view to it
 * through ViewDataBinding and cast the result to this type. The overloads without a component pass
 * null.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class ViewTransactionLoadMoreListItemBinding extends ViewDataBinding {
    /**
     * This constructor is used by the generated classes.
     *
     * @param _bindingComponent The binding component for this Binding class.
     * @param _root             The root view for this Binding.
     * @param _localFieldCount  The number of fields in this Binding that may be bound.
     */
    public ViewTransactionLoadMoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Deprecated
    public static ViewTransactionLoadMoreListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewTransactionLoadMoreListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_load_more_list_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewTransactionLoadMoreListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTransactionLoadMoreListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_load_more_list_item, null, false, component);
    }

    public static ViewTransactionLoadMoreListItemBinding inflate(LayoutInflater inflater) {
        // Calls the two-argument overload with a null component, giving a view with no parent that
        // is not attached.
        return inflate(inflater, null);
    }

    public static ViewTransactionLoadMoreListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only fills in a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewTransactionLoadMoreListItemBinding bind(View view, Object component) {
        return (ViewTransactionLoadMoreListItemBinding) ViewDataBinding.bind(component, view, R.layout.view_transaction_load_more_list_item);
    }

    public static ViewTransactionLoadMoreListItemBinding bind(View view) {
        // Passes this layout's id along with a null component, so the view is treated as an
        // instance of that layout.
        return bind(view, null);
    }

}
