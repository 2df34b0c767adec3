/*
 * Binds the number picker layout and pushes the view model's footer parameters into the included
 * footer layout. The footer is declared as an include, so mapBindings creates its binding in slot
 * 1, and this binding passes invalidation, pending-binding checks and the lifecycle owner on to
 * it. setViewModel sets dirty bit 0x2, a footer change reported as local field 0 sets 0x1, and
 * invalidateAll sets 0x4; executeBindings clears the flags under the lock, calls setParams on the
 * footer only when 0x2 or 0x4 was set, then runs the footer's own pending bindings.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.FooterParams;
import hu.braderio.digicsekk.ui.mobile.MobileTopupViewModel;
import hu.braderio.digicsekk.ui.views.PhoneNumberEditText;

public class FragmentNumberPickerBindingImpl extends FragmentNumberPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in the view at index 0 and its binding lands in slot 1 of the
        // seven-slot array; the five ids below take slots 2 to 6.
        sIncludes.setIncludes(0, new String[] {"view_footer"}, new int[] {1}, new int[] {R.layout.view_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.braderio_descriptionTv, 2);
        sViewsWithIds.put(R.id.mobile_number_inputField, 3);
        sViewsWithIds.put(R.id.mobile_number_again_inputField, 4);
        sViewsWithIds.put(R.id.numberPicker, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
    }
    private final ConstraintLayout mboundView0;

    public FragmentNumberPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNumberPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ViewFooterBinding) bindings[1]
            , (PhoneNumberEditText) bindings[4]
            , (PhoneNumberEditText) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[6]
            );
        // Marks the footer as contained in this binding, so the footer's rebind requests go
        // through this one instead of running on their own.
        setContainedBinding(this.footer);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The footer is invalidated too, so a full rebind also refreshes everything the footer
        // shows.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the footer counts as pending here even when this binding's own flags are
        // clear.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 matches the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (19 == variableId) {
            setViewModel((MobileTopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MobileTopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the footer observes its live data under the same lifecycle
        // as this layout.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(ViewFooterBinding Footer, int fieldId) {
        // Only field id 0 sets bit 0x1, and the 0x6 test in executeBindings ignores that bit, so a
        // footer change alone leaves its params untouched and only executeBindingsOn refreshes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FooterParams viewModelFooterParams = null;
        MobileTopupViewModel viewModel = mViewModel;

        // 0x6 tests bits 0x2 and 0x4: flags 0x4 from invalidateAll give 0x4 & 0x6 = 0x4 and
        // re-read the params, while flags 0x1 give 0 and skip this step.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // With no view model, viewModelFooterParams stays null and that null is what
                    // the footer receives below.
                    viewModelFooterParams = viewModel.getFooterParams();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.footer.setParams(viewModelFooterParams);
        }
        // Runs after setParams, so the footer binds the params set just above in the same pass.
        executeBindingsOn(footer);
    }
    // bit 0x1: footer changed, 0x2: view model set, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
