/*
 * Fills the loyalty program screen from three inputs. A LuaCardInfo supplies the texts and the
 * barcode. A Boolean, when false or null, makes the detail rows go through hideBy and disables two
 * buttons. A view model's loader LiveData drives the visibility of one layout. Each setter sets
 * its own bit in mDirtyFlags: card 0x2, view model 0x4, available 0x8. A LiveData change sets 0x1,
 * and invalidateAll sets 0x10. executeBindings takes the bits under the lock and runs only the
 * groups whose mask matches, so a new card leaves the loader registration alone and the reverse
 * also holds.
 */
package hu.braderio.digicsekk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.R;

public class FragmentLoyaltyProgramBindingImpl extends FragmentLoyaltyProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four views without binding expressions are found by id into slots 14 to 17. Slots 0
        // to 13 hold the marked views, which gives the 18-entry array.
        sViewsWithIds.put(R.id.success_authorization_container, 14);
        sViewsWithIds.put(R.id.lua_actual_discountsBt, 15);
        sViewsWithIds.put(R.id.lua_removeTv, 16);
        sViewsWithIds.put(R.id.progress_Pb, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root and the slot 13 RelativeLayout have no public field. The slot 13 layout is the view
     * whose visibility follows the loader LiveData.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;

    public FragmentLoyaltyProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots, and the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One field is observed, the loader LiveData at local id 0. The order of the casts follows
        // the superclass parameters. For example, slot 5 becomes cardNumberRow, slot 1 the card
        // view and slot 15 the discounts button.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (hu.braderio.digicsekk.ui.views.LuaCardView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that were used to find the bound views.
        this.cardNumberRow.setTag(null);
        this.loyaltyCardImageIv.setTag(null);
        this.luaCardNumberTitleTv.setTag(null);
        this.luaCardNumberTv.setTag(null);
        this.luaHistoryOfPointsBt.setTag(null);
        this.luaOwnerNameTv.setTag(null);
        this.luaOwnerTitleTv.setTag(null);
        this.luaShowCardInFullSizeBt.setTag(null);
        this.luaTotalSumTitleTv.setTag(null);
        this.luaTotalSumTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.nameRow.setTag(null);
        this.totalSumRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches each of the masks 0x12, 0x15 and 0x18, so every binding group runs
                // on the next pass.
                mDirtyFlags = 0x10L;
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
        // binding ids: 4 card, 34 vm, 3 available
        if (4 == variableId) {
            setCard((hu.braderio.digicsekk.models.LuaCardInfo) variable);
        }
        else if (34 == variableId) {
            setVm((hu.braderio.digicsekk.ui.lua.program.LoyaltyProgramViewModel) variable);
        }
        else if (3 == variableId) {
            setAvailable((java.lang.Boolean) variable);
        }
        else {
            // Ids other than 4, 34 and 3 return false, and nothing is stored for them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable hu.braderio.digicsekk.models.LuaCardInfo Card) {
        this.mCard = Card;
        synchronized(this) {
            // 0x2 matches only the card mask 0x12, so only the texts and the barcode are
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable hu.braderio.digicsekk.ui.lua.program.LoyaltyProgramViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 matches the loader mask 0x15, so the next pass calls vm.getLoaderLiveData()
            // again and moves the observer to the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setAvailable(@Nullable java.lang.Boolean Available) {
        this.mAvailable = Available;
        synchronized(this) {
            // 0x8 matches only the availability mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loader LiveData, is observed. Other ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoaderLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoaderLiveData(androidx.lifecycle.LiveData VmLoaderLiveData, int fieldId) {
        // 0 is the id meaning all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1, which matches the loader mask 0x15, and returning true schedules
                    // the rebind.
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
            // Copying and resetting the flags under the lock lets setters called during the update
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardOwnerNameText = null;
        hu.braderio.digicsekk.models.Resource vmLoaderLiveDataValue = null;
        androidx.lifecycle.LiveData vmLoaderLiveData = null;
        java.lang.String cardAccountNumberText = null;
        hu.braderio.digicsekk.models.LuaCardInfo card = mCard;
        boolean androidxDatabindingViewDataBindingSafeUnboxAvailable = false;
        java.lang.String cardFormattedCardNumber = null;
        hu.braderio.digicsekk.ui.lua.program.LoyaltyProgramViewModel vm = mVm;
        boolean availableNot = false;
        java.lang.String cardPointTextGetRootContext = null;
        java.lang.Boolean available = mAvailable;

        // This card group runs for 0x2 or 0x10.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null card, all four strings stay null, so the barcode and the three text
                // views receive null. getPointText needs a Context, which is taken from the root
                // view.
                if (card != null) {
                    // read card.ownerNameText
                    cardOwnerNameText = card.getOwnerNameText();
                    // read card.accountNumberText
                    cardAccountNumberText = card.getAccountNumberText();
                    // read card.formattedCardNumber
                    cardFormattedCardNumber = card.getFormattedCardNumber();
                    // read card.getPointText(getRoot().getContext())
                    cardPointTextGetRootContext = card.getPointText(getRoot().getContext());
                }
        }
        // The loader group runs for 0x1 (LiveData changed), 0x4 (new view model) or 0x10.
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.loaderLiveData
                    vmLoaderLiveData = vm.getLoaderLiveData();
                }
                // Registering before the value is read means later updates to this LiveData come
                // back as onFieldChange(0, ...). Registering null stops observing any earlier
                // LiveData.
                updateLiveDataRegistration(0, vmLoaderLiveData);


                if (vmLoaderLiveData != null) {
                    // read vm.loaderLiveData.getValue()
                    vmLoaderLiveDataValue = (hu.braderio.digicsekk.models.Resource) vmLoaderLiveData.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false. availableNot is its negation and is the value
        // passed to hideBy.
        if ((dirtyFlags & 0x18L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(available)
            androidxDatabindingViewDataBindingSafeUnboxAvailable = androidx.databinding.ViewDataBinding.safeUnbox(available);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(available)
            availableNot = !androidxDatabindingViewDataBindingSafeUnboxAvailable;
        }
        // For example, setAvailable(false) sets 0x8, and 0x8 & 0x18 is nonzero. Each row view then
        // gets hideBy(..., true), and the full-size and history buttons get setEnabled(false).
        if ((dirtyFlags & 0x18L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.cardNumberRow, availableNot);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.luaCardNumberTitleTv, availableNot);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.luaCardNumberTv, availableNot);
            this.luaHistoryOfPointsBt.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAvailable);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.luaOwnerNameTv, availableNot);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.luaOwnerTitleTv, availableNot);
            this.luaShowCardInFullSizeBt.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAvailable);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.luaTotalSumTitleTv, availableNot);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.luaTotalSumTv, availableNot);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.nameRow, availableNot);
            hu.braderio.digicsekk.extensions.ExtensionsKt.hideBy(this.totalSumRow, availableNot);
        }
        // The barcode view gets the account number text, while luaCardNumberTv shows the formatted
        // card number.
        if ((dirtyFlags & 0x12L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.setBarcodeContent(this.loyaltyCardImageIv, cardAccountNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luaCardNumberTv, cardFormattedCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luaOwnerNameTv, cardOwnerNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luaTotalSumTv, cardPointTextGetRootContext);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes the LiveData object itself, which can be null, to updateVisibility, not its
            // current value.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView13, vmLoaderLiveData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loaderLiveData
        flag 1 (0x2L): card
        flag 2 (0x4L): vm
        flag 3 (0x8L): available
        flag 4 (0x10L): null
    flag mapping end*/
}
