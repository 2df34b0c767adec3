/*
 * Fills the discount-header views from a LuaCardInfo, using a bit mask of pending work. setInfo
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the mask under the object lock, and if either bit was set it writes the card number,
 * owner name and point text into three text views. The lock guards only the mask, so a setInfo
 * that races with executeBindings leaves a fresh bit for the next pass.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.LuaCardInfo;

public class ViewDiscountHeaderItemBindingImpl extends ViewDiscountHeaderItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 means info changed and bit 2 means a full invalidate; the all-bits start value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loyalty_card_discounts_titleTv, 4);
        sViewsWithIds.put(R.id.name_row, 5);
        sViewsWithIds.put(R.id.lua_owner_titleTv, 6);
        sViewsWithIds.put(R.id.card_number_row, 7);
        sViewsWithIds.put(R.id.lua_card_number_titleTv, 8);
        sViewsWithIds.put(R.id.total_sum_row, 9);
        sViewsWithIds.put(R.id.lua_total_sum_titleTv, 10);
    }

    public ViewDiscountHeaderItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root at index 0 plus slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ViewDiscountHeaderItemBindingImpl.sIncludes, ViewDiscountHeaderItemBindingImpl.sViewsWithIds));
    }

    private ViewDiscountHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes luaOwnerNameTv, slot 2 luaCardNumberTv and slot 3 luaTotalSumTv; the
        // remaining casts follow the indexes in sViewsWithIds.
        super(bindingComponent, root, 0, ((View)bindings[7]), ((TextView)bindings[4]), ((TextView)bindings[8]), ((TextView)bindings[2]), ((TextView)bindings[1]), ((TextView)bindings[6]), ((TextView)bindings[10]), ((TextView)bindings[3]), ((View)bindings[5]), ((View)bindings[9]));
        this.luaCardNumberTv.setTag(null);
        this.luaOwnerNameTv.setTag(null);
        this.luaTotalSumTv.setTag(null);
        this.mboundView0 = ((ConstraintLayout)bindings[0]);
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        this.setRootTag(root);
        // Must stay last, after every field is assigned, because it schedules the pass that reads
        // the text view fields.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step; a setInfo arriving afterwards sets a
            // new bit and gets another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LuaCardInfo info = this.mInfo;
        String infoFormattedCardNumber = null;
        String infoPointTextJavaLangObjectObjectJavaLangString = null;
        String infoLuaOwnerNameTextJavaLangString = null;
        // Keeps bits 1 and 2. For example, the flags are 2 after construction, and 2 & 3 = 2, so
        // the views are written even while info is still null.
        long dirtyFlagsAndRequiresRemaining2 = dirtyFlags & 3L;
        // With a null info the three strings stay null, so the views are cleared rather than left
        // showing an earlier card.
        if(dirtyFlagsAndRequiresRemaining2 != 0L && info != null) {
            infoFormattedCardNumber = info.getFormattedCardNumber();
            // Unlike the other two values, the point text needs a Context, which is taken from the
            // root view.
            infoPointTextJavaLangObjectObjectJavaLangString = info.getPointText(this.getRoot().getContext());
            infoLuaOwnerNameTextJavaLangString = info.getOwnerNameText();
        }

        if(dirtyFlagsAndRequiresRemaining2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luaCardNumberTv, infoFormattedCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luaOwnerNameTv, infoLuaOwnerNameTextJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luaTotalSumTv, infoPointTextJavaLangObjectObjectJavaLangString);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setInfo or invalidateAll and the next
            // executeBindings.
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs and so drops a pending bit 1, but bit 2 alone passes the 3
            // mask and the pass still rewrites all three texts.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field is tracked and no change is reported.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12, the id setInfo announces, is handled; any other id returns false, and a
        // value that is not a LuaCardInfo throws ClassCastException.
        if(12 == variableId) {
            this.setInfo(((LuaCardInfo)variable));
            return true;
        }

        return false;
    }

    @Override
    public void setInfo(@Nullable LuaCardInfo info) {
        this.mInfo = info;
        synchronized(this) {
            // mInfo is written outside the lock, while the bit is set under it so it cannot be
            // lost to the read-and-clear in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
}
