/*
 * Keeps the payment email views in step with a User and a PaymentEmailsViewModel through a bit set
 * of dirty flags. setUser, setViewModel, a change in the view model's user LiveData, a footer
 * change or invalidateAll each set a bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock and refreshes only the views whose inputs changed. The user
 * drives the two checkboxes and the two email texts; the view model drives the progress bar and
 * the footer params; the footer is invalidated, observed and rebound together with this binding.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hu.braderio.digicsekk.R;

public class FragmentPaymentEmailsBindingImpl extends FragmentPaymentEmailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the size of the slot array mapBindings fills; the footer include sits under the
        // root (slot 0) and its binding is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"view_footer"}, new int[] {6}, new int[] {R.layout.view_footer});
        // Views found by id rather than by binding tag go into slots 7 to 10; no expression is
        // bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_email_title_tv, 7);
        sViewsWithIds.put(R.id.payment_email_description_tv, 8);
        sViewsWithIds.put(R.id.payment_email_secondary_email, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
    }
    /**
     * Root ConstraintLayout, kept so its binding tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    public FragmentPaymentEmailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 11 slots: 0 the root, 1 to 5
        // the bound views, 6 the footer binding, 7 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentEmailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for the user LiveData and slot 1 for the footer, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[10]
            );
        // Makes the footer a child of this binding so the two rebind together.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.paymentEmailProgressBar.setTag(null);
        this.paymentEmailRegisteredEmailCb.setTag(null);
        this.paymentEmailRegisteredEmailValueTv.setTag(null);
        this.paymentEmailSecondaryEmailCb.setTag(null);
        this.paymentEmailSecondaryEmailEt.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single 0x10 bit, so the first
        // pass still sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of masks 0x14, 0x19 and 0x18, so this one bit forces every branch
                // of executeBindings; the footer gets its own full invalidation.
                mDirtyFlags = 0x10L;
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
        // Pending work in the footer counts too, since executeBindings ends by rebinding it.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable does not
        // belong to this layout.
        if (18 == variableId) {
            setUser((hu.braderio.digicsekk.models.User) variable);
        }
        else if (19 == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.profile.paymentEmail.PaymentEmailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(hu.braderio.digicsekk.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new user refreshes the checkboxes and email texts
            // without re-reading the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        // The rebind is scheduled rather than run here, so several setter calls before it runs are
        // folded into one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(hu.braderio.digicsekk.ui.profile.paymentEmail.PaymentEmailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 hits masks 0x19 and 0x18: the user LiveData is read and observed again and
            // the footer params are reloaded.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the footer's LiveData observers follow the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the footer; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>>) object, fieldId);
            case 1 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>> ViewModelUserLiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1, which mask 0x19 covers, so the
        // progress bar visibility is recomputed; returning true makes the base class request a
        // rebind.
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
                    // Bit 0x2 is in none of the masks in executeBindings, so a footer change only
                    // leads to the closing executeBindingsOn(footer).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock so bits set by a setter during this pass are kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User> viewModelUserLiveDataGetValue = null;
        java.lang.String userEmail = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>> viewModelUserLiveData = null;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        java.lang.String userSimplePayEmail = null;
        hu.braderio.digicsekk.models.User user = mUser;
        boolean userEmailIsPrimary = false;
        boolean userEmailIsNotPrimary = false;
        hu.braderio.digicsekk.ui.profile.paymentEmail.PaymentEmailsViewModel viewModel = mViewModel;

        // Example: after setUser alone dirtyFlags is 0x4; 0x4 & 0x14 is non-zero so this branch
        // runs, while 0x4 & 0x19 and 0x4 & 0x18 are zero so the view model is not touched. A null
        // user leaves the flag false and the email null.
        if (((dirtyFlags & 0x14L) != 0)) {



                if (user != null) {
                    // read user.userEmailIsPrimary
                    userEmailIsPrimary = user.isUserEmailIsPrimary();
                    // read user.email
                    userEmail = user.getEmail();
                }
            // Records which side of the userEmailIsPrimary choice is needed: 0x20 when the
            // secondary address must be read, 0x40 when it is not.
            if((dirtyFlags & 0x14L) != 0) {
                if(userEmailIsPrimary) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !userEmailIsPrimary
                userEmailIsNotPrimary = !userEmailIsPrimary;
        }
        if (((dirtyFlags & 0x19L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.userLiveData
                    viewModelUserLiveData = viewModel.getUserLiveData();
                }
            // Observes the current LiveData in slot 0, replacing any earlier registration; with a
            // null LiveData the slot is only cleared.
            updateLiveDataRegistration(0, viewModelUserLiveData);


                if (viewModelUserLiveData != null) {
                    // read viewModel.userLiveData.getValue()
                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();
                }
        }
        if (((dirtyFlags & 0x18L) != 0)) {



                    // read viewModel.getFooterParams()
                    if (viewModel != null) {
                        viewModelFooterParams = viewModel.getFooterParams();
                    }
        }
        // Reached only when the user changed and the registered email is not primary, e.g.
        // isUserEmailIsPrimary false sets 0x20 and the SimplePay address is loaded here.
        if ((dirtyFlags & 0x20L) != 0) {



                if (user != null) {
                    // read user.getSimplePayEmail()
                    userSimplePayEmail = user.getSimplePayEmail();
                }
        }

        // With the registered email primary, the secondary email field receives null text.
        if ((dirtyFlags & 0x14L) != 0) {
            if (userEmailIsPrimary) {
                userSimplePayEmail = null;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the view model's params to the footer; its own views update when
            // executeBindingsOn(footer) runs below.
            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The updateVisibility extension receives the LiveData itself, which is null when
            // there is no view model.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.paymentEmailProgressBar, viewModelUserLiveData);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Each checkbox is set only when its state differs, so an unchanged state is not
            // re-applied; after this branch the two boxes hold opposite values.
            if (this.paymentEmailRegisteredEmailCb.isChecked() != userEmailIsPrimary) {
                this.paymentEmailRegisteredEmailCb.setChecked(userEmailIsPrimary);
            }
            TextViewBindingAdapter.setText(this.paymentEmailRegisteredEmailValueTv, userEmail);
            if (this.paymentEmailSecondaryEmailCb.isChecked() != userEmailIsNotPrimary) {
                this.paymentEmailSecondaryEmailCb.setChecked(userEmailIsNotPrimary);
            }
            TextViewBindingAdapter.setText(this.paymentEmailSecondaryEmailEt, userSimplePayEmail);
        }
        // Runs last so the footer binds with the params set above; this is also the only step a
        // footer-only change reaches.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLiveData
        flag 1 (0x2L): footer
        flag 2 (0x4L): user
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): user.userEmailIsPrimary ? null : user.simplePayEmail
        flag 6 (0x40L): user.userEmailIsPrimary ? null : user.simplePayEmail
    flag mapping end*/
}
