/*
 * Declares the binding for the debug_fragment layout, which exposes a single RecyclerView, and
 * provides static factories that either inflate the layout or wrap a view that is already
 * inflated. Each non-deprecated factory forwards to a deprecated overload with a null component,
 * and that overload casts the result of ViewDataBinding's inflateInternal or bind for
 * R.layout.debug_fragment.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class DebugFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView logsContainer;

  /**
   * _localFieldCount goes straight to the base class as the number of observed fields; the
   * implementation passes 0.
   */
  public DebugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView logsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logsContainer = logsContainer;
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards root and attachToRoot unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DebugFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.debug_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DebugFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.debug_fragment, null, false, component);
  }

  public static DebugFragmentBinding bind(@NonNull View view) {
    // the default component is read but not passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DebugFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the view with this layout id, and the result is cast
    // to this type.
    return (DebugFragmentBinding)bind(component, view, R.layout.debug_fragment);
  }
}
