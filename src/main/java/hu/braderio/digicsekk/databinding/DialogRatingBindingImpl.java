/*
 * Creates the DialogRatingBinding for an inflated tree whose root is a CardView. mapBindings puts
 * the root in slot 0 and seven id-matched views in slots 1 to 7 of an eight-slot array. The
 * private constructor casts these into the superclass fields, tags the root and calls
 * invalidateAll, which schedules a rebind. No expressions are bound, so mDirtyFlags is the only
 * state. invalidateAll, hasPendingBindings and executeBindings all reach it through
 * synchronized(this).
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public class DialogRatingBindingImpl extends DialogRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 7, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rate_dialog_logo, 1);
        sViewsWithIds.put(R.id.rate_dialog_title, 2);
        sViewsWithIds.put(R.id.rate_dialog_description, 3);
        sViewsWithIds.put(R.id.rate_dialog_rate_nowBt, 4);
        sViewsWithIds.put(R.id.rate_dialog_reportBt, 5);
        sViewsWithIds.put(R.id.rate_dialog_rate_laterBt, 6);
        sViewsWithIds.put(R.id.rate_dialog_rate_neverBt, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public DialogRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private DialogRatingBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Casts follow the superclass parameters, not the slots. rateDialogDescription comes first
        // from slot 3, and rateDialogRateLaterBt and rateDialogRateNeverBt come from slots 6 and
        // 7.
        super(bindingComponent, root
            , 0 
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Unlike the ConstraintLayout-rooted dialogs, slot 0 is cast to CardView, so the layout's
        // root must be a CardView.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // By this line the flag holds all ones from its initializer. invalidateAll sets it to 1
        // and requests executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has run once after the last invalidateAll.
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
     * The layout has no variables. The value is discarded, and true is returned whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
