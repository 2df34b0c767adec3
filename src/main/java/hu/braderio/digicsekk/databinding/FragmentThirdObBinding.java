/*
 * Declares the binding type for fragment_third_ob, with public handles to a content image and a
 * content text and no variables. Static factories inflate the layout or bind an existing view,
 * passing a null component in every case.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class FragmentThirdObBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contentImageIv;
    @NonNull
    public final TextView contentTextTv;
    /**
     * The subclass supplies the image and text in that order from its mapped array.
     */
    public FragmentThirdObBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView contentImageIv
        , TextView contentTextTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImageIv = contentImageIv;
        this.contentTextTv = contentTextTv;
    }

    @NonNull
    public static FragmentThirdObBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component. Attaching to root happens only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentThirdObBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_third_ob by id and casts the binding to this type.
        return (FragmentThirdObBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_ob, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentThirdObBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates without a parent.
        return inflate(inflater, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentThirdObBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root with attachToRoot false.
        return (FragmentThirdObBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_ob, null, false, component);
    }
    @NonNull
    public static FragmentThirdObBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null component.
        return bind(view, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentThirdObBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over a view that is already inflated.
        return (FragmentThirdObBinding)bind(component, view, R.layout.fragment_third_ob);
    }
}
