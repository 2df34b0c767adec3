/*
 * Gives typed access to the views of the transactions list layout, plus three bindable variables:
 * a title, an empty-state description and the view model. A concrete subclass applies the
 * variables to the views. The inflate and bind overloads all resolve to
 * R.layout.fragment_transactions through ViewDataBinding.inflateInternal or the base bind, so the
 * returned object always describes that layout. The empty field is a binding of its own for an
 * included layout, not a plain view, so its variables are reached through it.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.transactions.list.TransactionsViewModel;

public abstract class FragmentTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A child binding rather than a view; the subclass forwards invalidation, lifecycle owner and
   * execution to it.
   */
  @NonNull
  public final ViewEmptyTransactionsBinding empty;

  @NonNull
  public final ProgressBar progressPb;

  /**
   * Held only as a plain View; no binding expression touches it.
   */
  @NonNull
  public final View transactionFilterIndicator;

  @NonNull
  public final ImageView transactionsBannerImg;

  @NonNull
  public final View transactionsBannerShadowView;

  /**
   * Tapping this, the issuer button or the paid-date button reloads the list through the view
   * model with a different SortingField, once the subclass has attached listeners.
   */
  @NonNull
  public final Button transactionsDueDateTV;

  @NonNull
  public final TextView transactionsIcsekkTv;

  @NonNull
  public final Button transactionsIssuerTV;

  @NonNull
  public final Button transactionsPaidDateTv;

  /**
   * The list itself has no binding expression here; only the progress bar follows the transactions
   * LiveData.
   */
  @NonNull
  public final RecyclerView transactionsRv;

  /**
   * The three bindable fields below back the getters; assign them through the setters, because
   * writing a field directly schedules no rebind.
   */
  @Bindable
  public String mEmptyDescription;

  @Bindable
  public String mTitle;

  @Bindable
  public TransactionsViewModel mVm;

  public FragmentTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ViewEmptyTransactionsBinding empty, ProgressBar progressPb,
      View transactionFilterIndicator, ImageView transactionsBannerImg,
      View transactionsBannerShadowView, Button transactionsDueDateTV,
      TextView transactionsIcsekkTv, Button transactionsIssuerTV, Button transactionsPaidDateTv,
      RecyclerView transactionsRv) {
    // The base class keeps the binding component, root and observed-field count; every view
    // argument is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.empty = empty;
    this.progressPb = progressPb;
    this.transactionFilterIndicator = transactionFilterIndicator;
    this.transactionsBannerImg = transactionsBannerImg;
    this.transactionsBannerShadowView = transactionsBannerShadowView;
    this.transactionsDueDateTV = transactionsDueDateTV;
    this.transactionsIcsekkTv = transactionsIcsekkTv;
    this.transactionsIssuerTV = transactionsIssuerTV;
    this.transactionsPaidDateTv = transactionsPaidDateTv;
    this.transactionsRv = transactionsRv;
  }

  /**
   * Abstract so the subclass can set this variable's own dirty bit before requesting a rebind.
   */
  public abstract void setEmptyDescription(@Nullable String emptyDescription);

  @Nullable
  public String getEmptyDescription() {
    return mEmptyDescription;
  }

  /**
   * The subclass shows this text in transactionsIcsekkTv.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The view model both feeds the progress bar and receives the sort-button taps.
   */
  public abstract void setVm(@Nullable TransactionsViewModel vm);

  @Nullable
  public TransactionsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes a null component to the two-argument form.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id passed is always fragment_transactions.
    return (FragmentTransactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transactions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller places the returned root.
    return (FragmentTransactionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transactions, null, false, component);
  }

  public static FragmentTransactionsBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The view must be the root of a fragment_transactions tree.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, which relies on the view's tree matching this
    // layout.
    return (FragmentTransactionsBinding)bind(component, view, R.layout.fragment_transactions);
  }
}
