/*
 * Declares the settings screen's binding type. It holds public handles to the progress bar and the
 * row list, plus the view model field. Static factories either inflate fragment_settings or bind
 * an existing view. Each factory ends in ViewDataBinding.inflateInternal or bind with a null
 * component, and casts the result to this type. setVm is left to the concrete subclass.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar settingsProgressPb;
    @NonNull
    public final RecyclerView settingsRowsRv;
    /**
     * Holds whatever setVm last stored. getVm returns it as it is, which is null before any view
     * model is set.
     */
    public SettingsViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * come from the array the subclass maps.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar settingsProgressPb
        , RecyclerView settingsRowsRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsProgressPb = settingsProgressPb;
        this.settingsRowsRv = settingsRowsRv;
    }
    public abstract void setVm(@Nullable SettingsViewModel Vm);

    @Nullable
    public SettingsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // When attachToRoot is false, root still supplies layout params, but the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding is built. The cast holds because that layout's
        // binding extends this type.
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view tree that is already inflated, using the layout id to pick
        // the binding.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
