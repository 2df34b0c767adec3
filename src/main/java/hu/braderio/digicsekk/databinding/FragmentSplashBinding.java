/*
 * Declares the splash screen's binding type. It exposes the logo image, progress bar and subtitle
 * text, plus the view model field. Static factories inflate fragment_splash or bind an existing
 * view, and each one passes a null component to ViewDataBinding. The concrete subclass supplies
 * setVm and returns itself through the cast in each factory.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.splash.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final ProgressBar progressPb;
    @NonNull
    public final TextView subtitleTv;
    /**
     * Holds the last view model given to setVm. getVm hands it back unchanged, and it is null
     * until one is set.
     */
    public SplashViewModel mVm;

    /**
     * The subclass passes its mapped views in this order: image, progress bar, text.
     */
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoIv
        , ProgressBar progressPb
        , TextView subtitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoIv = logoIv;
        this.progressPb = progressPb;
        this.subtitleTv = subtitleTv;
    }
    /**
     * How storing a view model affects the views is up to the subclass.
     */
    public abstract void setVm(@Nullable SplashViewModel Vm);

    @Nullable
    public SplashViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. root provides layout params even when the view is not
        // attached.
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_splash through the library and casts the result to this type.
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the view is never attached here.
        return inflate(inflater, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }
    @NonNull
    public static FragmentSplashBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null component.
        return bind(view, null);
    }
    /**
     * Receives the binding component as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of inflating a new one.
        return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
    }
}
