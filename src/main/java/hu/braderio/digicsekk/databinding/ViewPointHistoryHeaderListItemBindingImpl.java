/*
 * Concrete header binding that turns the bound PointItem.HeaderItem into the balance text. setItem
 * stores the item, raises flag 0x1 and schedules a rebind. executeBindings later snapshots and
 * clears the flags under the lock, calls item.getPointText with the root view's context, and
 * writes the result into loyaltyCardBalanceValueTv. Flag 0x1 marks a changed item and 0x2 a full
 * invalidation, and either one triggers the text update.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.R;

public class ViewPointHistoryHeaderListItemBindingImpl extends ViewPointHistoryHeaderListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two of the three TextViews are listed by ID. The balance value view at slot 1 is
        // absent from this table, so mapBindings finds it through its binding tag instead.
        sViewsWithIds.put(R.id.loyalty_card_history_titleTv, 2);
        sViewsWithIds.put(R.id.loyalty_card_balance_titleTv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPointHistoryHeaderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPointHistoryHeaderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on the balance value view once mapBindings has read it.
        this.loyaltyCardBalanceValueTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, so the text is written again even when the item
                // has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 14 is the only ID routed to setItem. Any other ID stores nothing and returns false.
        if (14 == variableId) {
            setItem((hu.braderio.digicsekk.models.points.PointItem.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable hu.braderio.digicsekk.models.points.PointItem.HeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending invalidation: flags of 0x2 become 0x3, and both causes are
            // handled in one bind.
            mDirtyFlags |= 0x1L;
        }
        // Announces the same ID 14 to property-change listeners before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setItem that arrives during
            // the bind raises a fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetPointTextLoyaltyCardBalanceValueTvAndroidStringUnitPointsLoyaltyCardBalanceValueTvGetRootContext = null;
        hu.braderio.digicsekk.models.points.PointItem.HeaderItem item = mItem;

        // Worked example: after setItem alone the snapshot is 0x1, and 0x1 & 0x3 is 1, so the text
        // is recomputed. A snapshot of 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, and setText then shows the view empty.
                if (item != null) {
                    itemGetPointTextLoyaltyCardBalanceValueTvAndroidStringUnitPointsLoyaltyCardBalanceValueTvGetRootContext = item.getPointText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards the write, so the view is touched only on a bind where the
            // text was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyCardBalanceValueTv, itemGetPointTextLoyaltyCardBalanceValueTvAndroidStringUnitPointsLoyaltyCardBalanceValueTvGetRootContext);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
