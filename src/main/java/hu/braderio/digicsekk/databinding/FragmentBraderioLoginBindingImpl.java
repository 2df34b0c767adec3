/*
 * Keeps the login form views in step with BraderioLoginViewModel through a 64-bit dirty mask.
 * Setting the view model, a footer change and a change of the view model's toggle LiveData each
 * set one bit and request a rebind. executeBindings takes and clears the mask under the lock and
 * recomputes only the views whose bits are set: the description text and footer params when the
 * view model changes, and the progress bar when the toggle LiveData changes. The included footer
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.settings.braderio.BraderioLoginViewModel;

/**
 * Binds fragment_braderio_login. The description text and footer params follow the view model. The
 * progress bar follows braderioToggleLiveData.
 */
public class FragmentBraderioLoginBindingImpl extends FragmentBraderioLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 root, 1 description text, 2 progress bar, 3 the included
        // view_footer, 4 to 8 the views listed below; the footer include lives inside slot 0, the
        // root.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(
            0, 
            new String[] {"view_footer"}, 
            new int[] {3}, 
            new int[] {R.layout.view_footer});
        // These views are located by their ids and mapped to slots 4 to 8, matching the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.braderio_username_input_layout_TIL, 4);
        sViewsWithIds.put(R.id.braderio_username_Et, 5);
        sViewsWithIds.put(R.id.braderio_password_input_layout_TIL, 6);
        sViewsWithIds.put(R.id.braderio_password_Et, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar braderioProgressPb;

    public FragmentBraderioLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-element array indexed as set up in the static
        // block; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBraderioLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the footer binding and 1 is braderioToggleLiveData.
        // onFieldChange must use the same order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        // Tags on the bound views were needed only for mapBindings to find them, so they are
        // cleared once mapping is done.
        this.braderioDescriptionTv.setTag(null);
        // Makes this binding the footer's container so footer changes report back through
        // onFieldChange.
        setContainedBinding(this.footer);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.braderioProgressPb = (android.widget.ProgressBar) bindings[2];
        this.braderioProgressPb.setTag(null);
        setRootTag(root);
        // Forces a first full pass even if no view model is ever set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which belongs to both masks 0xe and 0xc, so the next executeBindings
     * recomputes the description, footer params and progress bar. The footer is invalidated too
     * because it keeps its own mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding or the included footer still has unapplied changes.
     */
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

    /**
     * Variable id 19 is the only one accepted; any other id returns false so the caller knows this
     * layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((BraderioLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass reread everything from the view model. With null, the pass
     * treats the form as not activated and passes null footer params and a null LiveData on.
     */
    public void setViewModel(@Nullable BraderioLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding react to the new view model before the views are rebound.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBraderioToggleLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        // Only whole-object changes (fieldId 0) mark the footer dirty; any other fieldId returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0xe but not 0xc, so a toggle update refreshes only the progress bar and
     * leaves the description text and footer params alone.
     */
    private boolean onChangeViewModelBraderioToggleLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> ViewModelBraderioToggleLiveData, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change that arrives while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBraderioDescription = null;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        boolean viewModelBraderioActivated = false;
        hu.braderio.digicsekk.models.Resource<java.lang.Void> viewModelBraderioToggleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.lang.Void>> viewModelBraderioToggleLiveData = null;
        hu.braderio.digicsekk.ui.settings.braderio.BraderioLoginViewModel viewModel = mViewModel;

        // Example: after setViewModel the mask is 0x4, so this block and the inner 0xc block both
        // run; after only a toggle change it is 0x2, so the view model is not reread for the
        // description.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBraderioActivated()
                    viewModelBraderioActivated = viewModel.isBraderioActivated();
                    // read viewModel.footerParams
                    viewModelFooterParams = viewModel.getFooterParams();
                }


                if ((dirtyFlags & 0xcL) != 0) {
                    if(viewModelBraderioActivated) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: when activated, braderio_deactivate_text is chosen and then formatted
                // into braderio_dialog_description as its argument. A null view model counts as not
                // activated.
                if (viewModelBraderioActivated) {
                    // read braderioDescriptionTv.getResources().getString(R.string.braderio_deactivate_text)

                        viewModelBraderioDescription = braderioDescriptionTv.getResources().getString(R.string.braderio_deactivate_text);
                }
                else {
                    // read braderioDescriptionTv.getResources().getString(R.string.braderio_activate_text)

                        viewModelBraderioDescription = braderioDescriptionTv.getResources().getString(R.string.braderio_activate_text);
                }

                    // read braderioDescriptionTv.getResources().getString(R.string.braderio_dialog_description, viewModelBraderioDescription)
                    viewModelBraderioDescription = braderioDescriptionTv.getResources().getString(R.string.braderio_dialog_description, viewModelBraderioDescription);
            }


            // The LiveData is fetched and re-registered in slot 1 on every pass that gets here, so
            // a new view model moves the observation to its own LiveData, and null drops the old
            // one.
            if (viewModel != null) {
                // read viewModel.braderioToggleLiveData
                viewModelBraderioToggleLiveData = viewModel.getBraderioToggleLiveData();
            }
            updateLiveDataRegistration(1, viewModelBraderioToggleLiveData);


            if (viewModelBraderioToggleLiveData != null) {
                // read viewModel.braderioToggleLiveData.getValue()
                viewModelBraderioToggleLiveDataGetValue = viewModelBraderioToggleLiveData.getValue();
            }
        }
        // Description and footer params are only pushed when the view model itself changed or on a
        // full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.braderioDescriptionTv, viewModelBraderioDescription);
                this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The extension receives the LiveData object, not its current value.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.braderioProgressPb, viewModelBraderioToggleLiveData);
        }
        // Runs the footer's pending bindings in the same pass so the params set above show at
        // once.
        executeBindingsOn(footer);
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
        // The footer gets the same owner so its LiveData observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel.braderioToggleLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isBraderioActivated() ? R.string.braderio_deactivate_text : R.string.braderio_activate_text
        flag 5 (0x20L): viewModel.isBraderioActivated() ? R.string.braderio_deactivate_text : R.string.braderio_activate_text
    flag mapping end*/
}
