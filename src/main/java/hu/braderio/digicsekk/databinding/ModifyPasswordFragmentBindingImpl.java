/*
 * Binds the change-password screen to a ModifyPasswordViewModel. It sends the save button's clicks
 * to viewModel.changePassword with the three field texts, drives the progress bar from the view
 * model's password-sent LiveData, and hands footer parameters to the included footer binding.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose bits
 * are set. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * the footer binding.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.generated.callback.OnClickListener;
import hu.braderio.digicsekk.models.Resource;

public class ModifyPasswordFragmentBindingImpl extends ModifyPasswordFragmentBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 (the root) includes view_footer, whose binding lands at index 3 of the 12-entry
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the views found by id at bindings indexes 4–11; indexes 0–2 come from binding tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bits that record what changed since the last executeBindings: 0x1 footer, 0x2 password-sent
     * LiveData, 0x4 view model, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            0, new String[] {"view_footer"}, new int[] {3},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_card_title_tv, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.fieldsLayout, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_old_passwordTIL, 6);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_old_password_valueEt, 7);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_new_passwordTIL, 8);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_new_password_valueEt, 9);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_new_password_againTIL, 10);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.modify_new_password_again_valueEt, 11);
    }

    public ModifyPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModifyPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local slots: 0 for the footer and 1 for the password-sent
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (ViewFooterBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.Button) bindings[1]
            );
        // Makes this binding the footer's container, so the footer is rebound through this
        // binding.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Replaces the initial all-bits value with 0x8, so the first pass sets the click listener,
        // the footer params and the progress visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone falls inside every mask that
                // executeBindings tests (0xe, 0xc and 0x8).
                mDirtyFlags = 8L;
        }
        // The footer keeps its own flags, so it must be invalidated separately.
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
        // Pending footer work counts here too, since executeBindings ends by running the footer's
        // bindings.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id changes nothing and returns false.
        if (19 == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.profile.password.ModifyPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(hu.braderio.digicsekk.ui.profile.password.ModifyPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both 0xe and 0xc, so a new view model refreshes both the LiveData
            // source and the footer params.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(hu.braderio.digicsekk.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so its LiveData observations follow this binding's
        // lifecycle.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewFooter((ViewFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordSentLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFooter(ViewFooterBinding ViewFooter, int fieldId) {
        // Only a whole-object change (BR._all) marks the footer bit; any other field id returns
        // false and causes no rebind.
        if (fieldId == hu.braderio.digicsekk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordSentLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> ViewModelPasswordSentLiveData, int fieldId) {
        if (fieldId == hu.braderio.digicsekk.BR._all) {
            synchronized(this) {
                    // 0x2 is only in mask 0xe, so a new LiveData value updates the progress bar
                    // without reassigning the footer params.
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
            // Snapshotting and clearing under the lock means that a setter running during this
            // pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> androidXLiveDataHuBraderioDigicsekkModelsResourceJavaLangVoidViewModelPasswordSentLiveData = null;
        hu.braderio.digicsekk.ui.profile.password.ModifyPasswordViewModel viewModel = mViewModel;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;

        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.passwordSentLiveData
                androidXLiveDataHuBraderioDigicsekkModelsResourceJavaLangVoidViewModelPasswordSentLiveData = viewModel.getPasswordSentLiveData();
            }
            // Keeps local slot 1 pointed at the current view model's LiveData, so its changes
            // reach onChangeViewModelPasswordSentLiveData.
            updateLiveDataRegistration(1, androidXLiveDataHuBraderioDigicsekkModelsResourceJavaLangVoidViewModelPasswordSentLiveData);


            if (androidXLiveDataHuBraderioDigicsekkModelsResourceJavaLangVoidViewModelPasswordSentLiveData != null) {
                // read viewModel.passwordSentLiveData.getValue()
                Resource<Void> passwordSentValue = androidXLiveDataHuBraderioDigicsekkModelsResourceJavaLangVoidViewModelPasswordSentLiveData.getValue();
            }
        }
        // 0xc is the view model bit plus full invalidation; the footer params do not depend on the
        // LiveData.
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

            // The extension receives the LiveData itself rather than its value.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView2, androidXLiveDataHuBraderioDigicsekkModelsResourceJavaLangVoidViewModelPasswordSentLiveData);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.saveButton.setOnClickListener(mCallback6);
        }
        // Runs the footer's pending bindings after its params have been set above.
        executeBindingsOn(footer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        hu.braderio.digicsekk.ui.profile.password.ModifyPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // all three password fields must exist and hold text
            if (modifyOldPasswordValueEt != null && modifyOldPasswordValueEt.getText() != null
                    && modifyNewPasswordValueEt != null && modifyNewPasswordValueEt.getText() != null
                    && modifyNewPasswordAgainValueEt != null && modifyNewPasswordAgainValueEt.getText() != null) {
                // Passes the texts as typed, in the order old password, new password, repetition;
                // this binding does not compare them, and it ignores sourceId because it has only
                // one callback.
                viewModel.changePassword(modifyOldPasswordValueEt.getText().toString(), modifyNewPasswordValueEt.getText().toString(), modifyNewPasswordAgainValueEt.getText().toString());
            }
        }
    }

}
