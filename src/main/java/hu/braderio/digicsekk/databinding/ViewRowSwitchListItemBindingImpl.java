/*
 * Binds a Row to the switch list item. The row's title goes into the title view, and its divider
 * flag goes to ExtensionsKt.visibility for the divider; the switch itself is only located, never
 * written. setRow stores the row, ORs bit 0x1 under the lock and requests a rebind. When the row
 * bit or the full-rebind bit is set, executeBindings takes and clears the flags and applies both
 * values; a null row sends false and a null title.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Row;

public class ViewRowSwitchListItemBindingImpl extends ViewRowSwitchListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The switch has no bound expression, so it is found by id R.id.row_value_Tv and placed in
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_value_Tv, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewRowSwitchListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRowSwitchListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the title, 2 the divider and 3 the switch; the casts must follow
        // these slot numbers.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[3]
            );
        // Only the root, divider and title have their tags reset; the switch is not touched.
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTitleTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes the divider and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 12 maps to setRow; any other id returns false.
        if (12 == variableId) {
            setRow((Row) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRow(@Nullable Row Row) {
        this.mRow = Row;
        synchronized(this) {
            // OR keeps a pending full rebind, and the lock pairs with the snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setRow during the pass marks 0x1 again
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rowDividerNeeded = false;
        java.lang.String rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow = null;
        Row row = mRow;

        // 0x3 is row or full rebind: after setRow alone the flags are 0x1, and 0x1 & 0x3 is 1, so
        // the divider and the title are both rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                if (row != null) {
                    // Both values come from the row; the switch's checked state is neither read
                    // nor set here.
                    rowDividerNeeded = row.getDividerNeeded();
                    rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow = row.getTitleString(getRoot().getContext());
                }
            ExtensionsKt.visibility(this.divider, rowDividerNeeded);
            TextViewBindingAdapter.setText(this.rowTitleTv, rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
