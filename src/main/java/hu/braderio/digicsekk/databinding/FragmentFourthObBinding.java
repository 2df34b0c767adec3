/*
 * Gives typed access to the fragment_fourth_ob layout, exposing its content image and content text
 * views with no bound variables. The inflate and bind overloads all end in the base class's
 * inflateInternal or bind with R.layout.fragment_fourth_ob and cast the result to this type, so
 * the concrete subclass comes from the library's layout lookup.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class FragmentFourthObBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final TextView contentTextTv;

  /**
   * The subclass passes 0 local fields because nothing is observed; the views are stored as given.
   */
  public FragmentFourthObBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImageIv, TextView contentTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageIv = contentImageIv;
    this.contentTextTv = contentTextTv;
  }

  @NonNull
  public static FragmentFourthObBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFourthObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFourthObBinding)inflateInternal(inflater, R.layout.fragment_fourth_ob, null, false, component);
  }

  @NonNull
  public static FragmentFourthObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the layout is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFourthObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFourthObBinding)inflateInternal(inflater, R.layout.fragment_fourth_ob, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFourthObBinding bind(@NonNull View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFourthObBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_fourth_ob, since the layout id selects the
    // class returned.
    return (FragmentFourthObBinding)bind(component, view, R.layout.fragment_fourth_ob);
  }
}
