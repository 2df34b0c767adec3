/*
 * Concrete binding for fragment_add_loyality. The constructor maps the inflated tree into an
 * 18-slot array, casts the seventeen identified entries to their view types for the base
 * constructor, keeps the root RelativeLayout and marks the binding dirty. mDirtyFlags, guarded by
 * this, is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings. No
 * variable or observed field feeds it.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;

public class FragmentAddLoyalityBindingImpl extends FragmentAddLoyalityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loyalty_card_titleTv, 1);
        sViewsWithIds.put(R.id.loyalty_card_descriptionTv, 2);
        sViewsWithIds.put(R.id.loyalty_card_barrier_line, 3);
        sViewsWithIds.put(R.id.loyalty_card_input_background, 4);
        sViewsWithIds.put(R.id.loyalty_card_input_TIL, 5);
        sViewsWithIds.put(R.id.loyalty_cardEt, 6);
        sViewsWithIds.put(R.id.loyalty_card_hintTv, 7);
        sViewsWithIds.put(R.id.loyalty_card_scan_titleTv, 8);
        sViewsWithIds.put(R.id.loyalty_card_scanBt, 9);
        sViewsWithIds.put(R.id.loyalty_card_birth_day_background, 10);
        sViewsWithIds.put(R.id.loyalty_card_birth_day_TIL, 11);
        sViewsWithIds.put(R.id.loyalty_card_birth_dayEt, 12);
        sViewsWithIds.put(R.id.loyalty_card_birth_day_picker, 13);
        sViewsWithIds.put(R.id.loyalty_card_identifyBt, 14);
        sViewsWithIds.put(R.id.loyalty_card_infoTv, 15);
        sViewsWithIds.put(R.id.loyalty_loader_container, 16);
        sViewsWithIds.put(R.id.progress_Pb, 17);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentAddLoyalityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentAddLoyalityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: bindings[3] (the barrier) comes first and
        // bindings[1] (the title) comes fifteenth. Each cast must match the view type in the
        // layout. For example, bindings[14] must be a Button and bindings[17] a ProgressBar,
        // otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (Barrier) bindings[3]
                , (View) bindings[10]
                , (TextInputEditText) bindings[12]
                , (View) bindings[13]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[2]
                , (TextInputEditText) bindings[6]
                , (TextView) bindings[7]
                , (Button) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[4]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[16]
                , (ProgressBar) bindings[17]
        );
        // The root is kept as a RelativeLayout; its tag is cleared after mapping, then setRootTag
        // links it to this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag value and requests a rebind, which schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is tracked and
        // this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is applied to views here; clearing the flags ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
