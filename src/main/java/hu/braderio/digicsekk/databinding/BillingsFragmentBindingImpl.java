/*
 * Binds a billing form to a User and a BillingsViewModel by raising bits in a dirty-flag mask from
 * setters and LiveData callbacks; executeBindings then takes a snapshot of the mask and refreshes
 * only the views whose inputs changed. The user supplies the text of seven fields and the save
 * button label. The view model supplies three LiveData sources, observed under local field ids 0,
 * 1 and 3, which feed three progress bars, and the params of an included footer binding tracked as
 * field 2. The footer is invalidated, given the lifecycle owner and bound together with this
 * binding.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;

public class BillingsFragmentBindingImpl extends BillingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the footer layout into slot 12; 24 is the total slot count
        // mapBindings fills, the same count the public constructor passes.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"view_footer"},
            new int[] {12},
            new int[] {R.layout.view_footer});
        // Views reached only by id land in slots 13 to 23, slots 1 to 11 hold the views that
        // bindings write to, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billings_title, 13);
        sViewsWithIds.put(R.id.billings_description_tv, 14);
        sViewsWithIds.put(R.id.billings_name, 15);
        sViewsWithIds.put(R.id.billings_country, 16);
        sViewsWithIds.put(R.id.billings_zip, 17);
        sViewsWithIds.put(R.id.billings_city, 18);
        sViewsWithIds.put(R.id.billings_state, 19);
        sViewsWithIds.put(R.id.billings_address_1, 20);
        sViewsWithIds.put(R.id.billings_phone, 21);
        sViewsWithIds.put(R.id.billings_require_descriptions, 22);
        sViewsWithIds.put(R.id.billings_descriptions, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar in slot 11, driven by the view model's user LiveData; it has no public field,
     * so this class keeps the reference.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;

    public BillingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 24-slot array from the inflated tree, then hands it to the private constructor,
        // which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BillingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local fields handled in onFieldChange: the cities, user and countries
        // LiveData plus the footer binding. Each bindings index must agree with the static tables,
        // or the wrong view or a ClassCastException results.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (hu.braderio.digicsekk.databinding.ViewFooterBinding) bindings[12]
            , (android.widget.Button) bindings[10]
            );
        // Clears the tag that the mapping step read on each view that bindings write to.
        this.billingsAddress1ValueET.setTag(null);
        this.billingsCityLoader.setTag(null);
        this.billingsCityValueAT.setTag(null);
        this.billingsCountryLoader.setTag(null);
        this.billingsCountryValueAT.setTag(null);
        this.billingsNameValueET.setTag(null);
        this.billingsPhoneValueET.setTag(null);
        this.billingsStateValueET.setTag(null);
        this.billingsZipValueET.setTag(null);
        // Registers the included footer as a child binding so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.saveButton.setTag(null);
        // The field initializer leaves every dirty bit set; invalidateAll below narrows the mask
        // to 0x40 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask executeBindings tests (0x50, 0x6b, 0x61, 0x60,
                // 0x62, 0x68), so the next pass refreshes every view; assigning instead of OR-ing
                // only drops narrower bits that this full pass covers anyway.
                mDirtyFlags = 0x40L;
        }
        // The footer keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included footer also counts, so the answer covers both bindings.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 selects the User variable and 19 the view model; any other id changes nothing and
        // returns false.
        if (18 == variableId) {
            setUser((hu.braderio.digicsekk.models.User) variable);
        }
        else if (19 == variableId) {
            setViewModel((hu.braderio.digicsekk.ui.profile.billings.BillingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable hu.braderio.digicsekk.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x50 mask, so a new user refreshes the seven text fields
            // and the save label on the next pass, and nothing else.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners under the same id that setVariable uses, then schedules
        // executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable hu.braderio.digicsekk.ui.profile.billings.BillingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every view-model mask, so a new view model makes the next pass
            // re-read all three LiveData sources and the footer params and re-register the
            // observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)  {
        // The footer gets the same owner, so its own LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1, 3) or the footer's
        // slot 2. Only fieldId 0 sets a bit, and a true return lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCitiesLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.City>>>) object, fieldId);
            case 1 :
                return onChangeViewModelUserLiveData((androidx.lifecycle.MutableLiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>>) object, fieldId);
            case 2 :
                return onChangeFooter((hu.braderio.digicsekk.databinding.ViewFooterBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCountriesLiveData((androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Country>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCitiesLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.City>>> ViewModelCitiesLiveData, int fieldId) {
        // Example: when the cities LiveData emits, bit 0x1 is set; the next pass matches the 0x61
        // checks, re-reads that LiveData and updates the city progress bar, while the 0x50 text
        // fields are left untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.MutableLiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>> ViewModelUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(hu.braderio.digicsekk.databinding.ViewFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in none of the masks tested in executeBindings, so a footer change
                    // only leads to a pass where executeBindingsOn(footer) lets the footer rebind
                    // itself.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountriesLiveData(androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Country>>> ViewModelCountriesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringUserGetBillingState = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.City>>> viewModelCitiesLiveData = null;
        hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.City>> viewModelCitiesLiveDataGetValue = null;
        java.lang.String javaLangStringUserGetBillingPhoneNumber = null;
        androidx.lifecycle.LiveData<hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Country>>> viewModelCountriesLiveData = null;
        hu.braderio.digicsekk.models.Resource<java.util.List<hu.braderio.digicsekk.models.Country>> viewModelCountriesLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User>> viewModelUserLiveData = null;
        hu.braderio.digicsekk.models.Resource<hu.braderio.digicsekk.models.User> viewModelUserLiveDataGetValue = null;
        java.lang.String javaLangStringUserGetBillingCountryName = null;
        java.lang.String javaLangStringSaveButtonGetResourcesGetStringUserBillingsAvailableSaveEditTextSaveText = null;
        boolean userBillingsAvailable = false;
        java.lang.String javaLangStringUserGetBillingName = null;
        hu.braderio.digicsekk.models.User user = mUser;
        java.lang.String javaLangStringUserGetBillingZipCode = null;
        java.lang.String javaLangStringUserGetBillingCityName = null;
        hu.braderio.digicsekk.models.FooterParams viewModelFooterParams = null;
        java.lang.String javaLangStringUserGetBillingAddress = null;
        hu.braderio.digicsekk.ui.profile.billings.BillingsViewModel viewModel = mViewModel;

        // Runs when the user changed (0x10) or after invalidateAll (0x40).
        if ((dirtyFlags & 0x50L) != 0) {



                // With a null user every string stays null and userBillingsAvailable stays false,
                // so the fields receive null and the button gets save_text.
                if (user != null) {
                    // read user.billingState
                    javaLangStringUserGetBillingState = user.getBillingState();
                    // read user.billingPhoneNumber
                    javaLangStringUserGetBillingPhoneNumber = user.getBillingPhoneNumber();
                    // read user.billingCountryName
                    javaLangStringUserGetBillingCountryName = user.getBillingCountryName();
                    // read user.billingsAvailable()
                    userBillingsAvailable = user.billingsAvailable();
                    // read user.billingName
                    javaLangStringUserGetBillingName = user.getBillingName();
                    // read user.billingZipCode
                    javaLangStringUserGetBillingZipCode = user.getBillingZipCode();
                    // read user.billingCityName
                    javaLangStringUserGetBillingCityName = user.getBillingCityName();
                    // read user.billingAddress
                    javaLangStringUserGetBillingAddress = user.getBillingAddress();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(userBillingsAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read user.billingsAvailable ? @string/save_edit_text : @string/save_text
                javaLangStringSaveButtonGetResourcesGetStringUserBillingsAvailableSaveEditTextSaveText = ((userBillingsAvailable) ? (saveButton.getResources().getString(R.string.save_edit_text)) : (saveButton.getResources().getString(R.string.save_text)));
        }
        // 0x6b combines the view-model bit, the full-refresh bit and the three LiveData bits; each
        // inner block then checks its own narrower mask, for example 0x61 for cities.
        if ((dirtyFlags & 0x6bL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.citiesLiveData
                        viewModelCitiesLiveData = viewModel.getCitiesLiveData();
                    }
                    // Registering under slot 0 moves the observer to the current LiveData, or
                    // drops it when the view model or its LiveData is null; later emissions reach
                    // onFieldChange as local field 0.
                    updateLiveDataRegistration(0, viewModelCitiesLiveData);


                if (viewModelCitiesLiveData != null) {
                    // read viewModel.citiesLiveData.getValue()
                    viewModelCitiesLiveDataGetValue = viewModelCitiesLiveData.getValue();
                }
            }
            // The footer params are read only when the view model was replaced or everything was
            // invalidated; they have no observer of their own.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFooterParams()
                        viewModelFooterParams = viewModel.getFooterParams();
                    }


            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userLiveData
                        viewModelUserLiveData = viewModel.getUserLiveData();
                    }
                    // Slot 1 holds the observer for the user LiveData, whose emissions set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelUserLiveData);


                if (viewModelUserLiveData != null) {
                    // read viewModel.userLiveData.getValue()
                    viewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countriesLiveData
                        viewModelCountriesLiveData = viewModel.getCountriesLiveData();
                    }
                    // Slot 3 holds the countries observer; these slot numbers must stay in step
                    // with the cases in onFieldChange.
                    updateLiveDataRegistration(3, viewModelCountriesLiveData);


                if (viewModelCountriesLiveData != null) {
                    // read viewModel.countriesLiveData.getValue()
                    viewModelCountriesLiveDataGetValue = viewModelCountriesLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // Writes start only after every value has been read; the adapter receives null strings
            // when no user is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsAddress1ValueET, javaLangStringUserGetBillingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsCityValueAT, javaLangStringUserGetBillingCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsCountryValueAT, javaLangStringUserGetBillingCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsNameValueET, javaLangStringUserGetBillingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsPhoneValueET, javaLangStringUserGetBillingPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsStateValueET, javaLangStringUserGetBillingState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingsZipValueET, javaLangStringUserGetBillingZipCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, javaLangStringSaveButtonGetResourcesGetStringUserBillingsAvailableSaveEditTextSaveText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The LiveData object itself is passed to updateVisibility together with the city
            // progress bar, not the value read from it above.
            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.billingsCityLoader, viewModelCitiesLiveData);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.billingsCountryLoader, viewModelCountriesLiveData);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Set before executeBindingsOn(footer), so the footer's pass in this same call sees
            // the new params.
            this.footer.setParams(viewModelFooterParams);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            hu.braderio.digicsekk.extensions.ExtensionsKt.updateVisibility(this.mboundView11, viewModelUserLiveData);
        }
        // The footer's pending bindings run last, after this binding's own views are updated.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.citiesLiveData
        flag 1 (0x2L): viewModel.userLiveData
        flag 2 (0x4L): footer
        flag 3 (0x8L): viewModel.countriesLiveData
        flag 4 (0x10L): user
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): user.billingsAvailable ? @string/save_edit_text : @string/save_text
        flag 8 (0x100L): user.billingsAvailable ? @string/save_edit_text : @string/save_text
    flag mapping end*/
}
