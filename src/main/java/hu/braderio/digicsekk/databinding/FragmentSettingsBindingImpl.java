/*
 * Binds the settings screen to a SettingsViewModel by observing two of its LiveData values:
 * options in slot 0 and loader in slot 1. setVm and the change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under a lock, re-reads
 * the members they select and re-registers the observers. It then hands the LiveData objects to
 * the extension functions that drive the row list and the progress bar.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.models.Resource;
import hu.braderio.digicsekk.models.Row;
import hu.braderio.digicsekk.ui.settings.SettingsViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views are reached through binding tags, so there is neither an include table
        // nor an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the row list at 1 and the progress bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsProgressPb.setTag(null);
        this.settingsRowsRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, and both masks 0xd and 0xe contain it, so both branches run on the
                // next pass.
                mDirtyFlags = 0x8L;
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
        // 20 is the vm variable id. Other ids return false and change nothing.
        if (20 == variableId) {
            setVm((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) appears in both 0xd and 0xe, so a new view model re-reads and
            // re-registers both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOptionsLiveData((LiveData<Resource<java.util.List<Row>>>) object, fieldId);
            case 1 :
                // The loader slot holds a LiveEvent, which is registered and observed through the
                // same path as plain LiveData.
                return onChangeVmLoaderLiveData((com.hadilq.liveevent.LiveEvent<Resource<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0, which only mask 0xd selects, so only the row list is refreshed.
     */
    private boolean onChangeVmOptionsLiveData(LiveData<Resource<java.util.List<Row>>> VmOptionsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which only mask 0xe selects, so only the progress bar is refreshed.
     */
    private boolean onChangeVmLoaderLiveData(com.hadilq.liveevent.LiveEvent<Resource<kotlin.Unit>> VmLoaderLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<java.util.List<Row>>> vmOptionsLiveData = null;
        com.hadilq.liveevent.LiveEvent<Resource<kotlin.Unit>> vmLoaderLiveData = null;
        SettingsViewModel vm = mVm;
        Resource<java.util.List<Row>> androidxLifecycleLiveDataGetValue = null;
        Resource<kotlin.Unit> vmLoaderLiveDataGetValue = null;

        // 0xf covers every flag, so any pending bit enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0, 2 and 3. An options change (0x1) enters this block, while a
                // loader change alone (0x2) skips it.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.optionsLiveData
                            vmOptionsLiveData = vm.getOptionsLiveData();
                        }
                        updateLiveDataRegistration(0, vmOptionsLiveData);
                        if (vmOptionsLiveData != null) {
                            // read vm.optionsLiveData.getValue()
                            androidxLifecycleLiveDataGetValue = vmOptionsLiveData.getValue();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.loaderLiveData
                            vmLoaderLiveData = vm.getLoaderLiveData();
                        }
                        // Points slot 1 at the current loader. A null value drops the old
                        // observer.
                        updateLiveDataRegistration(1, vmLoaderLiveData);
                        if (vmLoaderLiveData != null) {
                            // read vm.loaderLiveData.getValue()
                            vmLoaderLiveDataGetValue = vmLoaderLiveData.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The progress bar's visibility follows the loader LiveData, or null when vm is null.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.settingsProgressPb, vmLoaderLiveData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The row list receives the options LiveData itself rather than its current value.
            hu.braderio.digicsekk.extensions.ExtensionsKt.setLiveData(this.settingsRowsRv, vmOptionsLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.optionsLiveData
        flag 1 (0x2L): vm.loaderLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
