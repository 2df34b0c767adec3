/*
 * Binds the registration screen's views to a RegistrationViewModel and keeps an included footer
 * binding in step with it. The constructor maps 21 views into an array by index and marks
 * everything dirty. Setting the view model, or a change in one of its observed LiveData values,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, re-reads only the view-model members they select, re-registers observers, and pushes
 * values into the footer, four term text views and the loading container. Invalidation, pending
 * checks, lifecycle owner and execution are all passed on to the footer. mDirtyFlags is touched
 * only inside blocks synchronized on this.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding  {

    /**
     * Describes the one included layout: the root view at slot 0 hosts view_footer, and that
     * layout's binding is stored at bindings slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 sizes the table for binding indices 0 to 20. It must equal the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_footer"},
            new int[] {6},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        // Views with an id but no binding tag are found by id and put at the given index. For
        // example, reg_email_Et lands in bindings[10]. Indices 7 to 20 are filled this way, and 0
        // to 6 come from tags or the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.registrationScrollContainer, 7);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.registrationTitleTxt, 8);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_email_input_layout_TIL, 9);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_email_Et, 10);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_password_input_layout_TIL, 11);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_password_Et, 12);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_re_password_input_layout_TIL, 13);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_re_password_Et, 14);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_terms_conditions_Cb, 15);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_private_policy_Cb, 16);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_simple_Cb, 17);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.reg_accept_all_Cb, 18);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.login_button_Bt, 19);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.registration_show_more, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 21-slot array built from the two
        // tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local slots: loadingMerger is 0, footer is 1 and
        // termsLiveData is 2, matching the cases in onFieldChange. Arguments follow the superclass
        // parameter order, not index order, so each cast must match the parameter in its position.
        super(bindingComponent, root, 3
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[6]
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Links the footer binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // updateTerm receives only the view and the terms LiveData. These fixed tags are therefore
        // the only per-view value that tells the four calls apart, so they must not be cleared
        // like the other tags.
        this.regAcceptAllTv.setTag("ACCEPT_ALL");
        this.regPrivatePolicyTv.setTag("ASZF");
        this.regSimpleTv.setTag("DM");
        this.regTermsConditionsTv.setTag("AT");
        this.signUpContentLoadingContainer.setTag(null);
        setRootTag(root);
        // Sets the full flag so the first executeBindings reads every view-model member.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is bit 4, and every mask in executeBindings
                // (0x18, 0x19, 0x1c, 0x1d) contains it, so every branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The footer is reset as well so that both bindings redraw together.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or the footer has work of its own. The lock
        // keeps this read consistent with the setters and change callbacks.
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
        // 20 is the id of the vm variable. Any other id leaves the binding untouched and returns
        // false.
        if (20 == variableId) {
            setVm((hu.braderio.digicsekk.ui.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 3 (0x8), which is contained in masks 0x18, 0x19 and 0x1c. A new view model
     * therefore re-reads footerParams, loadingMerger and termsLiveData. notifyPropertyChanged(20)
     * tells listeners on this binding that vm changed.
     */
    public void setVm(@Nullable hu.braderio.digicsekk.ui.registration.RegistrationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observed by the footer needs a lifecycle owner, so it gets the same one as this
        // binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or to the footer. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingMerger((androidx.lifecycle.MediatorLiveData<hu.braderio.digicsekk.models.Resource<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
            case 2 :
                return onChangeVmTermsLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Term>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0, which is selected only by masks 0x19 and 0x1d, so only the loading container is
     * refreshed. Returning true tells the caller a rebind is needed.
     */
    private boolean onChangeVmLoadingMerger(androidx.lifecycle.MediatorLiveData<hu.braderio.digicsekk.models.Resource<java.lang.Object>> VmLoadingMerger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2). No mask in executeBindings contains it, so this only makes
     * hasPendingBindings report true until the next pass clears the flags.
     */
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), which masks 0x1c and 0x1d select, so the four term text views are
     * refreshed.
     */
    private boolean onChangeVmTermsLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Term>>> VmTermsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change arriving during binding sets fresh
        // bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Term>> vmTermsLiveDataGetValue = null;
        hu.braderio.digicsekk.ui.registration.RegistrationViewModel vm = mVm;
        hu.braderio.digicsekk.models.FooterParams vmFooterParams = null;
        androidx.lifecycle.MediatorLiveData<hu.braderio.digicsekk.models.Resource<java.lang.Object>> vmLoadingMerger = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Term>>> vmTermsLiveData = null;
        hu.braderio.digicsekk.models.Resource<java.lang.Object> androidxLifecycleLiveDataGetValue = null;

        // 0x1d covers bits 0, 2, 3 and 4. When only bit 1 (footer) is set, no view-model member is
        // read.
        if ((dirtyFlags & 0x1dL) != 0) {


                // After setVm, the flags are 0x8, and 0x8 & 0x18 is nonzero, so footerParams is
                // re-read. After only a loading change, the flags are 0x1 and this block is
                // skipped.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (vm != null) {
                            // read vm.footerParams
                            vmFooterParams = vm.getFooterParams();
                        }
                }

                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.loadingMerger
                            vmLoadingMerger = vm.getLoadingMerger();
                        }
                        // Moves the slot 0 observer to the current loadingMerger. When vm is null,
                        // the value passed is null and the previous observer is dropped.
                        updateLiveDataRegistration(0, vmLoadingMerger);
                        if (vmLoadingMerger != null) {
                            // read vm.loadingMerger.getValue()
                            androidxLifecycleLiveDataGetValue = vmLoadingMerger.getValue();
                        }
                }

                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.termsLiveData
                            vmTermsLiveData = vm.getTermsLiveData();
                        }
                        // Same re-registration for slot 2 with termsLiveData, so a replaced
                        // LiveData stops driving the term views.
                        updateLiveDataRegistration(2, vmTermsLiveData);
                        if (vmTermsLiveData != null) {
                            // read vm.termsLiveData.getValue()
                            vmTermsLiveDataGetValue = vmTermsLiveData.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.footer.setParams(vmFooterParams);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each term view gets the LiveData object itself. When vm is null, null is passed.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateTerm(this.regAcceptAllTv, vmTermsLiveData);
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateTerm(this.regPrivatePolicyTv, vmTermsLiveData);
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateTerm(this.regSimpleTv, vmTermsLiveData);
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateTerm(this.regTermsConditionsTv, vmTermsLiveData);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The loading container's visibility follows the merged loading LiveData, or null when
            // there is no view model.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.signUpContentLoadingContainer, vmLoadingMerger);
        }
        // Runs the footer's pending bindings after this binding's values are set, so the params
        // passed above take effect in the same pass.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadingMerger
        flag 1 (0x2L): footer
        flag 2 (0x4L): vm.termsLiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
