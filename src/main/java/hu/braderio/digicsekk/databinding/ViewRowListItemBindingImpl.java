/*
 * Shows one Row as a title text, a value text and an optional divider. setRow stores the row, sets
 * dirty bit 0x1 under the lock and requests a rebind. When the row bit or the full-rebind bit is
 * set, executeBindings asks the row for its strings, using the root view's Context, and writes all
 * three views together. A null row writes false and null, so the views are overwritten instead of
 * keeping earlier content.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Row;

public class ViewRowListItemBindingImpl extends ViewRowListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewRowListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 value, 3 divider; no view is looked up by id alone, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRowListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // mapBindings has already used these tags to find the views, so they are reset to null.
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTitleTv.setTag(null);
        this.rowValueTv.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x2, replacing the all-ones start value, so the first pass
        // writes every view even before any row is set.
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
        // Id 12 is the only accepted variable, and setRow notifies with the same id.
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
        // The flags are taken and cleared under the lock; a setRow during the pass marks 0x1 again
        // and schedules one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rowValueString = null;
        boolean rowDividerNeeded = false;
        java.lang.String rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow = null;
        Row row = mRow;

        // 0x3 covers the row bit and the full-rebind bit: flags of 0x1, 0x2 or 0x3 run the block,
        // and only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (row != null) {
                    // The row builds both strings from the root view's Context.
                    rowValueString = row.getValueString(getRoot().getContext());
                    rowDividerNeeded = row.getDividerNeeded();
                    rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow = row.getTitleString(getRoot().getContext());
                }
            // With no row the flag stays false, so ExtensionsKt.visibility receives false for the
            // divider.
            ExtensionsKt.visibility(this.divider, rowDividerNeeded);
            TextViewBindingAdapter.setText(this.rowTitleTv, rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow);
            TextViewBindingAdapter.setText(this.rowValueTv, rowValueString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
