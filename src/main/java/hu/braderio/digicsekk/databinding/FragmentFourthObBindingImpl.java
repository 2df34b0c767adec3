/*
 * Binds fragment_fourth_ob, whose one binding puts the fixed on_board_04 drawable on the content
 * image. With no variables or observed sources, the single dirty bit is set only by invalidateAll,
 * which the constructor calls, and executeBindings applies the image on that pass.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class FragmentFourthObBindingImpl extends FragmentFourthObBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slot 0 is the root, 1 the image, and 2 the text found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_textTv, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFourthObBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFourthObBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The image's tag served only to locate it during mapping and is cleared afterwards.
        this.contentImageIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id and ignores the value, since no view here depends on a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no outside change can mark this binding dirty.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full refresh from invalidateAll sets bit 0x1, so the image is applied on the
        // first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // AppCompatResources resolves the drawable against the image view's own context.
            this.contentImageIv.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(contentImageIv.getContext(), R.drawable.on_board_04));
        }
    }
    /**
     * Overwritten to 0x1 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
