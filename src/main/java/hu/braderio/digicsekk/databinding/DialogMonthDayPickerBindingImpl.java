/*
 * Concrete binding for dialog_month_day_picker. The constructor maps the inflated tree into an
 * eight-slot array, passes the seven identified views to the base constructor, keeps the root
 * CardView and marks the binding dirty. mDirtyFlags, guarded by this, is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class DialogMonthDayPickerBindingImpl extends DialogMonthDayPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.picker_title_Tv, 1);
        sViewsWithIds.put(R.id.customer_content_divider, 2);
        sViewsWithIds.put(R.id.picker_monthNp, 3);
        sViewsWithIds.put(R.id.picker_dayNp, 4);
        sViewsWithIds.put(R.id.picker_barrier, 5);
        sViewsWithIds.put(R.id.picker_ok_button_Bt, 6);
        sViewsWithIds.put(R.id.picker_cancelTv, 7);
    }

    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public DialogMonthDayPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogMonthDayPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. bindings[4] (picker_dayNp) comes before
        // bindings[3] (picker_monthNp) to match the base's day-then-month parameters.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (Barrier) bindings[5]
                , (TextView) bindings[7]
                , (NumberPicker) bindings[4]
                , (NumberPicker) bindings[3]
                , (Button) bindings[6]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's tag after mapping, then setRootTag links the root to this binding.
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
        // The base constructor gets a local field count of 0, so no observable field is tracked
        // and a change never causes a rebind.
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
