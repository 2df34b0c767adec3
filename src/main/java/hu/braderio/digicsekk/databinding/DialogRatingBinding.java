/*
 * Exposes the seven views of R.layout.dialog_rating as final typed fields: a title and a
 * description TextView, a logo ImageView, and four Buttons. The static inflate overloads converge
 * on ViewDataBinding.inflateInternal with that layout id, and the bind overloads converge on
 * ViewDataBinding.bind. Each returns an instance of a concrete subclass that supplied the views
 * through the constructor. Overloads that lack a component pass null for it.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView rateDialogDescription;

  @NonNull
  public final ImageView rateDialogLogo;

  @NonNull
  public final Button rateDialogRateLaterBt;

  @NonNull
  public final Button rateDialogRateNeverBt;

  @NonNull
  public final Button rateDialogRateNowBt;

  @NonNull
  public final Button rateDialogReportBt;

  @NonNull
  public final TextView rateDialogTitle;

  /**
   * A subclass must pass views in this order, since the parameters are matched by position.
   */
  public DialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rateDialogDescription, ImageView rateDialogLogo, Button rateDialogRateLaterBt,
      Button rateDialogRateNeverBt, Button rateDialogRateNowBt, Button rateDialogReportBt,
      TextView rateDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateDialogDescription = rateDialogDescription;
    this.rateDialogLogo = rateDialogLogo;
    this.rateDialogRateLaterBt = rateDialogRateLaterBt;
    this.rateDialogRateNeverBt = rateDialogRateNeverBt;
    this.rateDialogRateNowBt = rateDialogRateNowBt;
    this.rateDialogReportBt = rateDialogReportBt;
    this.rateDialogTitle = rateDialogTitle;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The only two-argument overload takes an Object, so this inflates with no parent, detached,
    // and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and defers to the four-argument form. attachToRoot decides whether the
    // result joins root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads use R.layout.dialog_rating, so every inflation path produces this
    // layout.
    return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is always null and attachToRoot always false.
    return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, null, false, component);
  }

  public static DialogRatingBinding bind(@NonNull View view) {
    // Works on a view inflated from dialog_rating and forwards a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type. A view from another layout will not yield this binding.
    return (DialogRatingBinding) bind(component, view, R.layout.dialog_rating);
  }
}
