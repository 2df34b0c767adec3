/*
 * Implements the acceptable-terms dialog binding: mapBindings fills twelve slots, with the root
 * ConstraintLayout in slot 0 and the eleven id-mapped views in slots 1 to 11, and the constructor
 * passes them to the parent in its parameter order. The two Term variables can be set by id
 * through setVariable or directly, but the setters only store them. executeBindings only clears
 * the dirty mask, so no view is written from the terms.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class DialogAcceptableTermsBindingImpl extends DialogAcceptableTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings indexes in the constructor; for example, the
        // button id is put at 11, and bindings[11] is cast to Button as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acceptable_title_Tv, 1);
        sViewsWithIds.put(R.id.acceptable_description_Tv, 2);
        sViewsWithIds.put(R.id.acceptable_terms_conditions_Cb, 3);
        sViewsWithIds.put(R.id.acceptable_terms_conditionsTv, 4);
        sViewsWithIds.put(R.id.acceptable_private_policy_Cb, 5);
        sViewsWithIds.put(R.id.acceptable_private_policy_Tv, 6);
        sViewsWithIds.put(R.id.acceptable_direct_marketing_Cb, 7);
        sViewsWithIds.put(R.id.acceptable_direct_marketing_Tv, 8);
        sViewsWithIds.put(R.id.acceptable_error_Tv, 9);
        sViewsWithIds.put(R.id.acceptable_progressPb, 10);
        sViewsWithIds.put(R.id.acceptable_button_Bt, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAcceptableTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus the eleven ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAcceptableTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found through the id table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the setters below leave this mask untouched.
                mDirtyFlags = 0x4L;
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
        // 1 selects the first term and 2 the second; any other id changes nothing and returns
        // false.
        if (1 == variableId) {
            setAszf((hu.braderio.digicsekk.models.Term) variable);
        }
        else if (2 == variableId) {
            setAt((hu.braderio.digicsekk.models.Term) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAszf(@Nullable hu.braderio.digicsekk.models.Term Aszf) {
        // Only stores the value; no bit is raised and no rebind is requested, so getAszf sees it
        // at once while the views stay as they are.
        this.mAszf = Aszf;
    }
    @Override
    public void setAt(@Nullable hu.braderio.digicsekk.models.Term At) {
        this.mAt = At;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask ends the pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aszf
        flag 1 (0x2L): at
        flag 2 (0x4L): null
    flag mapping end*/
}
