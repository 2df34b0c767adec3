/*
 * Fills the fields of DialogFingerprintBinding from an inflated view tree. It keeps only a dirty
 * flag, because the layout has no bound expressions. mapBindings gathers the ConstraintLayout root
 * and six id-matched views into a seven-slot array, and the private constructor hands them to the
 * superclass by type. After that it tags the root and requests a first rebind. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each of them touches it
 * under synchronized(this).
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public class DialogFingerprintBindingImpl extends DialogFingerprintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 belong to these ids. Slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_titleTv, 1);
        sViewsWithIds.put(R.id.tag_descriptionTv, 2);
        sViewsWithIds.put(R.id.tag_description_secondTv, 3);
        sViewsWithIds.put(R.id.pin_fingerprint, 4);
        sViewsWithIds.put(R.id.pin_fingerprint_title, 5);
        sViewsWithIds.put(R.id.tag_cancelTv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogFingerprintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private DialogFingerprintBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. pinFingerprint comes
        // first from slot 4, and tagTitleTv comes last from slot 1. A count of 0 means no
        // observable fields are registered.
        super(bindingComponent, root
            , 0 
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit before this line runs. invalidateAll
        // replaces that with 1 and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are defined, so any id reports success and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is to reset the flag, which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
