/*
 * Declares the footer layout's binding: public handles to two text views and an image, the
 * FooterParams variable held in mParams, and static helpers that inflate or bind
 * R.layout.view_footer. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in ViewDataBinding.bind, each cast to this type. The concrete subclass
 * supplies setParams and the binding logic.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.FooterParams;

public abstract class ViewFooterBinding extends ViewDataBinding {
    public final TextView clickListenerTxt;
    public final TextView footerTitleTxt;
    public final ImageView waveImg;

    /**
     * Read by getParams and by the subclass when binding; assign it through setParams so that a
     * rebind is scheduled.
     */
    public FooterParams mParams;

    public ViewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clickListenerTxt
        , TextView footerTitleTxt
        , ImageView waveImg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickListenerTxt = clickListenerTxt;
        this.footerTitleTxt = footerTitleTxt;
        this.waveImg = waveImg;
    }

    public abstract void setParams(FooterParams Params);

    public FooterParams getParams() {
        return mParams;
    }

    public static ViewFooterBinding inflate(LayoutInflater inflater) {
        // Passes a null component, which selects the deprecated two-argument overload below.
        return inflate(inflater, null);
    }
    public static ViewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the view_footer layout resolving to a ViewFooterBinding instance.
        return (ViewFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_footer, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewFooterBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_footer, null, false, component);
    }
    public static ViewFooterBinding bind(View view) {
        // Forwards with a null component; the view must come from an inflated view_footer layout.
        return bind(view, null);
    }
    @Deprecated
    public static ViewFooterBinding bind(View view, Object component) {
        return (ViewFooterBinding)bind(component, view, R.layout.view_footer);
    }
}
