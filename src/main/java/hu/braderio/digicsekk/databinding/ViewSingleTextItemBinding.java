package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

/**
 * Binding for R.layout.view_single_text_item. It holds one String variable, text, and the concrete
 * subclass writes that value into the layout.
 */
public abstract class ViewSingleTextItemBinding extends ViewDataBinding {
    public String mText;

    /**
     * This constructor is used by the generated classes.
     *
     * @param _bindingComponent The binding component for this Binding class.
     * @param _root             The root view for this Binding.
     * @param _localFieldCount  The number of fields in this Binding that may be bound.
     */
    public ViewSingleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Implementations store the value and only schedule a rebind, so the view changes on the next
     * binding pass, not during this call.
     */
    public abstract void setText(String Text);

    @Deprecated
    public static ViewSingleTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout produces a binding of another type.
        return (ViewSingleTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_single_text_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewSingleTextItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewSingleTextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_single_text_item, null, false, component);
    }

    /**
     * Passes a null component and no parent, so the inflated root is not attached to anything.
     */
    public static ViewSingleTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    public static ViewSingleTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewSingleTextItemBinding bind(View view, Object component) {
        return (ViewSingleTextItemBinding) ViewDataBinding.bind(component, view, R.layout.view_single_text_item);
    }

    public static ViewSingleTextItemBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * Returns whatever mText holds, which is null until text is set.
     */
    public String getText() {
        return mText;
    }
}
