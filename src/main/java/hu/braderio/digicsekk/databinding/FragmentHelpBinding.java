/*
 * Declares the binding for the fragment_help layout, holding the rows RecyclerView and the help
 * view model, and offers static inflate and bind factories. Each factory hands the layout id to
 * ViewDataBinding, which builds the concrete subclass for that layout, and the result is cast to
 * this type. The subclass's setVm stores the view model in mVm, and getVm reads it back.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.help.HelpViewModel;

/**
 * Base type for the fragment_help layout, with the rows list. The generated subclass supplies
 * setVm.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView helpRowsRv;
    /**
     * setVm writes this field; it stays null until a view model is set.
     */
    public HelpViewModel mVm;

    public FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView helpRowsRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpRowsRv = helpRowsRv;
    }
    public abstract void setVm(@Nullable HelpViewModel Vm);

    @Nullable
    public HelpViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view
        // stays unattached.
        return (FragmentHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view takes no layout parameters from a container.
        return (FragmentHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help, null, false, component);
    }
    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // bind maps an already inflated view, so the cast holds only for a view inflated from
        // fragment_help.
        return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
    }
}
