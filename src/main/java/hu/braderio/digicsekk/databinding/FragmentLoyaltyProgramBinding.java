/*
 * Declares the typed view fields and three bindable variables of the loyalty program screen: an
 * availability flag, the card info and the view model. It also provides static factories that
 * inflate or bind the fragment_loyalty_program layout. The setters are abstract. The implementing
 * subclass stores each value, sets its dirty bit and schedules a rebind, while the getters here
 * just return the stored field. The inflate and bind overloads without a component forward to the
 * overloads that take DataBindingUtil's default component, and those call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.LuaCardInfo;
import hu.braderio.digicsekk.ui.lua.program.LoyaltyProgramViewModel;
import hu.braderio.digicsekk.ui.views.LuaCardView;

public abstract class FragmentLoyaltyProgramBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor from views found in the
     * inflated layout.
     */
    @NonNull
    public final View cardNumberRow;
    @NonNull
    public final LuaCardView loyaltyCardImageIv;
    @NonNull
    public final Button luaActualDiscountsBt;
    @NonNull
    public final TextView luaCardNumberTitleTv;
    @NonNull
    public final TextView luaCardNumberTv;
    @NonNull
    public final Button luaHistoryOfPointsBt;
    @NonNull
    public final TextView luaOwnerNameTv;
    @NonNull
    public final TextView luaOwnerTitleTv;
    @NonNull
    public final TextView luaRemoveTv;
    @NonNull
    public final Button luaShowCardInFullSizeBt;
    @NonNull
    public final TextView luaTotalSumTitleTv;
    @NonNull
    public final TextView luaTotalSumTv;
    @NonNull
    public final View nameRow;
    @NonNull
    public final ProgressBar progressPb;
    @NonNull
    public final LinearLayout successAuthorizationContainer;
    @NonNull
    public final View totalSumRow;
    /**
     * mAvailable, mCard and mVm are meant to be written through the setters, which also set a
     * dirty bit. Assigning the fields directly leaves the views unrefreshed.
     */
    @Bindable
    public Boolean mAvailable;
    @Bindable
    public LuaCardInfo mCard;
    @Bindable
    public LoyaltyProgramViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * view arguments are stored exactly as passed.
     */
    public FragmentLoyaltyProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cardNumberRow, LuaCardView loyaltyCardImageIv, Button luaActualDiscountsBt
        , TextView luaCardNumberTitleTv, TextView luaCardNumberTv, Button luaHistoryOfPointsBt
        , TextView luaOwnerNameTv, TextView luaOwnerTitleTv, TextView luaRemoveTv
        , Button luaShowCardInFullSizeBt, TextView luaTotalSumTitleTv, TextView luaTotalSumTv
        , View nameRow, ProgressBar progressPb, LinearLayout successAuthorizationContainer
        , View totalSumRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberRow = cardNumberRow;
        this.loyaltyCardImageIv = loyaltyCardImageIv;
        this.luaActualDiscountsBt = luaActualDiscountsBt;
        this.luaCardNumberTitleTv = luaCardNumberTitleTv;
        this.luaCardNumberTv = luaCardNumberTv;
        this.luaHistoryOfPointsBt = luaHistoryOfPointsBt;
        this.luaOwnerNameTv = luaOwnerNameTv;
        this.luaOwnerTitleTv = luaOwnerTitleTv;
        this.luaRemoveTv = luaRemoveTv;
        this.luaShowCardInFullSizeBt = luaShowCardInFullSizeBt;
        this.luaTotalSumTitleTv = luaTotalSumTitleTv;
        this.luaTotalSumTv = luaTotalSumTv;
        this.nameRow = nameRow;
        this.progressPb = progressPb;
        this.successAuthorizationContainer = successAuthorizationContainer;
        this.totalSumRow = totalSumRow;
    }

    /**
     * A null value is treated as false by the subclass through safeUnbox.
     */
    public abstract void setAvailable(@Nullable Boolean Available);

    @Nullable
    public Boolean getAvailable() {
        // Holds null until setAvailable is first called.
        return mAvailable;
    }

    public abstract void setCard(@Nullable LuaCardInfo Card);

    @Nullable
    public LuaCardInfo getCard() {
        // Returns the last card passed to setCard, or null.
        return mCard;
    }

    public abstract void setVm(@Nullable LoyaltyProgramViewModel Vm);

    @Nullable
    public LoyaltyProgramViewModel getVm() {
        // Returns the last view model passed to setVm, or null.
        return mVm;
    }

    @Deprecated
    @NonNull
    public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. The component argument
        // supplies the binding adapters.
        return ViewDataBinding.<FragmentLoyaltyProgramBinding>inflateInternal(inflater, R.layout.fragment_loyalty_program, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return FragmentLoyaltyProgramBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent view and never attaches the result.
        return ViewDataBinding.<FragmentLoyaltyProgramBinding>inflateInternal(inflater, R.layout.fragment_loyalty_program, null, false, component);
    }

    @NonNull
    public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentLoyaltyProgramBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentLoyaltyProgramBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that was already inflated from this layout and casts the result to this
        // type.
        return (FragmentLoyaltyProgramBinding)bind(component, view, R.layout.fragment_loyalty_program);
    }

    public static FragmentLoyaltyProgramBinding bind(@NonNull View view) {
        // Uses the default component, as the non-deprecated inflate overloads do.
        return FragmentLoyaltyProgramBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
