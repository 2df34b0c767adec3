/*
 * Gives typed access to the six views of R.layout.dialog_fingerprint: one ImageView and five
 * TextViews. Every static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding.bind. In both cases the caller gets
 * an instance of a concrete subclass that filled the final fields through this constructor. The
 * overloads without a component parameter pass null as the binding component.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class DialogFingerprintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pinFingerprint;

  @NonNull
  public final TextView pinFingerprintTitle;

  @NonNull
  public final TextView tagCancelTv;

  @NonNull
  public final TextView tagDescriptionSecondTv;

  @NonNull
  public final TextView tagDescriptionTv;

  @NonNull
  public final TextView tagTitleTv;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  public DialogFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pinFingerprint, TextView pinFingerprintTitle, TextView tagCancelTv,
      TextView tagDescriptionSecondTv, TextView tagDescriptionTv, TextView tagTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinFingerprint = pinFingerprint;
    this.pinFingerprintTitle = pinFingerprintTitle;
    this.tagCancelTv = tagCancelTv;
    this.tagDescriptionSecondTv = tagDescriptionSecondTv;
    this.tagDescriptionTv = tagDescriptionTv;
    this.tagTitleTv = tagTitleTv;
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the Object-component overload further down, so the layout
    // is inflated with no parent, is not attached, and gets a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component. When attachToRoot is true, the inflated layout is added to
    // root as a child.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root still inflates, but then the layout params come from no parent and attachToRoot
    // has no effect.
    return ViewDataBinding.<DialogFingerprintBinding>inflateInternal(inflater, R.layout.dialog_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFingerprintBinding>inflateInternal(inflater, R.layout.dialog_fingerprint, null, false, component);
  }

  public static DialogFingerprintBinding bind(@NonNull View view) {
    // Expects a view that was inflated from dialog_fingerprint. The component-less call forwards
    // null.
    return bind(view, null);
  }

  @Deprecated
  public static DialogFingerprintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so it only succeeds for a view of this layout.
    return (DialogFingerprintBinding) bind(component, view, R.layout.dialog_fingerprint);
  }
}
