/*
 * Binds a layout to two variables: a Boolean whose negation is passed to hideBy for two views, and
 * a PaymentSelectionViewModel that supplies footer parameters. It also contains an included
 * view_footer binding. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings later takes a copy of the bits and clears them, recomputes only the expressions
 * whose inputs changed, and pushes the results into the footer and the two views. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to the footer binding as
 * well.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

public class PaymentSelectionFragmentBindingSw340dpImpl extends PaymentSelectionFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 17 binding slots. The footer included under root slot 0
        // takes slot 3, and the id'd views below fill slots 4 to 16. That leaves slots 1 and 2 for
        // the two views touched by expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_footer"},
            new int[] {3},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_top_icon, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_screen_title, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_buttons_container, 6);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_title, 7);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_account, 8);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_methods_divider, 9);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_title_second, 10);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_card, 11);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_with_card_icons, 12);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_pay_container, 13);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_method_default_description, 14);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_method_default_selector, 15);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.payment_continue_pay_process, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ImageView in slot 2 has no id. It is held here so executeBindings can pass it to hideBy.
     */
    private final android.widget.ImageView mboundView2;

    public PaymentSelectionFragmentBindingSw340dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PaymentSelectionFragmentBindingSw340dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the footer is the single local field, id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 1 and 2 are captured through their tags rather than ids, so each tag is cleared
        // once the view has been taken.
        this.paymentPayWithApp.setTag(null);
        // Makes this binding the footer's container, so rebind requests from the footer are routed
        // through this binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a footer change, 0x2 for payWithSimpleAppEnabled, 0x4 for
                // viewModel and 0x8 for full invalidation. Since 0xa is 0x8|0x2 and 0xc is
                // 0x8|0x4, setting 0x8 alone satisfies both masks in executeBindings, so
                // everything is recomputed. This also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the footer too, because its bindings run through executeBindingsOn at the
        // end of this binding's pass.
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
        // Pending work in the footer counts as pending here, since the footer is executed as part
        // of this binding.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 20 and 33 are the ids the two setters report through notifyPropertyChanged. Any
            // other id returns false, telling the caller the variable does not belong to this
            // layout.
            if (20 == variableId) {
                setPayWithSimpleAppEnabled((java.lang.Boolean) variable);
            }
            else if (33 == variableId) {
                setViewModel((hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPayWithSimpleAppEnabled(java.lang.Boolean PayWithSimpleAppEnabled) {
        this.mPayWithSimpleAppEnabled = PayWithSimpleAppEnabled;
        synchronized(this) {
            // 0x2 matches only the 0xa mask, so the next pass recomputes just the hideBy input and
            // leaves the footer params untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches only the 0xc mask, which triggers a fresh read of footerParams and a
            // setParams call on the footer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the footer so that both bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the footer; every other id reports no change.
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        // Only a whole-binding change of the footer (BR._all) sets bit 0x1 and returns true.
        // Changes to a single property return false.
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
            // The bits are read and cleared in one locked step. A setter that runs during the pass
            // therefore sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean payWithSimpleAppEnabled = mPayWithSimpleAppEnabled;
        hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel viewModel = mViewModel;
        hu.braderio.digicsekk.models.FooterParams footerParamsViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPayWithSimpleAppEnabled = false;

        // safeUnbox turns a null Boolean into false, and the result is then negated. So null or
        // false gives true, and true gives false.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(payWithSimpleAppEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxPayWithSimpleAppEnabled = androidx.databinding.ViewDataBinding.safeUnbox(payWithSimpleAppEnabled);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(payWithSimpleAppEnabled)
                androidxDatabindingViewDataBindingSafeUnboxPayWithSimpleAppEnabled = !androidxDatabindingViewDataBindingSafeUnboxPayWithSimpleAppEnabled;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null viewModel, footerParamsViewModel stays null and is passed to
                // setParams as is.
                if (viewModel != null) {
                    // read viewModel.footerParams
                    footerParamsViewModel = viewModel.getFooterParams();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setParams(footerParamsViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both views receive the same negated flag. If payWithSimpleAppEnabled is true, hideBy
            // gets false; if it is false or null, hideBy gets true.
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxPayWithSimpleAppEnabled);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.paymentPayWithApp, androidxDatabindingViewDataBindingSafeUnboxPayWithSimpleAppEnabled);
        }
        // Runs the footer's pending bindings after its params were set above, so it renders with
        // the new values.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
