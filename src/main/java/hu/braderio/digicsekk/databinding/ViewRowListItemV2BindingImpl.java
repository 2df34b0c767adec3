/*
 * Puts a Row onto the row list item's views: the title and value text views receive the row's
 * title and value strings, and the divider's visibility follows the row's divider flag. Changes
 * are recorded as bits in mDirtyFlags: setRow sets 0x1, invalidateAll sets 0x2, and each of them
 * then requests a rebind. executeBindings reads and clears that mask under the object lock and, if
 * either bit is set, reads the current Row and writes all three values together. Because the
 * constructor ends with invalidateAll, the first rebind writes to the views even before any row
 * has been set.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Row;

public class ViewRowListItemV2BindingImpl extends ViewRowListItemV2Binding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by its id, and it lands in slot 4 of the bindings array; the
        // other views fill slots 0 to 3 through their layout tags.
        sViewsWithIds.put(R.id.guideline2, 4);
    }
    private final ConstraintLayout mboundView0;

    public ViewRowListItemV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns 5 slots, indexed the way the private
        // constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRowListItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags that mapBindings used to find the views are cleared here; setRootTag then
        // records this binding on the root view.
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTitleTv.setTag(null);
        this.rowValueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending row bit, but 0x2 alone still
                // passes the 0x3 test in executeBindings, so the rebind happens either way.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted and routed to setRow; any other id returns false, which tells the
        // caller that this binding has no such variable.
        if (21 == variableId) {
            setRow((Row) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRow(Row Row) {
        this.mRow = Row;
        synchronized(this) {
            // The lock guards the mask because executeBindings reads and clears it under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 21 are told of the change before the rebind is queued.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in a single locked step means that a setRow arriving during
        // the view updates sets a new bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Row Row = mRow;
        java.lang.String rowTitleTvName = null;
        java.lang.String rowValueTvName = null;
        boolean DividerNeeded = false;

        // Mask 0x3 covers both bits; for example, after setRow the mask is 0x1, and 0x1 & 0x3 = 1,
        // so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Row both strings stay null and the flag stays false, so the text
                // views are cleared and visibility receives false.
                if (Row != null) {
                    // read Row.value
                    rowValueTvName = Row.getValueString(getRoot().getContext());
                    // read Row.DividerNeeded
                    DividerNeeded = Row.getDividerNeeded();
                    // read Row.title
                    rowTitleTvName = Row.getTitleString(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ExtensionsKt.visibility(this.divider, DividerNeeded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTitleTv, rowTitleTvName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowValueTv, rowValueTvName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
