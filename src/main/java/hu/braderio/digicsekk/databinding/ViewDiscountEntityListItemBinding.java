/*
 * Declares the binding type for the view_discount_entity_list_item layout. It exposes title,
 * value, details and percent TextViews, image and logo ImageViews, a placeholder View and a
 * Barrier as final fields set by the constructor. There are no variables, so the type only gives
 * typed access to these views. The public inflate and bind overloads pass a null component to
 * deprecated ones, which hand the layout id to ViewDataBinding so the library builds and returns
 * the matching binding.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;

public abstract class ViewDiscountEntityListItemBinding extends ViewDataBinding {
  public final TextView discountDetailsTv;

  public final ImageView discountImageIv;

  public final ImageView discountLogoIv;

  public final TextView discountPercentValueTv;

  public final View discountPlaceholder;

  public final TextView discountTitleTv;

  public final TextView discountValueTv;

  public final Barrier verticalBarrier1;

  /**
   * The concrete subclass passes the views in this parameter order from fixed slots of its
   * bindings array, so any reordering here has to be matched there.
   */
  public ViewDiscountEntityListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountDetailsTv, ImageView discountImageIv,
      ImageView discountLogoIv, TextView discountPercentValueTv, View discountPlaceholder,
      TextView discountTitleTv, TextView discountValueTv, Barrier verticalBarrier1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountDetailsTv = discountDetailsTv;
    this.discountImageIv = discountImageIv;
    this.discountLogoIv = discountLogoIv;
    this.discountPercentValueTv = discountPercentValueTv;
    this.discountPlaceholder = discountPlaceholder;
    this.discountTitleTv = discountTitleTv;
    this.discountValueTv = discountValueTv;
    this.verticalBarrier1 = verticalBarrier1;
  }

  public static ViewDiscountEntityListItemBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Goes through the component-taking overload with a null component, inflating with no parent.
    return inflate(inflater, null);
  }

  public static ViewDiscountEntityListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot on unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewDiscountEntityListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it,
    // typed as this class.
    return ViewDataBinding.<ViewDiscountEntityListItemBinding>inflateInternal(inflater, R.layout.view_discount_entity_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewDiscountEntityListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewDiscountEntityListItemBinding>inflateInternal(inflater, R.layout.view_discount_entity_list_item, null, false, component);
  }

  public static ViewDiscountEntityListItemBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewDiscountEntityListItemBinding bind(View view,
      Object component) {
    // The cast holds only when the view was inflated from view_discount_entity_list_item.
    return (ViewDiscountEntityListItemBinding)bind(component, view, R.layout.view_discount_entity_list_item);
  }
}
