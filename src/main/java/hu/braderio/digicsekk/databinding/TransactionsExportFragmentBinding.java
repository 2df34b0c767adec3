/*
 * Abstract binding for the transactions export layout. It holds final references to the
 * description and title text views, the start and end time rows with their value views, the save
 * button and the included footer binding. It also holds the view model field that a subclass fills
 * in through setViewModel. All static inflate and bind overloads end in ViewDataBinding's
 * inflateInternal or bind with this layout id and a null component.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.transactions.export.TransactionsExportViewModel;

public abstract class TransactionsExportFragmentBinding extends ViewDataBinding {

  public final TextView exportDescriptionTv;

  public final LinearLayout exportEndTime;

  public final TextView exportEndTimeValue;

  public final LinearLayout exportStartTime;

  public final TextView exportStartTimeValue;

  public final TextView exportTitle;

  /**
   * Binding of an included layout, which keeps its own dirty state apart from this one.
   */
  public final ViewFooterBinding footer;

  public final Button saveButton;

  /**
   * Written by the subclass's setViewModel. It is null until a view model is set.
   */
  public TransactionsExportViewModel mViewModel;

  public TransactionsExportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exportDescriptionTv, LinearLayout exportEndTime, TextView exportEndTimeValue,
      LinearLayout exportStartTime, TextView exportStartTimeValue, TextView exportTitle,
      ViewFooterBinding footer, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportDescriptionTv = exportDescriptionTv;
    this.exportEndTime = exportEndTime;
    this.exportEndTimeValue = exportEndTimeValue;
    this.exportStartTime = exportStartTime;
    this.exportStartTimeValue = exportStartTimeValue;
    this.exportTitle = exportTitle;
    this.footer = footer;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(TransactionsExportViewModel viewModel);

  public TransactionsExportViewModel getViewModel() {
    return mViewModel;
  }

  public static TransactionsExportFragmentBinding inflate(LayoutInflater inflater) {
    // The default component fetched here is not passed on, and the call continues with a null
    // component.
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument Object overload, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  public static TransactionsExportFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TransactionsExportFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<TransactionsExportFragmentBinding>inflateInternal(inflater, R.layout.transactions_export_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static TransactionsExportFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TransactionsExportFragmentBinding>inflateInternal(inflater, R.layout.transactions_export_fragment, null, false, component);
  }

  public static TransactionsExportFragmentBinding bind(View view) {
    DataBindingComponent _bindingComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransactionsExportFragmentBinding bind(View view,
      Object component) {
    // Binds an already inflated view of this layout. The cast holds only if the view really comes
    // from transactions_export_fragment.
    return (TransactionsExportFragmentBinding)bind(component, view, R.layout.transactions_export_fragment);
  }
}
