/*
 * Holds typed references to the info dialog's style image and its two containers, one for text and
 * one for buttons. Static factories inflate dialog_info or attach to an existing tree through
 * ViewDataBinding.bind or inflateInternal, passing R.layout.dialog_info so the library picks the
 * concrete binding, and cast the result to this abstract type. The constructor only stores the
 * three views.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class DialogInfoBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, so callers can add button views to it at run time.
   */
  public final LinearLayout infoButtonContainerLl;

  public final ImageView infoStyleImageIv;

  /**
   * Typed as a LinearLayout, so text views can likewise be added to it.
   */
  public final LinearLayout infoTextContainerLl;

  /**
   * A subclass must pass the two LinearLayouts in this order, since their types alone do not tell
   * them apart.
   */
  public DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCeiling,
      LinearLayout infoButtonContainerLl, ImageView infoStyleImageIv,
      LinearLayout infoTextContainerLl) {
    super(_bindingComponent, _root, _localFieldCeiling);
    this.infoButtonContainerLl = infoButtonContainerLl;
    this.infoStyleImageIv = infoStyleImageIv;
    this.infoTextContainerLl = infoTextContainerLl;
  }

  public static DialogInfoBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A null component means binding runs without a custom binding component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from dialog_info, because ViewDataBinding.bind
    // selects the binding class by that layout id.
    return (DialogInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_info);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, and the returned root is not attached to any parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The inflater uses root, when non-null, for layout params, and attaches the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // itself.
    return (DialogInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_info, null, false, component);
  }
}
