/*
 * Binds the loyalty card screen's views to a LoyaltyCardViewModel and tracks pending work as bits
 * in mDirtyFlags. setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * then takes and clears the bits under the lock and pushes the view model's footer params into the
 * included footer binding. After a full invalidation it also fills the description text and
 * attaches the save button listener. A save click reads the card number field and passes it to
 * updateLoyaltyCardNumber, while the footer binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.BR;
import hu.braderio.digicsekk.R;

/**
 * Also acts as the click listener target, so the shared callback object can call back into
 * _internalCallbackOnClick.
 */
public class LoyaltyCardFragmentBindingImpl extends LoyaltyCardFragmentBinding implements hu.braderio.digicsekk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the footer include sits in slot 3 under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_footer"},
            new int[] {3},
            new int[] {hu.braderio.digicsekk.R.layout.view_footer});
        // Views that have ids but no expressions get fixed slots 4 to 7, which the constructor
        // reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.post_loyality_card_title_tv, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.cardNumberInputLayout, 5);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.cardNumberValueEt, 6);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.cardNumberProgressBar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public LoyaltyCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 8-element array indexed by the slot numbers
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the footer, observed as local field 0. Each cast relies on
        // the slot layout; for example, slot 5 must hold the TextInputLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        // Makes the footer a child binding, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postLoyalityCardDescriptionTv.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new hu.braderio.digicsekk.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first binding pass can touch them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits collapse to 0x4. Because
                // executeBindings tests 0x6, which includes 0x4, the footer params are still
                // re-read.
                mDirtyFlags = 0x4L;
        }
        // Cascades to the footer so both bindings refresh on the next pass.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if its own bits are set or the footer still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (19 == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.profile.loyaltyCard.LoyaltyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable hu.braderio.digicsekk.ui.profile.loyaltyCard.LoyaltyCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model. Observers of this binding are notified under id 19
            // before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner so its own observation follows this screen's lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the footer, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; changes to single properties return
        // false.
        if (fieldId == BR._all) {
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
        // Copies and clears the bits under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.footerParams
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        // viewModel
        hu.braderio.digicsekk.ui.profile.loyaltyCard.LoyaltyCardViewModel viewModel = mViewModel;

        // Mask 0x6 is either the view model (0x2) or a full invalidation (0x4). With a null view
        // model, footerParams stays null and null is still handed to the footer. For example,
        // setViewModel alone leaves 0x2, so only the footer is updated here.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.footerParams
                    viewModelFooterParams = viewModel.getFooterParams();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll (0x4). It renders the string resource through
            // setTextAsHtmlLinkStyle and attaches the click listener.
            hu.braderio.digicsekk.extensions.ExtensionsKt.setTextAsHtmlLinkStyle(this.postLoyalityCardDescriptionTv, this.postLoyalityCardDescriptionTv.getResources().getString(R.string.post_loyalty_card_description));
            this.saveButton.setOnClickListener(mCallback7);
        }
        // Runs the footer's own pending bindings in this same pass, after its params were set
        // above.
        executeBindingsOn(footer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        hu.braderio.digicsekk.ui.profile.loyaltyCard.LoyaltyCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reads the text at click time and passes it unchanged, even when it is empty.
            if (cardNumberValueEt != null && cardNumberValueEt.getText() != null) {
                viewModel.updateLoyaltyCardNumber(cardNumberValueEt.getText().toString());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
