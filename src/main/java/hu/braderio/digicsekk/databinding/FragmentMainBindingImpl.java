/*
 * Binds the main screen layout's views without any data: the layout declares no variables and no
 * observed fields, so the binding only locates seven views and clears its dirty state when
 * executed. The static id table maps each view id to a slot in the array that mapBindings fills,
 * and the private constructor casts each slot and hands it to the superclass. Construction ends
 * with invalidateAll, which sets the single dirty bit and schedules a rebind that only resets the
 * flags.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor reads from bindings; 7
        // is passed as the array size because slots run from 0 to 6, with slot 0 taken by the
        // drawer layout without an id entry.
        sViewsWithIds.put(R.id.parentContainer, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
        sViewsWithIds.put(R.id.nav_version_text, 6);
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this layout is observed, which is why onFieldChange
        // below has nothing to handle.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[6]
            , (NavigationView) bindings[5]
            , (CoordinatorLayout) bindings[1]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            );
        // The drawer's tag is cleared before setRootTag runs, so the tag left on the root is the
        // one that call writes.
        this.drawerLayout.setTag(null);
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
            // No variables exist in this layout, yet every id is reported as set: callers get true
            // for any variableId.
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
     * All bits are set at construction, so hasPendingBindings reports true until executeBindings
     * zeroes it; invalidateAll narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
