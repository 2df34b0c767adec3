/*
 * Concrete binding for dialog_input. The constructor maps the inflated tree into an array of
 * views, hands nine identified views to the base constructor, keeps the root CardView and marks
 * the binding dirty. Pending state lives in mDirtyFlags, guarded by this: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. setVariable routes one variable id to
 * setCounterEnabled.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;

public class DialogInputBindingImpl extends DialogInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_content_Tv, 1);
        sViewsWithIds.put(R.id.input_content_divider, 2);
        sViewsWithIds.put(R.id.input_description_Tv, 3);
        sViewsWithIds.put(R.id.input_description_secondary_Tv, 4);
        sViewsWithIds.put(R.id.input_contentTil, 5);
        sViewsWithIds.put(R.id.input_content_valueAT, 6);
        sViewsWithIds.put(R.id.input_counter_displayTv, 7);
        sViewsWithIds.put(R.id.input_okTv, 8);
        sViewsWithIds.put(R.id.input_cancelTv, 9);
    }

    @NonNull
    private final CardView mboundView0;
    /**
     * Starts with all bits set, so a new binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 10: the root at index 0 plus the nine slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, bindings[9]
        // (input_cancelTv) comes first and bindings[1] (input_content_Tv) comes fourth.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (View) bindings[2]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[1]
                , (EditText) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (Button) bindings[8]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag value and then requests a rebind, so executeBindings runs later.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; for any other id the method returns false. The value is
        // cast to Boolean, so passing another type throws ClassCastException.
        if (5 == variableId) {
            setCounterEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCounterEnabled(@Nullable Boolean CounterEnabled) {
        // Only stores the value; it sets no dirty flag and requests no rebind.
        this.mCounterEnabled = CounterEnabled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated from a variable here; clearing the flags is what makes
        // hasPendingBindings return false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
