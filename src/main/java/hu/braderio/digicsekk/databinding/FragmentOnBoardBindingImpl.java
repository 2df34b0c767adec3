/*
 * Binds the onboarding layout's views without data: it maps three ids plus the root into a
 * four-slot array and passes them to the superclass, and its rebind only clears the dirty flag. No
 * variables or observed fields exist, so onFieldChange never requests work, and the single bit
 * that invalidateAll sets is the only pending state.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class FragmentOnBoardBindingImpl extends FragmentOnBoardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 here must agree with the indexes the private constructor reads; the root
        // takes slot 0 without an id entry.
        sViewsWithIds.put(R.id.contents, 1);
        sViewsWithIds.put(R.id.contents_dot_indicator, 2);
        sViewsWithIds.put(R.id.contents_continue_Bt, 3);
    }

    public FragmentOnBoardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ViewPager) bindings[1]
            , (Button) bindings[3]
            , (SpringDotsIndicator) bindings[2]
            );
        // The root's tag is cleared before setRootTag writes the binding's own tag onto the root.
        this.contentParent.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables exist here, yet true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at construction, so the binding counts as pending until executeBindings
     * zeroes this; invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
