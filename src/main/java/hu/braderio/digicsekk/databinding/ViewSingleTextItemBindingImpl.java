/*
 * Binds one String to the TextView of the view_single_text_item layout. setText stores the value,
 * sets a dirty bit under the object's lock and asks for a rebind. executeBindings later copies and
 * clears the bits and pushes the stored text into the view. Bit 0x1 marks the text as changed and
 * bit 0x2 means everything must be rebound.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewSingleTextItemBindingImpl extends ViewSingleTextItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    public ViewSingleTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 for the ConstraintLayout root and slot 1 for the TextView.
        // No view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSingleTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the generated id of the "text" variable
        if (15 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Text = mText;

        // 0x3 covers both the text bit and the full-rebind bit, so the first pass after
        // construction sets the text even if setText was never called. In that case mText is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Text);
        }
    }
}
