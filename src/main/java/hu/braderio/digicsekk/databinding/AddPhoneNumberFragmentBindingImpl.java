/*
 * Concrete binding for the add-phone-number screen. It maps the inflated views into six slots and
 * watches two sources, the footer binding and the view model's mobile-number-sent LiveData,
 * recording what changed as bits in mDirtyFlags. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object's lock, then
 * applies footer params, progress bar visibility and the save-button listener. A save click
 * reaches _internalCallbackOnClick, which reads the phone input and calls addPhoneNumber.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hu.braderio.digicsekk.BR;
import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.generated.callback.OnClickListener;

public class AddPhoneNumberFragmentBindingImpl extends AddPhoneNumberFragmentBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six view slots in all: slot 0, the root, includes view_footer, whose binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"view_footer"},
                new int[]{3},
                new int[]{R.layout.view_footer}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneNumber_title_tv, 4);
        sViewsWithIds.put(R.id.phone_inputEt, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar passed together with the mobile-number-sent LiveData to updateVisibility on
     * each relevant rebind.
     */
    private final android.widget.ProgressBar mboundView2;
    // listeners
    private final View.OnClickListener mCallback5;

    public AddPhoneNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddPhoneNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the footer binding and 1 the LiveData, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[3]
            , (hu.braderio.digicsekk.ui.views.PhoneNumberEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        // Marks the footer as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Starts with the initial bit pending, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone gives a full pass: both masks used in
                // executeBindings, 0xe and 0xc, include it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false with state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.profile.modify.phoneNumber.AddPhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(hu.braderio.digicsekk.ui.profile.modify.phoneNumber.AddPhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x4 set, 0x4 & 0xe and 0x4 & 0xc are nonzero, so the LiveData is
            // re-read and the footer params are reset. But 0x4 & 0x8 is 0, so the click listener
            // is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on to the footer binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMobileNumberSentLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches none of the masks in executeBindings, so a footer change
                    // leads only to executeBindingsOn(footer).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileNumberSentLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> ViewModelMobileNumberSentLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is inside mask 0xe but not 0xc, so a new LiveData value refreshes
                    // the progress bar but leaves the footer params alone.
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
            // Snapshot and clear under the lock, so changes that arrive while the views update set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.braderio.digicsekk.ui.profile.modify.phoneNumber.AddPhoneNumberViewModel viewModel = mViewModel;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> viewModelMobileNumberSentLiveData = null;
        hu.braderio.digicsekk.models.Resource<java.lang.Void> viewModelMobileNumberSentLiveDataValue = null;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mobileNumberSentLiveData
                    viewModelMobileNumberSentLiveData = viewModel.getMobileNumberSentLiveData();
                }
                // Re-registers field 1 with the current LiveData, or clears it when the view model
                // or LiveData is null, so a replaced view model's old LiveData stops driving this
                // binding.
                updateLiveDataRegistration(1, viewModelMobileNumberSentLiveData);


                if (viewModelMobileNumberSentLiveData != null) {
                    // read viewModel.mobileNumberSentLiveData.getValue()
                    viewModelMobileNumberSentLiveDataValue = viewModelMobileNumberSentLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.footerParams
                    viewModelFooterParams = viewModel.getFooterParams();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView2, viewModelMobileNumberSentLiveData);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the initial or full invalidation; the view model is looked up at click
            // time instead.
            this.saveButton.setOnClickListener(mCallback5);
        }
        // Runs the footer's pending bindings last, after its params were set above.
        executeBindingsOn(footer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        hu.braderio.digicsekk.ui.profile.modify.phoneNumber.AddPhoneNumberViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // With no view model, the click does nothing.
        if (viewModelJavaLangObjectNull) {




            if (phoneInputEt != null) {
                // read phoneInputEt.getText()
                phoneInputEt.getText();
                // A null Editable skips the call, but empty text is still passed on as an empty
                // string.
                if (phoneInputEt.getText() != null) {
                    // read phoneInputEt.getText().toString()
                    phoneInputEt.getText().toString();


                    // read phoneInputEt.getText().toString()
                    java.lang.String phoneInputEtGetTextToString = phoneInputEt.getText().toString();


                    // read (viewModel.addPhoneNumber)(phoneInputEt.getText().toString())
                    viewModel.addPhoneNumber(phoneInputEtGetTextToString);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel.mobileNumberSentLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
