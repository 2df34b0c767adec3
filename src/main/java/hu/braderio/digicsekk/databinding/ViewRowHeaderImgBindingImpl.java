/*
 * Binds a header row layout to two nullable strings, a title and a subtitle, and puts each into
 * its TextView. setTitle and setSubtitle store the value, set a bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and writes
 * only the views whose own bit, or the full-rebind bit, is set. The constructor maps five view
 * slots from the root and then calls invalidateAll, so the first pass fills both texts, while the
 * banner image and shadow view are only located and never written here.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class ViewRowHeaderImgBindingImpl extends ViewRowHeaderImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are found by id: banner_img lands in slot 3 and
        // banner_shadowView in slot 4, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_img, 3);
        sViewsWithIds.put(R.id.banner_shadowView, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewRowHeaderImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRowHeaderImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 title, 2 subtitle, 3 image, 4 shadow view; these casts must stay
        // in step with the slot numbers used by mapBindings.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleTv.setTag(null);
        this.titleTv.setTag(null);
        // Records this binding on the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with only the full-rebind bit 0x4, so
        // the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 14 route to the title and subtitle setters, which notify with the same ids;
        // any other id returns false so the caller knows this binding has no such variable.
        if (16 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps bits that are already pending, and the lock pairs with the snapshot taken
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a setter that runs during the writes
        // below sets its bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;

        // 0x6 is subtitle plus full rebind: after only setTitle the flags are 0x1, 0x1 & 0x6 is 0
        // so the subtitle view is left alone, while 0x1 & 0x5 is 1 so the title is written.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleTv, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
