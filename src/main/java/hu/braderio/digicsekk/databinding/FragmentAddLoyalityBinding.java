/*
 * Holds typed references to the seventeen views of fragment_add_loyality: two TextInputLayouts
 * with their TextInputEditTexts, six TextViews, a Button, a Barrier, three plain Views, a
 * RelativeLayout and a ProgressBar. Static factories inflate or bind the layout. The overloads
 * without a component pass null to the deprecated ones, which call ViewDataBinding to build the
 * concrete subclass; that subclass finds the views and calls this constructor. No variable setter
 * is declared, so the binding only exposes views.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.braderio.digicsekk.R;

public abstract class FragmentAddLoyalityBinding extends ViewDataBinding {
  @NonNull
  public final Barrier loyaltyCardBarrierLine;

  /**
   * Declared as a plain View, so without a cast only View methods such as background or click
   * handling are available.
   */
  @NonNull
  public final View loyaltyCardBirthDayBackground;

  @NonNull
  public final TextInputEditText loyaltyCardBirthDayEt;

  /**
   * Also a plain View rather than an input widget, so it holds no text of its own.
   */
  @NonNull
  public final View loyaltyCardBirthDayPicker;

  @NonNull
  public final TextInputLayout loyaltyCardBirthDayTIL;

  @NonNull
  public final TextView loyaltyCardDescriptionTv;

  @NonNull
  public final TextInputEditText loyaltyCardEt;

  @NonNull
  public final TextView loyaltyCardHintTv;

  @NonNull
  public final Button loyaltyCardIdentifyBt;

  @NonNull
  public final TextView loyaltyCardInfoTv;

  @NonNull
  public final View loyaltyCardInputBackground;

  @NonNull
  public final TextInputLayout loyaltyCardInputTIL;

  @NonNull
  public final TextView loyaltyCardScanBt;

  @NonNull
  public final TextView loyaltyCardScanTitleTv;

  @NonNull
  public final TextView loyaltyCardTitleTv;

  @NonNull
  public final RelativeLayout loyaltyLoaderContainer;

  @NonNull
  public final ProgressBar progressPb;

  /**
   * Receives views in a fixed order and only stores them. Many parameters share a type: six
   * TextViews, two TextInputEditTexts, two TextInputLayouts and three plain Views. A reordering in
   * the subclass would still compile but would attach views to the wrong fields.
   */
  public FragmentAddLoyalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier loyaltyCardBarrierLine, View loyaltyCardBirthDayBackground,
      TextInputEditText loyaltyCardBirthDayEt, View loyaltyCardBirthDayPicker,
      TextInputLayout loyaltyCardBirthDayTIL, TextView loyaltyCardDescriptionTv,
      TextInputEditText loyaltyCardEt, TextView loyaltyCardHintTv, Button loyaltyCardIdentifyBt,
      TextView loyaltyCardInfoTv, View loyaltyCardInputBackground,
      TextInputLayout loyaltyCardInputTIL, TextView loyaltyCardScanBt,
      TextView loyaltyCardScanTitleTv, TextView loyaltyCardTitleTv,
      RelativeLayout loyaltyLoaderContainer, ProgressBar progressPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCardBarrierLine = loyaltyCardBarrierLine;
    this.loyaltyCardBirthDayBackground = loyaltyCardBirthDayBackground;
    this.loyaltyCardBirthDayEt = loyaltyCardBirthDayEt;
    this.loyaltyCardBirthDayPicker = loyaltyCardBirthDayPicker;
    this.loyaltyCardBirthDayTIL = loyaltyCardBirthDayTIL;
    this.loyaltyCardDescriptionTv = loyaltyCardDescriptionTv;
    this.loyaltyCardEt = loyaltyCardEt;
    this.loyaltyCardHintTv = loyaltyCardHintTv;
    this.loyaltyCardIdentifyBt = loyaltyCardIdentifyBt;
    this.loyaltyCardInfoTv = loyaltyCardInfoTv;
    this.loyaltyCardInputBackground = loyaltyCardInputBackground;
    this.loyaltyCardInputTIL = loyaltyCardInputTIL;
    this.loyaltyCardScanBt = loyaltyCardScanBt;
    this.loyaltyCardScanTitleTv = loyaltyCardScanTitleTv;
    this.loyaltyCardTitleTv = loyaltyCardTitleTv;
    this.loyaltyLoaderContainer = loyaltyLoaderContainer;
    this.progressPb = progressPb;
  }

  /**
   * Inflates with no parent and no attachment, through the component overload with a null
   * component.
   */
  @NonNull
  public static FragmentAddLoyalityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged; when attachToRoot is true the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentAddLoyalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddLoyalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_loyality and returns its binding, which is cast to
    // this type.
    return (FragmentAddLoyalityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_loyality, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddLoyalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always detached, with a null parent.
    return (FragmentAddLoyalityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_loyality, null, false, component);
  }

  /**
   * The view must be the root of a fragment_add_loyality inflation, because ViewDataBinding.bind
   * is given that layout id.
   */
  @NonNull
  public static FragmentAddLoyalityBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAddLoyalityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddLoyalityBinding) ViewDataBinding.bind(component, view, R.layout.fragment_add_loyality);
  }
}
