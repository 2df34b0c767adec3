/*
 * Maps an inflated report dialog, whose root is a CardView, onto the fields of
 * DialogReportBinding. mapBindings collects the root and six id-matched views into a seven-slot
 * array. The private constructor casts each slot and forwards the views to the superclass in
 * parameter order. It then tags the root and triggers invalidateAll. No expressions are bound.
 * mDirtyFlags, locked by synchronized(this), only tracks whether a scheduled rebind has yet run,
 * and executeBindings clears it.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public class DialogReportBindingImpl extends DialogReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids occupy slots 1 to 6, and slot 0 is kept for the CardView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_dialog_logo, 1);
        sViewsWithIds.put(R.id.report_dialog_title, 2);
        sViewsWithIds.put(R.id.report_dialog_description, 3);
        sViewsWithIds.put(R.id.report_comment_boxEt, 4);
        sViewsWithIds.put(R.id.report_submit_reportBt, 5);
        sViewsWithIds.put(R.id.report_cancelBt, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public DialogReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 is one root slot plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private DialogReportBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Views are ordered by superclass parameter. For example, reportCancelBt comes first from
        // slot 6, and reportSubmitReportBt comes last from slot 5.
        super(bindingComponent, root
            , 0 
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        // The root is cast to CardView, so the layout's top view must be one.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // The all-ones initializer has already run. invalidateAll sets the flag to 1 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the scheduled executeBindings runs.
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
     * No variables are declared, so the value is ignored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed fields, this never reports a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
