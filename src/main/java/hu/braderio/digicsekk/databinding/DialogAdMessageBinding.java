/*
 * Holds typed references to the four views of the dialog_ad_message layout and the AdAlertMessage
 * they display. The views are a close button, an image, an open-URL button and a text view.
 * Callers get an instance from the static inflate or bind methods. Each of those ends in an
 * overload that passes R.layout.dialog_ad_message to the base class and casts the result to this
 * type. A subclass supplies setMessage and the code that copies the message into the views.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.AdAlertMessage;

public abstract class DialogAdMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button richMessageCloseBt;

  @NonNull
  public final ImageView richMessageImageIv;

  @NonNull
  public final Button richMessageOpenUrlBt;

  @NonNull
  public final TextView richMessageTextTv;

  /**
   * Last message given to setMessage; getMessage returns this reference as it is. It stays null
   * until a message is set.
   */
  public AdAlertMessage mMessage;

  /**
   * A subclass must pass the four views in this parameter order. The two Buttons share a type, so
   * swapping them would still compile.
   */
  public DialogAdMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button richMessageCloseBt, ImageView richMessageImageIv, Button richMessageOpenUrlBt,
      TextView richMessageTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richMessageCloseBt = richMessageCloseBt;
    this.richMessageImageIv = richMessageImageIv;
    this.richMessageOpenUrlBt = richMessageOpenUrlBt;
    this.richMessageTextTv = richMessageTextTv;
  }

  /**
   * The implementation shown stores the message, marks it dirty and asks for a rebind, so the
   * views change on the next binding pass rather than at once. Null is accepted.
   */
  public abstract void setMessage(@Nullable AdAlertMessage message);

  @Nullable
  public AdAlertMessage getMessage() {
    return mMessage;
  }

  /**
   * Delegates to the four-argument overload with a null component. The call then reaches
   * inflateInternal with the fixed layout id.
   */
  @NonNull
  public static DialogAdMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogAdMessageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogAdMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAdMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAdMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_message, null, false, component);
  }

  /**
   * The view must be the root of a dialog_ad_message tree, because the delegated call fixes that
   * layout id and casts to this type.
   */
  public static DialogAdMessageBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogAdMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAdMessageBinding)bind(component, view, R.layout.dialog_ad_message);
  }
}
