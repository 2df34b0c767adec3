/*
 * Connects the top-up view model's menu live data to the rows recycler view. setVm stores the
 * model and sets dirty bit 0x2, a change in the observed live data reaches onFieldChange as local
 * field 0 and sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the flags
 * under the object lock, re-reads the live data from the model, registers it again as local field
 * 0 so later changes come back through onFieldChange, and passes it to ExtensionsKt.setLiveData
 * for the recycler view.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Resource;
import hu.braderio.digicsekk.models.Row;
import hu.braderio.digicsekk.ui.mobile.MobileTopupViewModel;

import java.util.List;

public class FragmentMobileTopupBindingImpl extends FragmentMobileTopupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is looked up by id; the root and the recycler view fill slots 0
        // and 1 of the three-slot array without id entries here.
        sViewsWithIds.put(R.id.mobile_topup_progress_Pb, 2);
    }
    private final ConstraintLayout mboundView0;

    public FragmentMobileTopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMobileTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0, the one executeBindings uses for the menu
        // live data.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileTopupRowsRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 20 is the one setVm passes to notifyPropertyChanged; any other id returns false,
        // telling the caller this layout has no such variable.
        if (20 == variableId) {
            setVm((MobileTopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(MobileTopupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x1 from a live data change, so a single
            // rebind covers both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 holding only what executeBindings registers
                // there, the menu live data.
                return onChangeVmMenuLiveData((LiveData<Resource<List<Row>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMenuLiveData(LiveData<Resource<List<Row>>> VmMenuLiveData, int fieldId) {
        // Only field id 0 counts as a change; other ids set no bit and return false, so no rebind
        // is requested for them.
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
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during this rebind sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<List<Row>>> vmMenuLiveData = null;
        MobileTopupViewModel vm = mVm;

        // 0x7 covers all three bits, so any pending change re-reads the live data; for example,
        // flags 0x1 after a value change give 0x1 & 0x7 = 0x1 and pass.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    vmMenuLiveData = vm.getMenuLiveData();
                }
                // Registering null when vm is null drops the previous observation, so an old
                // model's live data no longer triggers rebinds.
                updateLiveDataRegistration(0, vmMenuLiveData);

                if (vmMenuLiveData != null) {
                    vmMenuLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the live data object itself, possibly null, rather than its current value, so
            // what the list shows is decided inside the extension.
            ExtensionsKt.setLiveData(this.mobileTopupRowsRv, vmMenuLiveData);
        }
    }
    // bit 0x1: menu live data changed, 0x2: view model set, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
