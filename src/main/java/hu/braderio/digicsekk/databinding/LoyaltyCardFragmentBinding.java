/*
 * Gives typed access to the loyalty card layout's card-number input, progress bar, title and
 * description texts, save button and included footer, plus a single view-model variable that a
 * concrete subclass applies. Callers get an instance either from an inflate overload, which builds
 * a new tree from R.layout.loyalty_card_fragment, or from bind, which wraps a tree already built
 * from that layout. Every overload ends in ViewDataBinding.inflateInternal or the base bind with
 * that layout id. setViewModel is how the view model reaches the subclass.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.profile.loyaltyCard.LoyaltyCardViewModel;

public abstract class LoyaltyCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final ProgressBar cardNumberProgressBar;

  @NonNull
  public final TextInputEditText cardNumberValueEt;

  /**
   * The footer is a binding of its own for an included layout, so its views and variables are
   * reached through this field.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final TextView postLoyalityCardDescriptionTv;

  @NonNull
  public final TextView postLoyalityCardTitleTv;

  @NonNull
  public final Button saveButton;

  /**
   * Backs getViewModel; assign through setViewModel, since writing the field directly schedules no
   * rebind.
   */
  @Bindable
  public LoyaltyCardViewModel mViewModel;

  public LoyaltyCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout cardNumberInputLayout, ProgressBar cardNumberProgressBar,
      TextInputEditText cardNumberValueEt, ViewFooterBinding footer,
      TextView postLoyalityCardDescriptionTv, TextView postLoyalityCardTitleTv, Button saveButton) {
    // The base class records the binding component, root and observed-field count; the views
    // arrive already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardNumberProgressBar = cardNumberProgressBar;
    this.cardNumberValueEt = cardNumberValueEt;
    this.footer = footer;
    this.postLoyalityCardDescriptionTv = postLoyalityCardDescriptionTv;
    this.postLoyalityCardTitleTv = postLoyalityCardTitleTv;
    this.saveButton = saveButton;
  }

  /**
   * Abstract so the subclass can mark the variable changed and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LoyaltyCardViewModel viewModel);

  @Nullable
  public LoyaltyCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the two-argument form.
    return inflate(inflater, null);
  }

  @NonNull
  public static LoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id passed is always loyalty_card_fragment.
    return (LoyaltyCardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the root view itself.
    return (LoyaltyCardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_card_fragment, null, false, component);
  }

  public static LoyaltyCardFragmentBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The view must be the root of a loyalty_card_fragment tree.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which relies on the view's tree matching this layout.
    return (LoyaltyCardFragmentBinding)bind(component, view, R.layout.loyalty_card_fragment);
  }
}
