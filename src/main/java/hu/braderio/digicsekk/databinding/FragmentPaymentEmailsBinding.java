/*
 * Declares the typed binding for the payment email layout: public final references to its views
 * and to the included footer binding, plus the User and PaymentEmailsViewModel variables the
 * layout reads. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_payment_emails, which builds the concrete subclass and passes the
 * located views to the constructor. Callers then supply the two variables through the abstract
 * setters, whose implementation flags the affected views for rebinding.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.User;
import hu.braderio.digicsekk.ui.profile.paymentEmail.PaymentEmailsViewModel;

public abstract class FragmentPaymentEmailsBinding extends ViewDataBinding {
  /**
   * Held as a binding of the included footer layout, not a plain View, so its own variables can be
   * set and rebound through it.
   */
  public final ViewFooterBinding footer;

  public final TextView paymentEmailDescriptionTv;

  public final ProgressBar paymentEmailProgressBar;

  public final AppCompatCheckBox paymentEmailRegisteredEmailCb;

  public final TextView paymentEmailRegisteredEmailValueTv;

  public final TextInputLayout paymentEmailSecondaryEmail;

  public final AppCompatCheckBox paymentEmailSecondaryEmailCb;

  public final TextInputEditText paymentEmailSecondaryEmailEt;

  public final TextView paymentEmailTitleTv;

  public final Button saveButton;

  /**
   * Read by getUser; assigning the field directly sets no dirty bit, so the views refresh only
   * when the value goes through setUser.
   */
  public User mUser;

  public PaymentEmailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks (2 for this layout); each
   * view argument is taken from the slot array that mapBindings fills.
   */
  public FragmentPaymentEmailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFooterBinding footer, TextView paymentEmailDescriptionTv,
      ProgressBar paymentEmailProgressBar, AppCompatCheckBox paymentEmailRegisteredEmailCb,
      TextView paymentEmailRegisteredEmailValueTv, TextInputLayout paymentEmailSecondaryEmail,
      AppCompatCheckBox paymentEmailSecondaryEmailCb,
      TextInputEditText paymentEmailSecondaryEmailEt, TextView paymentEmailTitleTv,
      Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.paymentEmailDescriptionTv = paymentEmailDescriptionTv;
    this.paymentEmailProgressBar = paymentEmailProgressBar;
    this.paymentEmailRegisteredEmailCb = paymentEmailRegisteredEmailCb;
    this.paymentEmailRegisteredEmailValueTv = paymentEmailRegisteredEmailValueTv;
    this.paymentEmailSecondaryEmail = paymentEmailSecondaryEmail;
    this.paymentEmailSecondaryEmailCb = paymentEmailSecondaryEmailCb;
    this.paymentEmailSecondaryEmailEt = paymentEmailSecondaryEmailEt;
    this.paymentEmailTitleTv = paymentEmailTitleTv;
    this.saveButton = saveButton;
  }

  /**
   * Abstract so the concrete binding can record the value and request a rebind; getUser only
   * returns the last stored value.
   */
  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(PaymentEmailsViewModel viewModel);

  public PaymentEmailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the returned root is not attached and the caller adds getRoot()
   * itself.
   */
  public static FragmentPaymentEmailsBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root supplies layout params; when attachToRoot is true the inflated view is also added to it.
   */
  public static FragmentPaymentEmailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentPaymentEmailsBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToRoot, Object component) {
    // component, when given, is the DataBindingComponent that supplies binding adapters; null
    // means the default one.
    return (FragmentPaymentEmailsBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_payment_emails, viewGroup, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPaymentEmailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentPaymentEmailsBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_payment_emails, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_payment_emails instead of inflating a new one.
   */
  public static FragmentPaymentEmailsBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPaymentEmailsBinding bind(View view, Object component) {
    // The layout id tells bind which binding class to create for the view.
    return (FragmentPaymentEmailsBinding)bind(component, view, R.layout.fragment_payment_emails);
  }
}
