/*
 * Concrete binding for the discount layout that only captures views. mapBindings fills nine slots:
 * the root CardView in slot 0 and the eight id'd children in slots 1 to 8. The constructor hands
 * the children to the parent in its parameter order. With nothing to bind, dirty state is a single
 * bit that executeBindings clears, setVariable returns true for any id, and onFieldChange reports
 * no changes.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

public class ViewDiscountEntityListItemBindingImpl extends ViewDiscountEntityListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the bindings indexes used in the constructor call below. For
        // example, discount_titleTv is slot 4, and bindings[4] goes to the discountTitleTv
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_logoIv, 1);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_placeholder, 2);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.vertical_barrier_1, 3);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_titleTv, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_valueTv, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_detailsTv, 6);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_percentValueTv, 7);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.discount_imageIv, 8);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewDiscountEntityListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewDiscountEntityListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind request and replaces the all-ones starting value, even
                // though executeBindings has nothing to write.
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
        // Returns true for every id while storing nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings returns false after the first pass until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
