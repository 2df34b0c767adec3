/*
 * Exposes two LinearLayout containers from the dialog_default layout, one for texts and one for
 * buttons, as non-null fields. The static inflate and bind methods all end in inflateInternal or
 * bind with R.layout.dialog_default, and the shorter ones delegate with a null component. No
 * variables are declared, so whatever the containers hold comes from the layout or from caller
 * code.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class DialogDefaultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogButtonContainerLl;

  @NonNull
  public final LinearLayout dialogTextContainerLl;

  /**
   * Both parameters are LinearLayouts. Swapping them compiles but makes the button container field
   * point at the text container.
   */
  public DialogDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogButtonContainerLl, LinearLayout dialogTextContainerLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtonContainerLl = dialogButtonContainerLl;
    this.dialogTextContainerLl = dialogTextContainerLl;
  }

  /**
   * Delegates with a null component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_default, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogDefaultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_default, null, false, component);
  }

  /**
   * The view must be the root of a dialog_default tree, since the layout id is fixed in the
   * delegated call.
   */
  public static DialogDefaultBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDefaultBinding)bind(component, view, R.layout.dialog_default);
  }
}
