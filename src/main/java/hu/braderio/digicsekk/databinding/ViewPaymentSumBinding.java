/*
 * Declares the abstract data-binding holder for the payment sum layout, exposing its messages
 * container, pay button and ResultView as public final fields. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_payment_sum,
 * and the library returns the concrete subclass for that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the overloads that take one are marked
 * deprecated.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.views.ResultView;

public abstract class ViewPaymentSumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paymentMessagesContainerLl;

  @NonNull
  public final Button paymentPayButton;

  @NonNull
  public final ResultView paymentSumResult;

  /**
   * The view arguments come in already resolved from the layout. _localFieldCount goes to the base
   * class, which uses it to size its table of observed fields.
   */
  public ViewPaymentSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paymentMessagesContainerLl, Button paymentPayButton,
      ResultView paymentSumResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMessagesContainerLl = paymentMessagesContainerLl;
    this.paymentPayButton = paymentPayButton;
    this.paymentSumResult = paymentSumResult;
  }

  @NonNull
  public static ViewPaymentSumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is annotated non-null here and attachToRoot goes straight to the inflater. The overload
    // without a parent passes null and false instead.
    return ViewDataBinding.<ViewPaymentSumBinding>inflateInternal(inflater, R.layout.view_payment_sum, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaymentSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentSumBinding>inflateInternal(inflater, R.layout.view_payment_sum, null, false, component);
  }

  public static ViewPaymentSumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaymentSumBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated view_payment_sum
    // layout.
    return (ViewPaymentSumBinding)bind(component, view, R.layout.view_payment_sum);
  }
}
