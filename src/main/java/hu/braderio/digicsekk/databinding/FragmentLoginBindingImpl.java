/*
 * Binds the login layout to LoginViewModel. setVm, invalidateAll and a change in the included
 * footer binding set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, copies the view model's e-mail address and footer params into the
 * views, sets the two click listeners on a full rebind, then runs the footer's pending bindings.
 * Clicks return through _internalCallbackOnClick with each listener's source id, which calls login
 * or resetPassword on the view model current at that moment.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.login.LoginViewModel;

/**
 * Binds fragment_login: the stored e-mail fills the e-mail field, the footer shows the view
 * model's params, the button signs in and the forgot-password text opens the reset.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 3 the tagged e-mail field, button and forgot-password
        // text, 4 the included footer, and 5 to 8 the views found by id.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(
            0, 
            new String[] {"view_footer"}, 
            new int[] {4}, 
            new int[] {R.layout.view_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_email_input_layout_TIL, 5);
        sViewsWithIds.put(R.id.login_password_input_layout_TIL, 6);
        sViewsWithIds.put(R.id.login_password_Et, 7);
        sViewsWithIds.put(R.id.login_progress_Pb, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Makes this binding the footer's container, so the footer's rebind requests are routed
        // through this binding.
        setContainedBinding(this.footer);
        this.loginButtonBt.setTag(null);
        this.loginEmailEt.setTag(null);
        this.loginForgotPasswordTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select login and resetPassword in _internalCallbackOnClick.
        mCallback2 = new hu.braderio.digicsekk.generated.callback.OnClickListener(this, 1);
        mCallback3 = new hu.braderio.digicsekk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The footer is invalidated too, so a full rebind also covers the included layout.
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
        // Pending work in the footer counts as pending here as well.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20, the id setVm reports, is accepted; any other id returns false.
        if (20 == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LoginViewModel Vm) {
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
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        // Sets bit 0, which the 0x6 and 0x4 checks in executeBindings ignore, so a footer change
        // alone only re-runs the footer's own bindings.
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
        java.lang.String vmCurrentUserEmailAddress = null;
        hu.braderio.digicsekk.models.FooterParams vmFooterParams = null;
        hu.braderio.digicsekk.ui.login.LoginViewModel vm = mVm;

        // Example: after setVm the flags are 0x2, and 0x2 & 0x6 is 2, so the e-mail and footer
        // params are read again. A footer-only change (0x1) gives 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.currentUserEmailAddress
                    vmCurrentUserEmailAddress = vm.getCurrentUserEmailAddress();
                    // read vm.footerParams
                    vmFooterParams = vm.getFooterParams();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.footer.setParams(vmFooterParams);
            // With no view model, both values stay null and are passed on as null.
            TextViewBindingAdapter.setText(this.loginEmailEt, vmCurrentUserEmailAddress);
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on a full rebind, not
        // on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginButtonBt.setOnClickListener(mCallback2);
            this.loginForgotPasswordTv.setOnClickListener(mCallback3);
        }
        // The footer's own pending bindings run last, after its params were set above.
        executeBindingsOn(footer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm.login(loginEmailEt.getText().toString(), loginPasswordEt.getText().toString())
                hu.braderio.digicsekk.ui.login.LoginViewModel vm = mVm;
                // With no view model or no text, the tap does nothing; both texts are read at the
                // moment of the click.
                if ((vm) != (null) && loginEmailEt.getText() != null && loginPasswordEt.getText() != null) {

                    vm.login(loginEmailEt.getText().toString(), loginPasswordEt.getText().toString());
                }
                break;
            }
            case 2: {
                // vm.resetPassword()
                hu.braderio.digicsekk.ui.login.LoginViewModel vm = mVm;
                if ((vm) != (null)) {

                    vm.resetPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Sets the lifecycle owner of this binding to allow it observing LiveData.
     * @param lifecycleOwner The LifeCycle owner to use
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included footer observes LiveData with the same owner.
        footer.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
