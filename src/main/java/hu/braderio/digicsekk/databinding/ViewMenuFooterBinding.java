/*
 * Exposes the views of the view_menu_footer layout, two images, a constraint Barrier and a version
 * text, and holds the version string shown there. The inflate and bind overloads all reach the
 * library's inflateInternal or bind with this layout id and a null component, then cast to this
 * type. Only setVersion, implemented by the subclass, updates the text view; writing mVersion
 * directly schedules no rebind.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class ViewMenuFooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView navBraderioLogoIv;
    @NonNull
    public final Barrier navLogosBottomBarrier;
    @NonNull
    public final ImageView navPostLogoIv;
    @NonNull
    public final TextView navVersionText;
    /**
     * Latest value from setVersion, read by the subclass when it binds; null until set.
     */
    public String mVersion;

    /**
     * The view parameter order must match the slot casts in the subclass constructor.
     */
    public ViewMenuFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView navBraderioLogoIv, Barrier navLogosBottomBarrier, ImageView navPostLogoIv, TextView navVersionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBraderioLogoIv = navBraderioLogoIv;
        this.navLogosBottomBarrier = navLogosBottomBarrier;
        this.navPostLogoIv = navPostLogoIv;
        this.navVersionText = navVersionText;
    }

    @NonNull
    public static ViewMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but the binding is created without one
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated two-argument overload, with no parent and no attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewMenuFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // root and attachToRoot pass through unchanged; only the component is fixed to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewMenuFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_menu_footer and builds its binding; the cast relies on that layout
        // producing this type.
        return (ViewMenuFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_footer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewMenuFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMenuFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_menu_footer, null, false, component);
    }

    public static ViewMenuFooterBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewMenuFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from view_menu_footer instead of inflating a new one.
        return (ViewMenuFooterBinding)bind(component, view, R.layout.view_menu_footer);
    }

    @Nullable
    public String getVersion() {
        return this.mVersion;
    }

    /**
     * The subclass stores the string, sets a dirty bit and requests a rebind.
     */
    public abstract void setVersion(@Nullable String version);
}
