/*
 * Wraps the inflated view_discount_header_item layout: its ten views are final fields, and it
 * holds the LuaCardInfo that feeds them. Callers get an instance through inflate or bind, which
 * pass this layout id to the data binding library and cast the result to this type. The concrete
 * subclass copies values from the info object into the text views once setInfo is called. getInfo
 * only reads mInfo, so a change must go through setInfo for the views to refresh.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.LuaCardInfo;

public abstract class ViewDiscountHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final View cardNumberRow;
    @NonNull
    public final TextView loyaltyCardDiscountsTitleTv;
    @NonNull
    public final TextView luaCardNumberTitleTv;
    @NonNull
    public final TextView luaCardNumberTv;
    @NonNull
    public final TextView luaOwnerNameTv;
    @NonNull
    public final TextView luaOwnerTitleTv;
    @NonNull
    public final TextView luaTotalSumTitleTv;
    @NonNull
    public final TextView luaTotalSumTv;
    @NonNull
    public final View nameRow;
    @NonNull
    public final View totalSumRow;
    /**
     * Last value passed to setInfo, and null until one is set; the subclass then writes null
     * texts.
     */
    public LuaCardInfo mInfo;

    /**
     * The view arguments arrive in the order the subclass casts them from its bindings array, so
     * this parameter order and those casts must change together.
     */
    public ViewDiscountHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View cardNumberRow, TextView loyaltyCardDiscountsTitleTv, TextView luaCardNumberTitleTv, TextView luaCardNumberTv, TextView luaOwnerNameTv, TextView luaOwnerTitleTv, TextView luaTotalSumTitleTv, TextView luaTotalSumTv, View nameRow, View totalSumRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberRow = cardNumberRow;
        this.loyaltyCardDiscountsTitleTv = loyaltyCardDiscountsTitleTv;
        this.luaCardNumberTitleTv = luaCardNumberTitleTv;
        this.luaCardNumberTv = luaCardNumberTv;
        this.luaOwnerNameTv = luaOwnerNameTv;
        this.luaOwnerTitleTv = luaOwnerTitleTv;
        this.luaTotalSumTitleTv = luaTotalSumTitleTv;
        this.luaTotalSumTv = luaTotalSumTv;
        this.nameRow = nameRow;
        this.totalSumRow = totalSumRow;
    }

    @NonNull
    public static ViewDiscountHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but the binding is created without one
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated two-argument overload, which inflates with no parent and does
        // not attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewDiscountHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Only the component is fixed to null; root and attachToRoot are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ViewDiscountHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_discount_header_item and builds its binding; the cast
        // holds only while that layout maps to a subclass of this type.
        return (ViewDiscountHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_discount_header_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewDiscountHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewDiscountHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_discount_header_item, null, false, component);
    }

    public static ViewDiscountHeaderItemBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Same pattern as inflate: the deprecated overload does the work, with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ViewDiscountHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one; the
        // layout id tells the library which binding to build.
        return (ViewDiscountHeaderItemBinding)bind(component, view, R.layout.view_discount_header_item);
    }

    @Nullable
    public LuaCardInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Implemented by the subclass, which stores the value, sets a dirty bit and requests a rebind.
     */
    public abstract void setInfo(@Nullable LuaCardInfo info);
}
