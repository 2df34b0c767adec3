/*
 * Declares the binding for the fragment_main_menu layout, which exposes only the navMenuContainer
 * RecyclerView, together with static factories that inflate or bind that layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.fragment_main_menu.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.braderio.digicsekk.R;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView navMenuContainer;

    /**
     * _localFieldCount is passed through to the base class. The subclass passes 0 because this
     * layout observes nothing.
     */
    public FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView navMenuContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navMenuContainer = navMenuContainer;
    }


    @Deprecated
    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentMainMenuBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent view and never attaches the result.
        return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentMainMenuBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_main_menu and casts the result.
        return (FragmentMainMenuBinding)bind(component, view, R.layout.fragment_main_menu);
    }

    public static FragmentMainMenuBinding bind(@NonNull View view) {
        return FragmentMainMenuBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
