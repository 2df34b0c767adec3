/*
 * Binds the QR reader layout to a QrReaderViewModel with three dirty bits: 0x1 for a change in the
 * model's process LiveData, 0x2 for a new model and 0x4 for a full invalidation. Any of them sends
 * executeBindings down the same path, which re-reads the LiveData, re-registers its observer and
 * hands it to updateVisibility for the loading overlay. The scanner view is only located, never
 * bound.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class FragmentQrReaderBindingImpl extends FragmentQrReaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The scanner is found by id into slot 2; the overlay carries a binding tag and lands in
        // slot 1.
        sViewsWithIds.put(R.id.qr_scanner_view, 2);
    }
    private final ConstraintLayout mboundView0;

    public FragmentQrReaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 the root, 1 the overlay, 2 the scanner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentQrReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the process LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrScannerLoadingContainer.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4, which mask 0x7 covers, so the first pass registers the LiveData and
        // sets the overlay.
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
        // Only this id is accepted; any other returns false.
        if (20 == variableId) {
            setVm((hu.braderio.digicsekk.ui.qr.QrReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(hu.braderio.digicsekk.ui.qr.QrReaderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new model sets 0x2 so the next pass reads its LiveData; with a null model the
            // observer slot is cleared and updateVisibility receives null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProcessLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.Transaction>>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeVmProcessLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.Transaction>> VmProcessLiveData, int fieldId) {
        // Only whole-value changes count; they set 0x1 and return true so a rebind is scheduled.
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
        // Take and clear the bits under the lock so bits set meanwhile survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.braderio.digicsekk.ui.qr.QrReaderViewModel vm = mVm;
        hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.Transaction> processLiveDataGetValue = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.Transaction>> processLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.processLiveData
                    processLiveData = vm.getProcessLiveData();
                }
            // Registration follows the current model: switching models moves the observer to the
            // new LiveData.
            updateLiveDataRegistration(0, processLiveData);


                if (processLiveData != null) {
                    // read vm.processLiveData.getValue()
                    processLiveDataGetValue = processLiveData.getValue();
                }
        }
        // Same mask as above, so each of the three bits refreshes the overlay.
        if ((dirtyFlags & 0x7L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.qrScannerLoadingContainer, processLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.processLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
