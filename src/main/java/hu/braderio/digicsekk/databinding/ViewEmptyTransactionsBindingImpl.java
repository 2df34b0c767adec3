/*
 * Binds the empty-transactions layout by keeping one String in mDescription and writing it into
 * the emptyTitle text view, while the image view gets no binding. setDescription stores the value,
 * sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the bits under the lock and copies the text when either bit is set. The
 * constructor maps the root's three views before calling invalidateAll, so the first pass writes
 * the current description, null included.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class ViewEmptyTransactionsBindingImpl extends ViewEmptyTransactionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no binding expression, so it is found by its id and stored in slot 2 of
        // the bindings array.
        sViewsWithIds.put(R.id.empty_image, 2);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ViewEmptyTransactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: the root layout (0), the title (1) and the image (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEmptyTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the view's tag once it has been mapped into the bindings array.
        this.emptyTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings writes
        // the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, telling the caller the
        // variable was not set here.
        if (3 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 3 and then schedules executeBindings; the text view
        // changes only when that pass runs.
        notifyPropertyChanged(3);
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
            // Snapshot and clear happen under the lock, so a setter running during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = mDescription;

        // The mask 0x3 covers both the setter bit and the invalidateAll bit; for example, flags of
        // 0x1 after setDescription give 0x1 & 0x3 = 1, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emptyTitle, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
