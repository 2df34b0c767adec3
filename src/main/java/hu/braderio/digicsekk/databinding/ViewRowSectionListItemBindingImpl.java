/*
 * Writes a Row's title string into the single text view of a section list item. setRow stores the
 * row, ORs dirty bit 0x1 under the lock and requests a rebind. When the row bit or the full-rebind
 * bit is set, executeBindings takes and clears the bits and sets the text from the row, or null
 * when there is no row. The constructor maps two slots and ends with invalidateAll, so the text is
 * written on the first pass.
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

import hu.braderio.digicsekk.models.Row;

public class ViewRowSectionListItemBindingImpl extends ViewRowSectionListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewRowSectionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 is the title view; no view is looked up
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRowSectionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings has already located these views by their tags, so the tags are reset to
        // null.
        this.transactionDetailRowTitleTv.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start flags for the single full-rebind bit 0x2, so the first pass
        // always runs.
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
        // Only id 12 is accepted; any other id returns false and leaves the binding unchanged.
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
            // OR keeps a pending full rebind set, and the lock matches the snapshot taken in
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
        // Takes and resets the flags in one locked step so that a setRow arriving during the write
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow = null;
        Row row = mRow;

        // 0x3 means row or full rebind: the flags are 0x2 right after construction, so even with a
        // null row this block runs and sets a null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (row != null) {
                    rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow = row.getTitleString(getRoot().getContext());
                }
            TextViewBindingAdapter.setText(this.transactionDetailRowTitleTv, rowTitleRowGetTitleStringContextJavaLangStringRowTitleRow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
