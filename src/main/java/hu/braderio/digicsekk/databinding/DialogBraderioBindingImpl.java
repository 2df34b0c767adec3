/*
 * Connects an inflated dialog view tree to typed view references, with no expressions to evaluate.
 * The public constructor has mapBindings walk the tree and collect the ConstraintLayout root plus
 * nine id-matched views into a ten-slot array. The private constructor casts those slots into the
 * DialogBraderioBinding fields, tags the root with this binding and calls invalidateAll. The only
 * mutable state is mDirtyFlags, read and written under synchronized(this): invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings just clears it.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public class DialogBraderioBindingImpl extends DialogBraderioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so these ids take slots 1 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.braderio_titleTv, 1);
        sViewsWithIds.put(R.id.braderio_descriptionTv, 2);
        sViewsWithIds.put(R.id.braderio_username_input_layout_TIL, 3);
        sViewsWithIds.put(R.id.braderio_username_Et, 4);
        sViewsWithIds.put(R.id.braderio_password_input_layout_TIL, 5);
        sViewsWithIds.put(R.id.braderio_password_Et, 6);
        sViewsWithIds.put(R.id.braderio_progressPb, 7);
        sViewsWithIds.put(R.id.braderio_okTv, 8);
        sViewsWithIds.put(R.id.braderio_cancelTv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogBraderioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root in slot 0 plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private DialogBraderioBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order. For example, the
        // first view, braderio_cancelTv, comes from slot 9. The 0 means no observable fields.
        super(bindingComponent, root
            , 0 
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones here, because its initializer runs as soon as
        // super(...) returns. invalidateAll narrows it to 1 and schedules executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
     * The layout declares no variables, so the value is ignored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, clearing the flag is all the work. After this, hasPendingBindings
     * returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
