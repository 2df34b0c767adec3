/*
 * Writes the version string into the footer's text view, using a dirty mask. setVersion or
 * invalidateAll set a bit and request a rebind. executeBindings takes and clears the mask under
 * the lock and then writes the text. The images and the barrier are only looked up by id and never
 * updated.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class ViewMenuFooterBindingImpl extends ViewMenuFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 come from these ids; slot 1 is the version text view, which receives a value,
     * and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_post_logoIv, 2);
        sViewsWithIds.put(R.id.nav_braderio_logoIv, 3);
        sViewsWithIds.put(R.id.nav_logos_bottom_barrier, 4);
    }

    public ViewMenuFooterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus indexes 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ViewMenuFooterBindingImpl.sIncludes, ViewMenuFooterBindingImpl.sViewsWithIds));
    }

    private ViewMenuFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of index order, slot 3 first, so that each lines up with the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0, ((ImageView)bindings[3]), ((Barrier)bindings[4]), ((ImageView)bindings[2]), ((TextView)bindings[1]));
        this.mboundView0 = ((ConstraintLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.navVersionText.setTag(null);
        this.setRootTag(root);
        // Called last so the pending pass sees every field assigned.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mVersion = this.mVersion;
        // Either bit passes: 1 after setVersion, 2 after invalidateAll. For example, construction
        // leaves 2, and 2 & 3 = 2, so the first pass writes the version even if none was set.
        long dirtyFlagsAndRequiresRemaining1 = dirtyFlags & 3L;
        if(dirtyFlagsAndRequiresRemaining1 != 0L) {
            // A null version leaves the view with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navVersionText, mVersion);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 2, which on its own is enough to rewrite the text on the next
            // pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 32, the id setVersion announces, is handled; a non-String value with that id
        // throws ClassCastException, and other ids return false.
        if(32 == variableId) {
            this.setVersion(((String)variable));
            return true;
        }

        return false;
    }

    @Override
    public void setVersion(@Nullable String version) {
        this.mVersion = version;
        synchronized(this) {
            // Set under the lock so it cannot be lost to the read-and-clear in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
}
