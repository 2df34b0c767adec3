/*
 * Holds typed references to the six views of R.layout.dialog_rate_now: a comment
 * TextInputEditText, a logo ImageView, a title TextView, two Buttons and a RatingBar. Creation
 * goes through static factories. The inflate overloads delegate to ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads delegate to ViewDataBinding.bind. Either way, a
 * concrete subclass instance is returned with these final fields set once by the constructor.
 * Overloads without a component argument supply null.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import hu.braderio.digicsekk.R;

public abstract class DialogRateNowBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText rateCommentBoxEt;

  @NonNull
  public final ImageView rateDialogLogo;

  @NonNull
  public final TextView rateDialogTitle;

  @NonNull
  public final Button rateNotNowBt;

  @NonNull
  public final RatingBar rateRatingBar;

  @NonNull
  public final Button rateSubmitRatingBt;

  /**
   * Views arrive in this parameter order, which a subclass must match when casting its mapped
   * slots.
   */
  public DialogRateNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText rateCommentBoxEt, ImageView rateDialogLogo, TextView rateDialogTitle,
      Button rateNotNowBt, RatingBar rateRatingBar, Button rateSubmitRatingBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateCommentBoxEt = rateCommentBoxEt;
    this.rateDialogLogo = rateDialogLogo;
    this.rateDialogTitle = rateDialogTitle;
    this.rateNotNowBt = rateNotNowBt;
    this.rateRatingBar = rateRatingBar;
    this.rateSubmitRatingBt = rateSubmitRatingBt;
  }

  @NonNull
  public static DialogRateNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this reaches the Object-component overload, inflating detached with no
    // parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogRateNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload. When attachToRoot is true, the result
    // is also added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogRateNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this class reaches this call or the one below, both using
    // R.layout.dialog_rate_now.
    return ViewDataBinding.<DialogRateNowBinding>inflateInternal(inflater, R.layout.dialog_rate_now, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRateNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the inflated view has no parent.
    return ViewDataBinding.<DialogRateNowBinding>inflateInternal(inflater, R.layout.dialog_rate_now, null, false, component);
  }

  public static DialogRateNowBinding bind(@NonNull View view) {
    // The view must come from dialog_rate_now. A null component is forwarded.
    return bind(view, null);
  }

  @Deprecated
  public static DialogRateNowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base method returns a binding for this layout.
    return (DialogRateNowBinding) bind(component, view, R.layout.dialog_rate_now);
  }
}
