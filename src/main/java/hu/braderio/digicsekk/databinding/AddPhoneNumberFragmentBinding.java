/*
 * Abstract view binding for the add-phone-number layout. It holds typed references to the footer
 * include, the phone input, the title and the save button, plus the current view model. Its static
 * inflate and bind factories all resolve to the same layout resource and cast the result to this
 * type. A concrete subclass supplies setViewModel and does the work of pushing values into the
 * views.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.profile.modify.phoneNumber.AddPhoneNumberViewModel;
import hu.braderio.digicsekk.ui.views.PhoneNumberEditText;

public abstract class AddPhoneNumberFragmentBinding extends ViewDataBinding {
    /**
     * Nested binding of the included footer layout, held as a binding object rather than as a
     * plain view.
     */
    public final ViewFooterBinding footer;

    public final PhoneNumberEditText phoneInputEt;

    public final TextView phoneNumberTitleTv;

    public final Button saveButton;

    /**
     * Stays null until setViewModel is called, and getViewModel returns it as stored.
     */
    public AddPhoneNumberViewModel mViewModel;

    public AddPhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewFooterBinding footer,
        PhoneNumberEditText phoneInputEt, TextView phoneNumberTitleTv, Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.phoneInputEt = phoneInputEt;
        this.phoneNumberTitleTv = phoneNumberTitleTv;
        this.saveButton = saveButton;
    }

    /**
     * The Impl subclass stores the model, sets its dirty bit, notifies BR.viewModel and schedules
     * a rebind.
     */
    public abstract void setViewModel(AddPhoneNumberViewModel viewModel);

    public AddPhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    public static AddPhoneNumberFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses no binding component, and the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static AddPhoneNumberFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        return (AddPhoneNumberFragmentBinding)inflateInternal(inflater, R.layout.add_phone_number_fragment, root, attachToRoot, dataBindingComponent);
    }

    public static AddPhoneNumberFragmentBinding inflate(LayoutInflater inflater) {
        // Resolves to the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static AddPhoneNumberFragmentBinding inflate(LayoutInflater inflater,
        Object dataBindingComponent) {
        return (AddPhoneNumberFragmentBinding)inflateInternal(inflater, R.layout.add_phone_number_fragment, null, false, dataBindingComponent);
    }

    public static AddPhoneNumberFragmentBinding bind(View view) {
        // Binds views already inflated from this layout, with no binding component.
        return bind(view, null);
    }

    @Deprecated
    public static AddPhoneNumberFragmentBinding bind(View view,
        Object dataBindingComponent) {
        return (AddPhoneNumberFragmentBinding)bind(dataBindingComponent, view, R.layout.add_phone_number_fragment);
    }
}
