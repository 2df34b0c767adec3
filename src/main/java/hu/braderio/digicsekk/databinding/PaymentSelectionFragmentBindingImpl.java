/*
 * Concrete payment selection binding. Setting the view model or the app payment flag stores the
 * value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later applies the
 * change. It pushes the view model's footer parameters into the included footer binding, and it
 * shows or hides the app payment button and its icon according to the flag. The footer is the only
 * observed local field. View model properties are therefore read again only when the view model is
 * replaced or everything is invalidated, not when those properties change.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel;

public class PaymentSelectionFragmentBindingImpl extends PaymentSelectionFragmentBinding  {

    /**
     * Slot 0 includes view_footer, whose binding goes to index 3 of the 15 bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go to indexes 4–14; indexes 0–2 are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 footer changed, 0x2 app payment flag, 0x4 view model, 0x8 full invalidation; the
     * constructor's invalidateAll replaces the all-bits start value.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0, new String[] {"view_footer"}, new int[] {3},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_title, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_description_tv, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_buttons_container, 6);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_account, 7);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_account_icon, 8);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_card, 9);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_card_icons, 10);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_container, 11);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_method_default_description, 12);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_method_default_selector, 13);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_continue_pay_process, 14);
    }

    public PaymentSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the footer, which onFieldChange routes to onChangeViewFooter.
        super(bindingComponent, root, 1
            , (ViewFooterBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The app button and its icon keep no binding tag once they are mapped; they are the only
        // views this binding updates directly.
        this.paymentPayWithApp.setTag(null);
        this.paymentPayWithAppIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks that executeBindings tests (0xc and 0xa), so the
                // first pass applies both the footer params and the visibility.
                mDirtyFlags = 8L;
        }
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
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 selects the flag and 19 the view model; any other id changes nothing and returns
        // false.
        if (11 == variableId) {
            setPayWithSimpleAppEnabled((Boolean) variable);
        }
        else if (19 == variableId) {
            setViewModel((PaymentSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayWithSimpleAppEnabled(Boolean PayWithSimpleAppEnabled) {
        // A null value is stored as it is and later handed to the visibility extension unchanged.
        this.mPayWithSimpleAppEnabled = PayWithSimpleAppEnabled;
        synchronized(this) {
            // Example: setting the flag gives 0x2; 0x2 & 0xc = 0 leaves the footer untouched,
            // while 0x2 & 0xa = 0x2 refreshes the app button and its icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(hu.braderio.digicsekk.BR.payWithSimpleAppEnabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PaymentSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(hu.braderio.digicsekk.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner as this binding.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewFooter((ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewFooter(ViewFooterBinding ViewFooter, int fieldId) {
        // Only a whole-object change marks bit 0x1; that bit falls in neither mask, so only
        // executeBindingsOn(footer) reacts to it.
        if (fieldId == hu.braderio.digicsekk.BR._all) {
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
            // Taking and clearing the bits under the lock leaves any bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so every check in this pass sees the same values.
        Boolean payWithSimpleAppEnabled = mPayWithSimpleAppEnabled;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.footerParams
                    viewModelFooterParams = viewModel.getFooterParams();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The footer receives null params when no view model is set.
            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The button and its icon get the same value, so they are shown or hidden together.
            hu.braderio.digicsekk.extensions.ExtensionsKt.visibility(this.paymentPayWithApp, payWithSimpleAppEnabled);
            hu.braderio.digicsekk.extensions.ExtensionsKt.visibility(this.paymentPayWithAppIcon, payWithSimpleAppEnabled);
        }
        // Runs the footer's bindings after its params have been set.
        executeBindingsOn(footer);
    }

}
