/*
 * Binds the export layout to a TransactionsExportViewModel and forwards footer parameters into the
 * included footer binding. Dirty bits are 0x1 for a footer change, 0x2 for the export LiveData,
 * 0x4 for the view model and 0x8 for full invalidation. executeBindings reads the export LiveData
 * when any bit in 0xe is set and the footer params when any bit in 0xc is set. It drives the
 * visibility of two unnamed views from that LiveData, then runs the footer's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the footer, so both
 * bind together.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class TransactionsExportFragmentBindingImpl extends TransactionsExportFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count given to mapBindings. The root (index 0) includes
        // view_footer, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_footer"},
            new int[] {3},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        // Views found only by id, with no expressions, fill slots 4 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.export_title, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.export_description_tv, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.export_start_time, 6);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.export_start_time_value, 7);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.export_end_time, 8);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.export_end_time_value, 9);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.saveButton, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView1;
    private final android.widget.ProgressBar mboundView2;
    private long mDirtyFlags = -1L;


    public TransactionsExportFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TransactionsExportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is the footer binding and slot 1 is the export LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[3]
            , (android.widget.Button) bindings[10]
            );
        // Links the footer binding to this one as its container.
        setContainedBinding(this.footer);
        // view tags
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 have no id and are bound only for their visibility.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The footer is invalidated too, so a full rebind covers both layouts.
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
        // Pending work in the footer also counts as pending for this binding.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the viewModel variable id. Any other id returns false.
        if (19 == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.transactions.export.TransactionsExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(hu.braderio.digicsekk.ui.transactions.export.TransactionsExportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer observes under the same lifecycle owner as this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelExportTransactionLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.io.File>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask tested in executeBindings (0xe, 0xc) contains 0x1. A footer change
                    // therefore only leads to the executeBindingsOn(footer) call at the end of the
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExportTransactionLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.io.File>> ViewModelExportTransactionLiveData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.io.File>> androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData = null;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        hu.braderio.digicsekk.ui.transactions.export.TransactionsExportViewModel viewModel = mViewModel;
        hu.braderio.digicsekk.models.Resource<java.io.File> viewModelExportTransactionLiveDataGetValue = null;

        // 0xe is LiveData (0x2), view model (0x4) and invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.exportTransactionLiveData
                    androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData = viewModel.getExportTransactionLiveData();
                }
                // Keeps slot 1 observing the current model's export LiveData, or nothing when
                // viewModel is null.
                updateLiveDataRegistration(1, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData);


                if (androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData != null) {
                    // read viewModel.exportTransactionLiveData.getValue()
                    viewModelExportTransactionLiveDataGetValue = androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData.getValue();
                }
            // 0xc is view model (0x4) and invalidation (0x8). footerParams is read as a plain
            // value, so only a new view model or a full invalidation refreshes it.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.footerParams
                        viewModelFooterParams = viewModel.getFooterParams();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when viewModel is null.
            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: when only the export LiveData fires, dirtyFlags is 0x2. 0x2 & 0xe is
            // nonzero, so both views update, but 0x2 & 0xc is 0, so the footer params are left
            // alone.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView1, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData);
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView2, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaIoFileViewModelExportTransactionLiveData);
        }
        // Runs at the end of every pass, so footer changes made above are applied within this
        // pass.
        executeBindingsOn(footer);
    }
}
