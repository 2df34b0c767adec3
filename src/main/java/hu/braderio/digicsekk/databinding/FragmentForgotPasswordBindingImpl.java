/*
 * Binds fragment_forgot_password to ForgotPasswordViewModel and sends the button click back to it.
 * Setting vm, a change of its operation LiveData and a footer change each set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the mask, then updates only the views
 * affected: the email field and footer params on a new vm, the progress bar on operation changes,
 * and the click listener only on a full refresh. A click goes through mCallback1 into
 * _internalCallbackOnClick, which reads the current email text and calls vm.resetPassword.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.password.ForgotPasswordViewModel;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 email field, 2 button, 3 progress bar, 4 the included footer, 5
        // and 6 the views found by id below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(
            0, 
            new String[] {"view_footer"}, 
            new int[] {4}, 
            new int[] {R.layout.view_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forgotPasswordTitleTxt, 5);
        sViewsWithIds.put(R.id.fp_email_input_layout_TIL, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener built once with source id 1; it forwards clicks to _internalCallbackOnClick on
     * this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the operation LiveData and slot 1 the footer, the reverse of the login
        // binding; onFieldChange and the registration call follow this order.
        super(bindingComponent, root, 2
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            );
        setContainedBinding(this.footer);
        this.fpButtonBt.setTag(null);
        this.fpEmailEt.setTag(null);
        this.fpProgressPb.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first pass attaches it.
        mCallback1 = new hu.braderio.digicsekk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to masks 0xd, 0xc and 0x8, so a full refresh rebinds every view,
                // including the click listener.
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
        // Variable id 20 (vm) is the only one accepted; other ids return false.
        if (20 == variableId) {
            setVm((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ForgotPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new vm rereads the LiveData, email and footer
            // params.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOperationLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in 0xd but not 0xc, so an operation update refreshes only the progress bar and
     * never overwrites what the user typed into the email field.
     */
    private boolean onChangeVmOperationLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Object>> VmOperationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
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
        java.lang.String vmOriginalEmail = null;
        hu.braderio.digicsekk.models.FooterParams vmFooterParams = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Object>> vmOperationLiveData = null;
        hu.braderio.digicsekk.ui.password.ForgotPasswordViewModel vm = mVm;

        // Example: after setVm the mask is 0x4, so both inner blocks run; after only an operation
        // change it is 0x1, so the email and footer params are not reread.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.operationLiveData
                        vmOperationLiveData = vm.getOperationLiveData();
                    }
                    // Re-registering slot 0 moves the observation to the current vm's LiveData, or
                    // drops it when vm or its LiveData is null.
                    updateLiveDataRegistration(0, vmOperationLiveData);


                    if (vmOperationLiveData != null) {
                        // read vm.operationLiveData.getValue()
                        vmOperationLiveData.getValue();
                    }
            }


                if ((dirtyFlags & 0xcL) != 0) {

                        if (vm != null) {
                            // read vm.originalEmail
                            vmOriginalEmail = vm.getOriginalEmail();
                            // read vm.footerParams
                            vmFooterParams = vm.getFooterParams();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.footer.setParams(vmFooterParams);
            // The email field is filled from originalEmail only on a new vm or a full refresh.
            TextViewBindingAdapter.setText(this.fpEmailEt, vmOriginalEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached once, on the initial full pass; later passes leave it in
            // place.
            this.fpButtonBt.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.fpProgressPb, vmOperationLiveData);
        }
        executeBindingsOn(footer);
    }
    /**
     * Reads mVm at click time; with no vm or no text nothing happens. The text goes to
     * resetPassword as typed, including an empty string. sourceId is not checked because only one
     * callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        hu.braderio.digicsekk.ui.password.ForgotPasswordViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            if (fpEmailEt != null) {
                fpEmailEt.getText();
                if (fpEmailEt.getText() != null) {
                    fpEmailEt.getText().toString();
                    vm.resetPassword(fpEmailEt.getText().toString());
                }
            }
        }
    }
    /**
     * Overwritten to 0x8 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Sets the lifecycle owner of this binding to allow it observing LiveData.
     * @param lifecycleOwner The LifeCycle owner to use
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer shares the owner so its LiveData observation follows the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): vm.operationLiveData
        flag 1 (0x2L): footer
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
