/*
 * Gives typed access to the transaction detail layout's progress bar and row list, plus its single
 * view-model variable, while a concrete subclass applies the values to the views. Callers get an
 * instance either from an inflate overload, which builds a new view tree from
 * R.layout.fragment_transaction_detail, or from bind, which wraps a tree already built from that
 * layout. Every overload ends in ViewDataBinding.inflateInternal or the base bind with that same
 * layout id. After that, setVm hands over the view model.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailViewModel;

public abstract class FragmentTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar transactionsDetailProgressPb;

  @NonNull
  public final RecyclerView transactionsDetailRowsRv;

  @Bindable
  public TransactionDetailViewModel mVm;

  /**
   * The base class records the binding component, the root and how many observed fields the
   * subclass tracks; the two views come already resolved from the layout.
   */
  public FragmentTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar transactionsDetailProgressPb, RecyclerView transactionsDetailRowsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionsDetailProgressPb = transactionsDetailProgressPb;
    this.transactionsDetailRowsRv = transactionsDetailRowsRv;
  }

  /**
   * Left abstract so that assigning the view model can also mark it changed and schedule a rebind;
   * assigning mVm directly does neither.
   */
  public abstract void setVm(@Nullable TransactionDetailViewModel vm);

  @Nullable
  public TransactionDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, the same as the two-argument form.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null component, leaving the choice of binding component to the library.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this class's own layout id.
    return (FragmentTransactionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return (FragmentTransactionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_detail, null, false, component);
  }

  public static FragmentTransactionDetailBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The view must be the root of a tree built from fragment_transaction_detail, or the cast
    // below cannot succeed.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTransactionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTransactionDetailBinding)bind(component, view, R.layout.fragment_transaction_detail);
  }
}
