/*
 * Binds the mobile verification screen to a MobileVerificationViewModel through dirty bits kept in
 * mDirtyFlags. Besides the footer, it observes the view model's verificationSentLiveData as local
 * field 0. A new LiveData value sets 0x1, and executeBindings then re-reads the LiveData and
 * updates the progress bar through updateVisibility. setViewModel, invalidateAll, LiveData changes
 * and footer changes all funnel into the same executeBindings pass, which takes and clears the
 * bits under a lock. The save button sends the code field's text to sendVerificationCode.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.BR;

public class MobileVerificationFragmentBindingImpl extends MobileVerificationFragmentBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; slot 3 holds the footer include under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_footer"},
            new int[] {3},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold views that have ids but no expressions; the constructor reads them by
        // index.
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.mobile_verification_title_tv, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.codeInputLayout, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.codeValueEt, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public MobileVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MobileVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the LiveData as local field 0 and the footer as local
        // field 1. The progress bar in slot 2 is kept privately in mboundView2.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new hu.braderio.digicsekk.generated.callback.OnClickListener(this, 1);
        // Called after every field is set, so the first pass can bind all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment collapses pending bits to 0x8, the full-invalidation bit. That
                // bit is part of both masks tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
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
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.profile.mobileVerification.MobileVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable hu.braderio.digicsekk.ui.profile.mobileVerification.MobileVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model; it is part of both the 0xd and 0xc masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations: 0 comes from updateLiveDataRegistration in
        // executeBindings, and 1 is the contained footer.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerificationSentLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>>) object, fieldId);
            case 1 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerificationSentLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> ViewModelVerificationSentLiveData, int fieldId) {
        // Any observed LiveData change arrives as BR._all and sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 records a footer change.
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
        // localize variables for thread safety
        // viewModel.footerParams
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        // viewModel.verificationSentLiveData
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> viewModelVerificationSentLiveData = null;
        // viewModel.verificationSentLiveData.getValue()
        hu.braderio.digicsekk.models.Resource<java.lang.Void> viewModelVerificationSentLiveDataGetValue = null;
        // viewModel
        hu.braderio.digicsekk.ui.profile.mobileVerification.MobileVerificationViewModel viewModel = mViewModel;

        // Mask 0xd is 0x1, 0x4 or 0x8: a LiveData change, a new view model, or a full
        // invalidation. For example, a posted LiveData value gives 0x1, so this block runs but the
        // 0xc footer block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.verificationSentLiveData
                    viewModelVerificationSentLiveData = viewModel.getVerificationSentLiveData();
                }
                // Points local field 0 at the LiveData of the current view model, or at null when
                // there is none. Later value changes then come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelVerificationSentLiveData);


                if (viewModelVerificationSentLiveData != null) {
                    // read viewModel.verificationSentLiveData.getValue()
                    viewModelVerificationSentLiveDataGetValue = viewModelVerificationSentLiveData.getValue();
                }
        }
        // Mask 0xc is a new view model or a full invalidation, so LiveData updates alone never
        // touch the footer params.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.footerParams
                    viewModelFooterParams = viewModel.getFooterParams();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // updateVisibility receives the LiveData object itself, or null when there is no view
            // model.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView2, viewModelVerificationSentLiveData);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on full invalidation (0x8).
            this.saveButton.setOnClickListener(mCallback4);
        }
        // Executes the footer's pending bindings after its params were set in this pass.
        executeBindingsOn(footer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        hu.braderio.digicsekk.ui.profile.mobileVerification.MobileVerificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The code text is read when the click happens and passed as-is, including an empty
            // string.
            if (codeValueEt != null && codeValueEt.getText() != null) {
                viewModel.sendVerificationCode(codeValueEt.getText().toString());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verificationSentLiveData
        flag 1 (0x2L): footer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
