/*
 * Exposes the two views of the view_transaction_action_item layout, a text view and the
 * LinearLayout that contains it, and offers static factories that inflate the layout or attach to
 * a view already built from it. This binding has no variables, so callers get at the views only
 * through the two public fields. Each factory overload reduces to a ViewDataBinding call with this
 * layout id, and the result is cast back to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

/**
 * Has no abstract setters, because this binding holds no data; the subclass only has to locate the
 * views.
 */
public abstract class ViewTransactionActionItemBinding extends ViewDataBinding {

    /**
     * Text view found by its id rather than by a binding tag.
     */
    public final TextView actionButton;

    /**
     * Root of the layout, occupying slot 0 of the bindings array in the subclass.
     */
    public final LinearLayout actionButtonContainer;

    /**
     * Both views come in already located, which lets the fields be final; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ViewTransactionActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView actionButton, LinearLayout actionButtonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionButtonContainer = actionButtonContainer;
    }

    public static ViewTransactionActionItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the overload that takes a component, passing null, so the view is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    public static ViewTransactionActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the caller's root and attachToRoot through and fixes only the component to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewTransactionActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is valid because the library builds the binding class that belongs to this
        // layout id.
        return (ViewTransactionActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_action_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewTransactionActionItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTransactionActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_action_item, null, false, component);
    }

    public static ViewTransactionActionItemBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The view must come from this layout, because the lookup that follows uses this layout
        // id.
        return bind(view, null);
    }

    @Deprecated
    public static ViewTransactionActionItemBinding bind(View view, Object component) {
        return (ViewTransactionActionItemBinding)bind(component, view, R.layout.view_transaction_action_item);
    }
}
