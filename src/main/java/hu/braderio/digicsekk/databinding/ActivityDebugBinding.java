/*
 * Holds typed references to the debug screen's app bar, toolbar, toolbar title and fragment
 * container, and offers static factories that inflate the activity_debug layout or attach to a
 * view tree that already exists. Every factory overload ends in one of two ViewDataBinding
 * helpers, bind or inflateInternal. Each passes R.layout.activity_debug so the library picks the
 * concrete binding for that layout, and the result is cast back to this abstract type. Views are
 * assigned only through the constructor, so a subclass must supply all four.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import hu.braderio.digicsekk.R;

/**
 * Abstract, so instances come from the concrete subclass that the data binding library picks by
 * layout id, never from direct construction.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;

  public final FragmentContainerView debugFragmentContainer;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * _localFieldCeiling goes straight to the superclass, and each view argument is stored as given,
   * with no null checks.
   */
  public ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCeiling,
      AppBarLayout appbarLayout, FragmentContainerView debugFragmentContainer, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCeiling);
    this.appbarLayout = appbarLayout;
    this.debugFragmentContainer = debugFragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Passes a null component, so the two-argument overload runs without a custom binding component.
   */
  public static ActivityDebugBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was inflated from activity_debug, because
    // ViewDataBinding.bind selects the binding class by that layout id.
    return (ActivityDebugBinding)ViewDataBinding.bind(component, view, R.layout.activity_debug);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, and the resulting root has no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The inflater uses root, when non-null, to build layout params, and attaches the view only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params apply and the
    // caller must add the returned root to a container itself.
    return (ActivityDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }
}
