/*
 * Gives typed access to the views of the fragment_loyalty_points_history layout and to its one
 * data variable. Every static factory ends in ViewDataBinding's inflateInternal or bind with this
 * layout id, and the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent(). The object those calls return is the subclass that fills
 * in setVm. The view fields are fixed in the constructor and stay for the binding's lifetime,
 * while mVm is the only state that changes.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.lua.history.LoyaltyPointsHistoryViewModel;

/**
 * Base type for the loyalty points history layout, with one variable, vm. The subclass implements
 * its setter.
 */
public abstract class FragmentLoyaltyPointsHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView pointsRv;

    @NonNull
    public final ProgressBar progressPb;

    /**
     * getVm returns this field as it stands, so it is null until something has assigned a view
     * model.
     */
    public LoyaltyPointsHistoryViewModel mVm;

    public FragmentLoyaltyPointsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout, RecyclerView pointsRv, ProgressBar progressPb) {
        // The three views are handed in already found in the inflated layout, and the superclass
        // keeps the root view, the component and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.pointsRv = pointsRv;
        this.progressPb = progressPb;
    }

    public abstract void setVm(@Nullable LoyaltyPointsHistoryViewModel vm);

    @Nullable
    public LoyaltyPointsHistoryViewModel getVm() {
        return mVm;
    }

    @Deprecated
    @NonNull
    public static FragmentLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLoyaltyPointsHistoryBinding>inflateInternal(inflater, R.layout.fragment_loyalty_points_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentLoyaltyPointsHistoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated without parent layout
        // parameters and is attached nowhere.
        return ViewDataBinding.<FragmentLoyaltyPointsHistoryBinding>inflateInternal(inflater, R.layout.fragment_loyalty_points_history, null, false, component);
    }

    @NonNull
    public static FragmentLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentLoyaltyPointsHistoryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoyaltyPointsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout, because the lookup
        // is keyed by R.layout.fragment_loyalty_points_history.
        return (FragmentLoyaltyPointsHistoryBinding)bind(component, view, R.layout.fragment_loyalty_points_history);
    }

    public static FragmentLoyaltyPointsHistoryBinding bind(@NonNull View view) {
        return FragmentLoyaltyPointsHistoryBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
