/*
 * Shows a Customer's city-with-zip and address in two TextViews inside a CardView root.
 * setCustomer stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * the dirty bits and clears them, reads both strings from the customer when needed, and writes
 * them to the views. No ids are mapped, so all three captured views are found through their tags.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

public class ViewCustomerAddressBindingImpl extends ViewCustomerAddressBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-mapped views; the three slots hold the root and the two
        // bound TextViews.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The two TextViews have no ids, so they are kept as private fields rather than exposed.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ViewCustomerAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCustomerAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each captured view's tag is cleared after capture, and setRootTag then records this
        // binding on the root.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The 0x3 mask in executeBindings covers it
                // together with the customer bit 0x1, so either bit refreshes both texts. This
                // call also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x2L;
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
            // 6 is the id that setCustomer also reports through notifyPropertyChanged; every other
            // id returns false.
            if (6 == variableId) {
                setCustomer((hu.braderio.digicsekk.models.Customer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCustomer(hu.braderio.digicsekk.models.Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Customer is not observed, so changes inside a Customer that is already set reach the
        // views only through another setCustomer or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the bits in one locked step means a setCustomer during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.braderio.digicsekk.models.Customer customer = mCustomer;
        java.lang.String customerCityWithZip = null;
        java.lang.String customerCustomerAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null customer both strings stay null, and the TextViews receive null
                // text.
                if (customer != null) {
                    // read customer.cityWithZip
                    customerCityWithZip = customer.getCityWithZip();
                    // read customer.customerAddress
                    customerCustomerAddress = customer.getCustomerAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, avoiding needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customerCityWithZip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customerCustomerAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
