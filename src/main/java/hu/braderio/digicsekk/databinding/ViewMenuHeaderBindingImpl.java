/*
 * Binds the menu header layout, which has no variables. Construction maps the root and the title
 * view, and the dirty mask only records that a first pass is pending. executeBindings just clears
 * the mask, so hasPendingBindings turns false after that pass and stays false until invalidateAll.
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

public class ViewMenuHeaderBindingImpl extends ViewMenuHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the title view at slot 1; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_titleTv, 1);
    }

    public ViewMenuHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ViewMenuHeaderBindingImpl.sIncludes, ViewMenuHeaderBindingImpl.sViewsWithIds));
    }

    private ViewMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView)bindings[1]));
        this.mboundView0 = ((ConstraintLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the mask to 1 and requests a pass, which only clears it again.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is written to any view; clearing the mask is the whole pass.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
