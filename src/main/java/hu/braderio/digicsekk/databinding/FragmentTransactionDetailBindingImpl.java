/*
 * Keeps the transaction detail views in step with the view model by tracking changed inputs in the
 * bit mask mDirtyFlags and reapplying only the views that depend on them. Setting the view model,
 * or a change in either observed LiveData, sets a bit and requests a rebind. executeBindings then
 * swaps the mask for zero under the lock, re-reads the two LiveData objects from the view model,
 * registers them as observed fields 0 and 1, and passes them to the progress bar and the row list
 * through ExtensionsKt. invalidateAll sets the bit that makes every branch run, and the
 * constructor calls it so the first pass binds everything.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Resource;
import hu.braderio.digicsekk.models.Row;
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailViewModel;

import java.util.List;

public class FragmentTransactionDetailBindingImpl extends FragmentTransactionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds all three views
        // from their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests three slots: 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the
        // ProgressBar, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, then tags the root as belonging to
        // this binding.
        this.mboundView0.setTag(null);
        this.transactionsDetailProgressPb.setTag(null);
        this.transactionsDetailRowsRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8), so this bit alone
                // makes executeBindings run both update branches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the vm variable; for any other id this returns false, telling the caller
        // that this binding has no such variable.
        if (20 == variableId) {
            setVm((TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TransactionDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new view model re-reads and re-registers
            // both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the loader LiveData,
        // 1 for the content LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetailLoaderLiveData((com.hadilq.liveevent.LiveEvent) object, fieldId);
            case 1 :
                return onChangeVmContentLiveData((LiveData<Resource<List<Row>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailLoaderLiveData(com.hadilq.liveevent.LiveEvent VmDetailLoaderLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the loader dirty; returning true
        // tells the caller that a rebind is needed, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentLiveData(LiveData<Resource<List<Row>>> VmContentLiveData, int fieldId) {
        // Same rule as the loader, but it sets bit 0x2, which only the content branch tests.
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
            // Snapshots and clears the mask under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailViewModel vm = mVm;
        Resource<List<Row>> vmContentLiveDataValue = null;
        com.hadilq.liveevent.LiveEvent<Resource<kotlin.Unit>> vmDetailLoaderLiveData = null;
        Resource<kotlin.Unit> vmDetailLoaderLiveDataValue = null;
        LiveData<Resource<List<Row>>> vmContentLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a content change alone sets 0x2, and 0x2 & 0xd is 0, so the loader is
            // neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.detailLoaderLiveData
                    vmDetailLoaderLiveData = vm.getDetailLoaderLiveData();
                }
                // With a null vm this registers null, which drops whatever slot 0 observed before.
                updateLiveDataRegistration(0, vmDetailLoaderLiveData);


                if (vmDetailLoaderLiveData != null) {
                    // read vm.detailLoaderLiveData.value
                    vmDetailLoaderLiveDataValue = vmDetailLoaderLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.contentLiveData
                    vmContentLiveData = vm.getContentLiveData();
                }
                updateLiveDataRegistration(1, vmContentLiveData);


                if (vmContentLiveData != null) {
                    // read vm.contentLiveData.value
                    vmContentLiveDataValue = vmContentLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Passes the LiveData object itself, not its current value, so the extension
                // decides the visibility from it.
                ExtensionsKt.updateVisibility(this.transactionsDetailProgressPb, vmDetailLoaderLiveData);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // The row list receives the content LiveData object, again not a snapshot of its
                // value.
                ExtensionsKt.setLiveData(this.transactionsDetailRowsRv, vmContentLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.detailLoaderLiveData
        flag 1 (0x2L): vm.contentLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
