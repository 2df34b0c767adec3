/*
 * Writes a Row's title string into the rowTextActionBt text view of the text item layout. setRow
 * stores the row, sets dirty bit 0x1 under the lock and requests a rebind. When the row bit or the
 * full-rebind bit is set, executeBindings takes and clears the flags and writes the title, or null
 * if no row is set. The constructor maps two slots and calls invalidateAll, so the first pass
 * always writes the view.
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

public class ViewRowTextItemBindingImpl extends ViewRowTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewRowTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slot 1 the text view; no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRowTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings has already located these views by tag, so the tags are reset to null.
        this.rowTextActionBt.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, replacing the all-ones start value, so the text is written on the
        // first pass.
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
        // Id 12 is the only accepted variable; any other id returns false.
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
        // OR keeps a pending full rebind set, and the lock pairs with the snapshot in
        // executeBindings.
        synchronized(this) {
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
        // Takes and clears the flags under the lock so that a setRow during the write is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowRowGetTitleStringContextJavaLangString = null;
        Row row = mRow;

        // Flags of 0x1 or 0x2 both pass the 0x3 mask; only 0 skips the write, and a null row
        // writes null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (row != null) {
                    rowRowGetTitleStringContextJavaLangString = row.getTitleString(getRoot().getContext());
                }
            TextViewBindingAdapter.setText(this.rowTextActionBt, rowRowGetTitleStringContextJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
