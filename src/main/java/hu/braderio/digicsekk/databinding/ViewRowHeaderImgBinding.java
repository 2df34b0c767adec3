/*
 * Declares the binding for the image header row: public handles for the banner image, its shadow
 * view and the title and subtitle text views, two String variables, and static helpers that
 * inflate or bind R.layout.view_row_header_img. The setters are abstract, so storing a value and
 * scheduling the rebind that shows it is left to the subclass. The getters return the stored
 * fields as they are.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class ViewRowHeaderImgBinding extends ViewDataBinding {
    public final ImageView bannerImg;
    public final View bannerShadowView;
    public final TextView subtitleTv;
    public final TextView titleTv;

    /**
     * Assigning these fields directly calls no setter, so no rebind is requested.
     */
    public String mSubtitle;
    public String mTitle;

    public ViewRowHeaderImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImg
        , View bannerShadowView
        , TextView subtitleTv
        , TextView titleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImg = bannerImg;
        this.bannerShadowView = bannerShadowView;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    /**
     * getSubtitle reflects a value only if the implementation stores it in mSubtitle; setTitle and
     * mTitle work the same way.
     */
    public abstract void setSubtitle(String Subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return mTitle;
    }

    public static ViewRowHeaderImgBinding inflate(LayoutInflater inflater) {
        // Passes a null component, which selects the deprecated two-argument overload.
        return inflate(inflater, null);
    }
    public static ViewRowHeaderImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewRowHeaderImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on view_row_header_img resolving to this binding type.
        return (ViewRowHeaderImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_header_img, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewRowHeaderImgBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewRowHeaderImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_row_header_img, null, false, component);
    }
    public static ViewRowHeaderImgBinding bind(View view) {
        // Forwards with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static ViewRowHeaderImgBinding bind(View view, Object component) {
        return (ViewRowHeaderImgBinding)bind(component, view, R.layout.view_row_header_img);
    }
}
