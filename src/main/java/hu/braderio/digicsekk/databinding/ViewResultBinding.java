/*
 * Abstract binding for the result layout, exposing a divider view and title and value TextViews.
 * It declares no bindable variables, so it works only as a typed view holder. Every inflate and
 * bind overload goes through ViewDataBinding with R.layout.view_result, using the default
 * component unless one is given, and the component-taking variants are marked deprecated.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;

public abstract class ViewResultBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * dividerLine is typed as a plain View, and the subclass casts its slot to View only.
   */
  public ViewResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, TextView titleTv, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @NonNull
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is annotated non-null here, and attachToRoot is forwarded to the inflater unchanged.
    return ViewDataBinding.<ViewResultBinding>inflateInternal(inflater, R.layout.view_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewResultBinding>inflateInternal(inflater, R.layout.view_result, null, false, component);
  }

  public static ViewResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated view_result layout, or the cast fails.
    return (ViewResultBinding)bind(component, view, R.layout.view_result);
  }
}
