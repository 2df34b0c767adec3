/*
 * Declares the binding for the fragment_lua layout, which exposes only its progress bar, together
 * with static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_lua.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class FragmentLuaBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressPb;

    /**
     * _localFieldCount is passed through to the base class. The subclass passes 0 because this
     * layout observes nothing.
     */
    public FragmentLuaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressPb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressPb = progressPb;
    }


    @Deprecated
    @NonNull
    public static FragmentLuaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<FragmentLuaBinding>inflateInternal(inflater, R.layout.fragment_lua, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLuaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentLuaBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLuaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent view and never attaches the result.
        return ViewDataBinding.<FragmentLuaBinding>inflateInternal(inflater, R.layout.fragment_lua, null, false, component);
    }

    @NonNull
    public static FragmentLuaBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentLuaBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentLuaBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_lua and casts the result.
        return (FragmentLuaBinding)bind(component, view, R.layout.fragment_lua);
    }

    public static FragmentLuaBinding bind(@NonNull View view) {
        return FragmentLuaBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
