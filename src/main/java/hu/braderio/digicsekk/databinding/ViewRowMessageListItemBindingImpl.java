/*
 * Writes a Row onto the message row item: the title text view receives the row's title string, and
 * a second view is passed to hideBy together with the negated divider flag. Pending work is
 * tracked in mDirtyFlags, where setRow sets bit 0x1 and invalidateAll sets 0x2, and each then
 * requests a rebind. executeBindings takes and clears the mask under the object lock and, if
 * either bit is set, reads the current Row and applies both values. The constructor calls
 * invalidateAll, so the views are written once even when no Row has been set.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Row;

public class ViewRowMessageListItemBindingImpl extends ViewRowMessageListItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no views looked up by id, every slot of the bindings array is filled through layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Second bound view, held only here and given to hideBy on each rebind.
     */
    private final View mboundView2;

    public ViewRowMessageListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 slots: the root, the title text view and the extra view, in that
        // order of index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRowMessageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Each mapped view has its mapping tag cleared, and setRootTag records this binding on the
        // root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.transactionDetailRowTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending row bit, but 0x2 still satisfies the 0x3 test,
                // so the next rebind reads the row anyway.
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
        // Id 21 is the only variable accepted, and it is routed to setRow; other ids return false.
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
            // The same lock is taken in executeBindings when the mask is read and zeroed, so an
            // update to the mask is never lost.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a copy and zeroing in one locked step means that a setRow arriving during the
            // update sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        Row Row = mRow;
        boolean androidxDatabindingViewDataBindingSafeUnboxRowDividerNeeded = false;
        java.lang.String rowTitleTvName = null;

        // Either bit passes the 0x3 mask; for example, the full refresh after construction leaves
        // 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Row leaves the title null and the flag false, and the negation after this
                // block makes that flag true; a row whose DividerNeeded is true ends up passing
                // false.
                if (Row != null) {
                    // read Row.DividerNeeded
                    androidxDatabindingViewDataBindingSafeUnboxRowDividerNeeded = Row.getDividerNeeded();
                    // read Row.title
                    rowTitleTvName = Row.getTitleString(getRoot().getContext());
                }


                // read !Row.DividerNeeded
                androidxDatabindingViewDataBindingSafeUnboxRowDividerNeeded = !androidxDatabindingViewDataBindingSafeUnboxRowDividerNeeded;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ExtensionsKt.hideBy(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxRowDividerNeeded);
            // A null title string is written through to the text view as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionDetailRowTitleTv, rowTitleTvName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
