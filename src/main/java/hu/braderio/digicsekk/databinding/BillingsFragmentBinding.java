/*
 * Abstract view binding for the billing details layout. It keeps typed references to the form's
 * views, the footer include and the save button, together with the bound User and view model. It
 * exposes static inflate and bind factories tied to that layout. A concrete subclass provides
 * setUser and setViewModel and moves their values into the views. This class only stores fields
 * and forwards factory calls to ViewDataBinding.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.User;
import hu.braderio.digicsekk.ui.profile.billings.BillingsViewModel;

public abstract class BillingsFragmentBinding extends ViewDataBinding {
    /**
     * Each form field comes as a pair: a TextInputLayout and its input view, named with a ValueET
     * or ValueAT suffix.
     */
    public final TextInputLayout billingsAddress1;

    public final TextInputEditText billingsAddress1ValueET;

    public final TextInputLayout billingsCity;

    /**
     * City and country are the only fields using AutoCompleteTextView, and each has its own
     * ProgressBar field.
     */
    public final ProgressBar billingsCityLoader;

    public final AutoCompleteTextView billingsCityValueAT;

    public final TextInputLayout billingsCountry;

    public final ProgressBar billingsCountryLoader;

    public final AutoCompleteTextView billingsCountryValueAT;

    /**
     * Four plain TextViews, the title and three description views, sit alongside the inputs.
     */
    public final TextView billingsDescriptionTv;

    public final TextView billingsDescriptions;

    public final TextInputLayout billingsName;

    public final TextInputEditText billingsNameValueET;

    public final TextInputLayout billingsPhone;

    public final TextInputEditText billingsPhoneValueET;

    public final TextView billingsRequireDescriptions;

    public final TextInputLayout billingsState;

    public final TextInputEditText billingsStateValueET;

    public final TextView billingsTitle;

    public final TextInputLayout billingsZip;

    public final TextInputEditText billingsZipValueET;

    /**
     * The footer is a nested binding, not a view, so its own variables are set through it.
     */
    public final ViewFooterBinding footer;

    public final Button saveButton;

    /**
     * Both bound variables stay null until their setters run, and the getters return them as
     * stored.
     */
    public User mUser;

    public BillingsViewModel mViewModel;

    /**
     * Every view parameter goes straight into its final field, while the component and local field
     * count go to ViewDataBinding.
     */
    public BillingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout billingsAddress1, TextInputEditText billingsAddress1ValueET,
        TextInputLayout billingsCity, ProgressBar billingsCityLoader,
        AutoCompleteTextView billingsCityValueAT, TextInputLayout billingsCountry,
        ProgressBar billingsCountryLoader, AutoCompleteTextView billingsCountryValueAT,
        TextView billingsDescriptionTv, TextView billingsDescriptions,
        TextInputLayout billingsName, TextInputEditText billingsNameValueET,
        TextInputLayout billingsPhone, TextInputEditText billingsPhoneValueET,
        TextView billingsRequireDescriptions, TextInputLayout billingsState,
        TextInputEditText billingsStateValueET, TextView billingsTitle,
        TextInputLayout billingsZip, TextInputEditText billingsZipValueET, ViewFooterBinding footer,
        Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingsAddress1 = billingsAddress1;
        this.billingsAddress1ValueET = billingsAddress1ValueET;
        this.billingsCity = billingsCity;
        this.billingsCityLoader = billingsCityLoader;
        this.billingsCityValueAT = billingsCityValueAT;
        this.billingsCountry = billingsCountry;
        this.billingsCountryLoader = billingsCountryLoader;
        this.billingsCountryValueAT = billingsCountryValueAT;
        this.billingsDescriptionTv = billingsDescriptionTv;
        this.billingsDescriptions = billingsDescriptions;
        this.billingsName = billingsName;
        this.billingsNameValueET = billingsNameValueET;
        this.billingsPhone = billingsPhone;
        this.billingsPhoneValueET = billingsPhoneValueET;
        this.billingsRequireDescriptions = billingsRequireDescriptions;
        this.billingsState = billingsState;
        this.billingsStateValueET = billingsStateValueET;
        this.billingsTitle = billingsTitle;
        this.billingsZip = billingsZip;
        this.billingsZipValueET = billingsZipValueET;
        this.footer = footer;
        this.saveButton = saveButton;
    }

    /**
     * Abstract, so the concrete binding decides how the user reaches the views.
     */
    public abstract void setUser(User user);

    public User getUser() {
        return mUser;
    }

    public abstract void setViewModel(BillingsViewModel viewModel);

    public BillingsViewModel getViewModel() {
        return mViewModel;
    }

    public static BillingsFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component to the overload that inflates
        // R.layout.billings_fragment.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static BillingsFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // inflateInternal returns the base type, and the cast assumes this layout yields a
        // BillingsFragmentBinding.
        return (BillingsFragmentBinding)inflateInternal(inflater, R.layout.billings_fragment, root, attachToRoot, dataBindingComponent);
    }

    public static BillingsFragmentBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: resolves to the two-argument overload with a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static BillingsFragmentBinding inflate(LayoutInflater inflater,
        Object dataBindingComponent) {
        return (BillingsFragmentBinding)inflateInternal(inflater, R.layout.billings_fragment, null, false, dataBindingComponent);
    }

    public static BillingsFragmentBinding bind(View view) {
        // For a view already inflated from billings_fragment, using no binding component.
        return bind(view, null);
    }

    @Deprecated
    public static BillingsFragmentBinding bind(View view,
        Object dataBindingComponent) {
        // Calls the inherited three-argument ViewDataBinding.bind with this layout id.
        return (BillingsFragmentBinding)bind(dataBindingComponent, view, R.layout.billings_fragment);
    }
}
