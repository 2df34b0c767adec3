/*
 * Abstract binding for the empty-transactions placeholder layout. It holds the image and title
 * views and a description string that a subclass sets. The inflate and bind overloads resolve
 * view_empty_transactions through ViewDataBinding with a null component.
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

public abstract class ViewEmptyTransactionsBinding extends ViewDataBinding {

  public final ImageView emptyImage;

  public final TextView emptyTitle;

  /**
   * Returned by getDescription. It is null until setDescription is called.
   */
  public String mDescription;

  public ViewEmptyTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView emptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
  }

  public abstract void setDescription(String description);

  public String getDescription() {
    return mDescription;
  }

  public static ViewEmptyTransactionsBinding inflate(LayoutInflater inflater) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    // The default component is fetched but not used, and the call goes on with a null component
    // and no parent.
    return inflate(inflater, null);
  }

  public static ViewEmptyTransactionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewEmptyTransactionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewEmptyTransactionsBinding>inflateInternal(inflater, R.layout.view_empty_transactions, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewEmptyTransactionsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewEmptyTransactionsBinding>inflateInternal(inflater, R.layout.view_empty_transactions, null, false, component);
  }

  public static ViewEmptyTransactionsBinding bind(View view) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    // Binds an existing view with a null component. The cast in the overload below holds only for
    // this layout.
    return bind(view, null);
  }

  @Deprecated
  public static ViewEmptyTransactionsBinding bind(View view, Object component) {
    return (ViewEmptyTransactionsBinding)bind(component, view, R.layout.view_empty_transactions);
  }
}
