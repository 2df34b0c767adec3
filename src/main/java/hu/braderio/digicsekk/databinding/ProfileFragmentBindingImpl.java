/*
 * Binds a profile screen's views to a ProfileViewModel. Setting the vm, or a change in either of
 * its two LiveData sources, sets a bit in a dirty mask: 0x1 for content, 0x2 for user, 0x4 for the
 * vm and 0x8 for full invalidation. executeBindings later reads and clears that mask and re-reads
 * only the sources whose bits are set. It then passes the LiveData objects to extension helpers
 * for the empty text, progress bar, reload button and list. A reload click comes back through a
 * numbered callback and asks the vm for user detail again. Every access to the dirty mask is
 * synchronized on this instance.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;


    public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: slot 0 is the root layout and slots 1 to 4 are the bound
        // views. There are no includes and no views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, which are LiveData slots 0 (content) and 1
        // (user).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // view tags
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after the layout lookup so these views carry no binding marker
        // afterwards.
        this.mboundView0.setTag(null);
        this.profileEmptyTextTv.setTag(null);
        this.profileProgressPb.setTag(null);
        this.profileReloadButtonBt.setTag(null);
        this.profileRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new hu.braderio.digicsekk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch of executeBindings, because each mask tested
                // there (0xf, 0xd, 0xe, 0x8) contains it. It is also the only bit that installs
                // the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the vm variable id. Any other id returns false, so the caller knows the variable
        // was not handled.
        if (20 == variableId) {
            setVm((hu.braderio.digicsekk.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(hu.braderio.digicsekk.ui.profile.ProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new vm re-reads both LiveData sources and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration: 0 for content, 1
        // for user.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContentLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Row>>>) object, fieldId);
            case 1 :
                return onChangeVmUserLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContentLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Row>>> VmContentLiveData, int fieldId) {
        // Only fieldId 0 marks the content bit. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>> VmUserLiveData, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Row>>> androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveData = null;
        hu.braderio.digicsekk.ui.profile.ProfileViewModel vm = mVm;
        hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User> vmUserLiveDataGetValue = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>> androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData = null;
        hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Row>> androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is content (0x1), vm (0x4) and invalidation (0x8). A user-only change (0x2)
            // skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.contentLiveData
                    androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveData = vm.getContentLiveData();
                }
                // Keeps slot 0 observing whatever content LiveData the current vm exposes, or
                // nothing when vm is null.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveData);


                if (androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveData != null) {
                    // read vm.contentLiveData.getValue()
                    androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveDataGetValue = androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveData.getValue();
                }
            }
            // 0xe is user (0x2), vm (0x4) and invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {



                    if (vm != null) {
                        // read vm.userLiveData
                        androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData = vm.getUserLiveData();
                    }
                    updateLiveDataRegistration(1, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData);


                    if (androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData != null) {
                        // read vm.userLiveData.getValue()
                        vmUserLiveDataGetValue = androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData.getValue();
                    }
            }
        }
        // Example: if only content changed, dirtyFlags is 0x1 and 0x1 & 0xe is 0, so these three
        // views keep their current state.
        if ((dirtyFlags & 0xeL) != 0) {

            // The helpers receive the LiveData itself, not its value, and may be passed null when
            // vm is null.
            hu.braderio.digicsekk.extensions.ExtensionsKt.showOnError(this.profileEmptyTextTv, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData);
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.profileProgressPb, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData);
            hu.braderio.digicsekk.extensions.ExtensionsKt.showOnError(this.profileReloadButtonBt, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceHuBraderioDigicsekkModelsUserVmUserLiveData);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // full invalidation, but not when the vm changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.profileReloadButtonBt.setOnClickListener(mCallback1);
        }
        // The list gets the content LiveData under the same 0xd mask that read it above.
        if ((dirtyFlags & 0xdL) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.setLiveData(this.profileRv, androidxLifecycleLiveDataHuBraderioDigicsekkModelsResourceJavaUtilListHuBraderioDigicsekkModelsRowVmContentLiveData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        hu.braderio.digicsekk.ui.profile.ProfileViewModel vm = mVm;


        // A click before any vm is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.getUserDetail();

        }
    }
}
