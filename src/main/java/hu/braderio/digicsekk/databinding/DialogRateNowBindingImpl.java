/*
 * Builds the DialogRateNowBinding for an already-inflated dialog tree whose root is a
 * ConstraintLayout. mapBindings first collects the root and six id-matched views into a seven-slot
 * array. The private constructor then casts each slot to its widget type and passes the views to
 * the superclass. After that it tags the root and marks everything dirty. The layout binds no
 * expressions, so executeBindings only clears mDirtyFlags. That flag is the one piece of shared
 * state, guarded by synchronized(this) in every method that uses it.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public class DialogRateNowBindingImpl extends DialogRateNowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 through 6, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rate_dialog_logo, 1);
        sViewsWithIds.put(R.id.rate_dialog_title, 2);
        sViewsWithIds.put(R.id.rate_rating_bar, 3);
        sViewsWithIds.put(R.id.rate_comment_boxEt, 4);
        sViewsWithIds.put(R.id.rate_submit_ratingBt, 5);
        sViewsWithIds.put(R.id.rate_not_nowBt, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRateNowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed here is one root slot plus six id slots. A smaller number would leave no
        // room for slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private DialogRateNowBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Order follows the superclass constructor, not the slot numbers. For example,
        // rateCommentBoxEt comes first from slot 4, and rateSubmitRatingBt comes last from slot 5.
        super(bindingComponent, root
            , 0 
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags has been initialized to all ones, and sets it to 1 before
        // scheduling a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout. Every id is answered with true, and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
