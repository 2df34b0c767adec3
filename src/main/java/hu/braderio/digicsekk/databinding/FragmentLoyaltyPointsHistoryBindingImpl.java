/*
 * Binds the loyalty-points history layout to a LoyaltyPointsHistoryViewModel and keeps the
 * progress bar's visibility in step with the view model's points LiveData. Pending work is held in
 * the mDirtyFlags bit set. setVm sets 0x2, a change notice from the observed LiveData sets 0x1,
 * and invalidateAll sets 0x4; each of these then schedules a rebind. executeBindings takes and
 * clears the bits under the object lock, reads the LiveData again from the current view model,
 * registers it as observed field 0, and passes it to updateVisibility.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.R;

public class FragmentLoyaltyPointsHistoryBindingImpl extends FragmentLoyaltyPointsHistoryBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView is found by its id into slot 2 of the bindings array. Slots 0 and 1
        // hold the marked views whose tags the constructor clears, which gives the array 3
        // entries.
        sViewsWithIds.put(R.id.points_Rv, 2);
    }

    public FragmentLoyaltyPointsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 3-slot array, which the
        // private constructor unpacks into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyPointsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the points LiveData at local id 0.
        // Slot 0 is the root ConstraintLayout, slot 2 the RecyclerView and slot 1 the progress
        // bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags that were used to find these views during mapping.
        this.constraintLayout.setTag(null);
        this.progressPb.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first executeBindings sets the views even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches the 0x7 mask in
                // executeBindings and so reruns every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set, until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the binding id of the vm variable
        if (34 == variableId) {
            setVm((hu.braderio.digicsekk.ui.lua.history.LoyaltyPointsHistoryViewModel) variable);
        }
        else {
            // Any id other than 34 returns false, which tells the caller that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.braderio.digicsekk.ui.lua.history.LoyaltyPointsHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the next pass drops the old LiveData and
            // registers the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 34 to listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the points LiveData registered in executeBindings, is observed. Any
        // other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPointsLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.points.PointItem>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPointsLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.points.PointItem>>> VmPointsLiveData, int fieldId) {
        // 0 is the id meaning all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true makes the caller schedule a rebind for the 0x1 bit.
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
            // The flags are copied and reset under the lock. A change that arrives while the views
            // are updating then sets fresh bits and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.points.PointItem>> vmPointsLiveDataValue = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.points.PointItem>>> vmPointsLiveData = null;
        hu.braderio.digicsekk.ui.lua.history.LoyaltyPointsHistoryViewModel vm = mVm;

        // Any of the three bits triggers a full reread. For example, setVm leaves 0x2, 0x2 & 0x7
        // is 0x2, so this branch runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.pointsLiveData
                    vmPointsLiveData = vm.getPointsLiveData();
                }
                // Registration runs even when the value is null, so the LiveData of a replaced or
                // cleared view model is no longer observed.
                updateLiveDataRegistration(0, vmPointsLiveData);


                if (vmPointsLiveData != null) {
                    // read vm.pointsLiveData.getValue()
                    vmPointsLiveDataValue = vmPointsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the LiveData itself, which can be null, to updateVisibility for the progress
            // bar.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.progressPb, vmPointsLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pointsLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
