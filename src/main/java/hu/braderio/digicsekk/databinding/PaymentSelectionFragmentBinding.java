/*
 * Abstract binding for the payment selection layout. It holds final references to the layout's
 * views and to the included footer binding, plus two bindable variables: a Boolean flag for the
 * app payment option and a PaymentSelectionViewModel. The static inflate and bind methods create
 * or attach a binding for R.layout.payment_selection_fragment through ViewDataBinding. The
 * variable setters are abstract, so the concrete binding decides which views each change
 * refreshes.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel;

public abstract class PaymentSelectionFragmentBinding extends ViewDataBinding {

    /**
     * This is the binding of the included footer layout rather than a plain view, so callers reach
     * the footer's own views through it.
     */
    public final ViewFooterBinding footer;
    public final androidx.constraintlayout.widget.ConstraintLayout paymentButtonsContainer;
    public final Button paymentContinuePayProcess;
    public final TextView paymentDescriptionTv;
    public final TextView paymentMethodDefaultDescription;
    public final CheckBox paymentMethodDefaultSelector;
    public final androidx.constraintlayout.widget.ConstraintLayout paymentPayContainer;
    public final Button paymentPayWithAccount;
    public final ImageView paymentPayWithAccountIcon;
    public final Button paymentPayWithApp;
    public final ImageView paymentPayWithAppIcon;
    public final Button paymentPayWithCard;
    public final ImageView paymentPayWithCardIcons;
    public final TextView paymentTitle;
    /**
     * Nullable Boolean that holds null until a setter stores a value; getPayWithSimpleAppEnabled
     * only returns this field.
     */
    public Boolean mPayWithSimpleAppEnabled;
    public PaymentSelectionViewModel mViewModel;

    public PaymentSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewFooterBinding footer, androidx.constraintlayout.widget.ConstraintLayout paymentButtonsContainer, Button paymentContinuePayProcess, TextView paymentDescriptionTv, TextView paymentMethodDefaultDescription, CheckBox paymentMethodDefaultSelector, androidx.constraintlayout.widget.ConstraintLayout paymentPayContainer, Button paymentPayWithAccount, ImageView paymentPayWithAccountIcon, Button paymentPayWithApp, ImageView paymentPayWithAppIcon, Button paymentPayWithCard, ImageView paymentPayWithCardIcons, TextView paymentTitle) {
        // _localFieldCount is the number of observable slots that the concrete binding registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.paymentButtonsContainer = paymentButtonsContainer;
        this.paymentContinuePayProcess = paymentContinuePayProcess;
        this.paymentDescriptionTv = paymentDescriptionTv;
        this.paymentMethodDefaultDescription = paymentMethodDefaultDescription;
        this.paymentMethodDefaultSelector = paymentMethodDefaultSelector;
        this.paymentPayContainer = paymentPayContainer;
        this.paymentPayWithAccount = paymentPayWithAccount;
        this.paymentPayWithAccountIcon = paymentPayWithAccountIcon;
        this.paymentPayWithApp = paymentPayWithApp;
        this.paymentPayWithAppIcon = paymentPayWithAppIcon;
        this.paymentPayWithCard = paymentPayWithCard;
        this.paymentPayWithCardIcons = paymentPayWithCardIcons;
        this.paymentTitle = paymentTitle;
    }

    public static PaymentSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards to the deprecated overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PaymentSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
    Object component) {
        // When attachToRoot is false, the tree is inflated for root but not added to it.
        return ViewDataBinding.<PaymentSelectionFragmentBinding>inflateInternal(inflater, R.layout.payment_selection_fragment, root, attachToRoot, component);
    }

    public static PaymentSelectionFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static PaymentSelectionFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching the tree anywhere.
        return ViewDataBinding.<PaymentSelectionFragmentBinding>inflateInternal(inflater, R.layout.payment_selection_fragment, null, false, component);
    }

    public static PaymentSelectionFragmentBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PaymentSelectionFragmentBinding bind(View view, Object component) {
        // The cast assumes that the view tree was inflated from payment_selection_fragment.
        return (PaymentSelectionFragmentBinding)bind(component, view, R.layout.payment_selection_fragment);
    }

    /**
     * Implementations must store the value in mPayWithSimpleAppEnabled, since the getter reads
     * only that field.
     */
    public abstract void setPayWithSimpleAppEnabled(Boolean PayWithSimpleAppEnabled);

    public Boolean getPayWithSimpleAppEnabled() {
        return mPayWithSimpleAppEnabled;
    }

    /**
     * Implementations must store the value in mViewModel, since getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(PaymentSelectionViewModel ViewModel);

    public PaymentSelectionViewModel getViewModel() {
        return mViewModel;
    }
}
