/*
 * Gives typed access to the MessageView in the view_transaction_message_item layout and to the
 * message string it shows, plus static factories that inflate this layout or attach to an existing
 * view built from it. Every factory overload reduces to a ViewDataBinding call with this layout
 * id, and the result is cast back to this type. Messages go through the abstract setMessage, so
 * the subclass can mark the change and schedule a rebind.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.views.MessageView;

public abstract class ViewTransactionMessageItemBinding extends ViewDataBinding {

    /**
     * The single view exposed here; the layout root is held privately by the subclass.
     */
    public final MessageView messageContainerView;

    /**
     * Text most recently passed to setMessage, null until one is set, and read by the subclass
     * each time it rebinds.
     */
    public String mMessage;

    /**
     * The view is passed in already located, which lets the field be final; _localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    public ViewTransactionMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             MessageView messageContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageContainerView = messageContainerView;
    }

    /**
     * Implementations need to store the text and request a rebind, otherwise the view stays as it
     * was.
     */
    public abstract void setMessage(String message);

    public String getMessage() {
        return mMessage;
    }

    public static ViewTransactionMessageItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the overload that takes a component, passing null, so the view is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }

    public static ViewTransactionMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the caller's root and attachToRoot through and fixes only the component to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewTransactionMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the library building the binding class that belongs to this layout
        // id.
        return (ViewTransactionMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_message_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewTransactionMessageItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTransactionMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_message_item, null, false, component);
    }

    public static ViewTransactionMessageItemBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The view must come from this layout, because the lookup uses this layout id.
        return bind(view, null);
    }

    @Deprecated
    public static ViewTransactionMessageItemBinding bind(View view, Object component) {
        return (ViewTransactionMessageItemBinding)bind(component, view, R.layout.view_transaction_message_item);
    }
}
