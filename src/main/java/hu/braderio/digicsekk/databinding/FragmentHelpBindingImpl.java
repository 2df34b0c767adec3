/*
 * Binds the help layout's RecyclerView to the view model's menu LiveData. setVm, a change of that
 * LiveData and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and re-reads the LiveData from the view model. It
 * re-registers that LiveData as observed field 0 and hands it to the setLiveData extension on the
 * RecyclerView.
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
import hu.braderio.digicsekk.ui.help.HelpViewModel;

/**
 * Binding for the help layout, with one observed field: the menu live data (0).
 */
public class FragmentHelpBindingImpl extends FragmentHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 the RecyclerView, found through the
        // layout's binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed menu LiveData, handled as number 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.helpRowsRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full rebind; every check in executeBindings masks with 0x7,
                // so it redoes all bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20, the id setVm reports through notifyPropertyChanged, is accepted; any other
        // id stores nothing and returns false.
        if (20 == variableId) {
            setVm((HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable HelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMenuLiveData((LiveData<Resource<java.util.List<Row>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMenuLiveData(LiveData<Resource<java.util.List<Row>>> VmMenuLiveData, int fieldId) {
        // Only field id 0 marks the LiveData dirty as bit 0; other ids are ignored and return
        // false.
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
        LiveData<Resource<java.util.List<Row>>> vmMenuLiveData = null;
        HelpViewModel vm = mVm;

        // Example: after setVm the flags are 0x2, and 0x2 & 0x7 is 2, so the LiveData is read
        // again from the new view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.menuLiveData
                    vmMenuLiveData = vm.getMenuLiveData();
                }
                // With a null view model this registers null, which drops observation of any
                // earlier LiveData.
                updateLiveDataRegistration(0, vmMenuLiveData);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.setLiveData(this.helpRowsRv, vmMenuLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.menuLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
