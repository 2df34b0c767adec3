/*
 * Abstract binding for the profile layout. It holds the layout's empty-text label, progress bar,
 * reload button and RecyclerView, plus a ProfileViewModel variable named vm. Each static factory
 * inflates or binds R.layout.profile_fragment through ViewDataBinding, passing on the default
 * binding component from DataBindingUtil. Storing the view model and refreshing the views are left
 * to the abstract setVm.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.profile.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    public final TextView profileEmptyTextTv;
    public final ProgressBar profileProgressPb;
    public final Button profileReloadButtonBt;
    public final RecyclerView profileRv;
    /**
     * getVm reads this field, so setVm implementations must assign it.
     */
    public ProfileViewModel mVm;

    public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView profileEmptyTextTv, ProgressBar profileProgressPb, Button profileReloadButtonBt, RecyclerView profileRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileEmptyTextTv = profileEmptyTextTv;
        this.profileProgressPb = profileProgressPb;
        this.profileReloadButtonBt = profileReloadButtonBt;
        this.profileRv = profileRv;
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default binding component is passed on to the binding.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @Deprecated
    public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
    boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new view tree is added to root.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static ProfileFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the tree is inflated detached.
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }

    public static ProfileFragmentBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Binds an existing view tree using the default component.
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static ProfileFragmentBinding bind(View view, Object component) {
        // The cast assumes that the view came from profile_fragment.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }

    /**
     * Implementations must set mVm, since getVm only returns that field.
     */
    public abstract void setVm(ProfileViewModel Vm);

    public ProfileViewModel getVm() {
        return mVm;
    }
}
