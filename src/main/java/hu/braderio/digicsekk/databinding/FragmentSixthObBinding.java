/*
 * Declares the data-binding type for the fragment_sixth_ob layout and exposes its ImageView and
 * TextView as final fields set once by the constructor. The non-deprecated inflate and bind entry
 * points pass a null component on to the deprecated overloads. Those overloads hand the layout id
 * to ViewDataBinding's inflateInternal or bind, and the data binding library builds the concrete
 * binding for that layout and returns it cast to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class FragmentSixthObBinding extends ViewDataBinding {
  public final ImageView contentImageIv;

  public final TextView contentTextTv;

  /**
   * _localFieldCount is how many observed local fields the base class tracks; the concrete
   * subclass passes zero.
   */
  public FragmentSixthObBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImageIv, TextView contentTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageIv = contentImageIv;
    this.contentTextTv = contentTextTv;
  }

  public static FragmentSixthObBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument deprecated overload, which inflates with no parent and does
    // not attach.
    return inflate(inflater, null);
  }

  public static FragmentSixthObBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSixthObBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is what lets the library choose the binding class registered for
    // fragment_sixth_ob.
    return ViewDataBinding.<FragmentSixthObBinding>inflateInternal(inflater, R.layout.fragment_sixth_ob, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSixthObBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSixthObBinding>inflateInternal(inflater, R.layout.fragment_sixth_ob, null, false, component);
  }

  public static FragmentSixthObBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSixthObBinding bind(View view, Object component) {
    // The cast succeeds only when the view was inflated from fragment_sixth_ob, since the library
    // picks the binding class by that layout id.
    return (FragmentSixthObBinding) bind(component, view, R.layout.fragment_sixth_ob);
  }
}
