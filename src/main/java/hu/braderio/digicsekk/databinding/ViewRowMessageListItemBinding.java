/*
 * Gives typed access to the single title text view of the view_row_message_list_item layout and to
 * the Row it shows, plus static factories that inflate that layout or attach to a view made from
 * it. Each factory overload reduces to a ViewDataBinding call keyed by this layout id, and the
 * result is cast to this type. Rows go through the abstract setRow, so the subclass can flag the
 * change and schedule the views to be refreshed.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Row;

public abstract class ViewRowMessageListItemBinding extends ViewDataBinding {

    /**
     * The only view exposed by this binding; the layout's root and its other bound view are held
     * privately by the subclass.
     */
    public final TextView transactionDetailRowTitleTv;

    /**
     * Row most recently passed to setRow; null until one is set, and read by the subclass each
     * time it rebinds.
     */
    public Row mRow;

    /**
     * Views arrive already located, so the field can be final; _localFieldCount is forwarded to
     * ViewDataBinding untouched.
     */
    public ViewRowMessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView transactionDetailRowTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionDetailRowTitleTv = transactionDetailRowTitleTv;
    }

    /**
     * An implementation has to store the row and queue a rebind, otherwise the views keep their
     * old values.
     */
    public abstract void setRow(Row row);

    public Row getRow() {
        return mRow;
    }

    public static ViewRowMessageListItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload with a null component, so nothing is attached and
        // there is no parent.
        return inflate(inflater, null);
    }

    public static ViewRowMessageListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Keeps the caller's root and attachToRoot and fixes only the component to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewRowMessageListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the library builds the binding class that belongs to this layout
        // id.
        return (ViewRowMessageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_message_list_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewRowMessageListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewRowMessageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_message_list_item, null, false, component);
    }

    /**
     * The view given here must have been inflated from this layout, since the lookup uses this
     * layout id.
     */
    public static ViewRowMessageListItemBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewRowMessageListItemBinding bind(View view, Object component) {
        return (ViewRowMessageListItemBinding)bind(component, view, R.layout.view_row_message_list_item);
    }
}
