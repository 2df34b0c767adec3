/*
 * Base type for the transaction row bound to the view_transaction_list_item layout: it keeps the
 * row's views in final fields, holds the two bound values (a divider flag and a Transaction) and
 * offers static factories. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id and casts the result to this type. The overloads
 * without a component pass null. Subclasses implement the two setters, which store into
 * mDividerNeeded and mTransaction, and the getters read those fields back.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.Transaction;

public abstract class ViewTransactionListItemBinding extends ViewDataBinding {
    /**
     * This constructor is used by the generated classes.
     *
     * @param _bindingComponent The binding component for this Binding class.
     * @param _root             The root view for this Binding.
     * @param _localFieldCount  The number of fields in this Binding that may be bound.
     */
    public ViewTransactionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView transactionAmountTv, TextView transactionCurrencyTv, TextView transactionDateTv, View transactionDivider, TextView transactionIssuerTv, ImageView transactionRightArrow) {
        // The six views arrive already resolved by the subclass; they are stored once here and
        // never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionAmountTv = transactionAmountTv;
        this.transactionCurrencyTv = transactionCurrencyTv;
        this.transactionDateTv = transactionDateTv;
        this.transactionDivider = transactionDivider;
        this.transactionIssuerTv = transactionIssuerTv;
        this.transactionRightArrow = transactionRightArrow;
    }

    public abstract void setDividerNeeded(Boolean DividerNeeded);

    public abstract void setTransaction(Transaction Transaction);

    @Deprecated
    public static ViewTransactionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewTransactionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_list_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewTransactionListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTransactionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_list_item, null, false, component);
    }

    public static ViewTransactionListItemBinding inflate(LayoutInflater inflater) {
        // Resolves to the two-argument overload with a null component, so the row is inflated
        // without a parent and is not attached.
        return inflate(inflater, null);
    }

    public static ViewTransactionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only fills in a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewTransactionListItemBinding bind(View view, Object component) {
        return (ViewTransactionListItemBinding) ViewDataBinding.bind(component, view, R.layout.view_transaction_list_item);
    }

    public static ViewTransactionListItemBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * Both bound values stay null until their setters are called, and the getters return that null
     * as it is.
     */
    public Boolean mDividerNeeded;
    public Transaction mTransaction;
    public final TextView transactionAmountTv;
    public final TextView transactionCurrencyTv;
    public final TextView transactionDateTv;
    public final View transactionDivider;
    public final TextView transactionIssuerTv;
    /**
     * Held for direct access only; unlike the other views it receives no bound value.
     */
    public final ImageView transactionRightArrow;

    public Boolean getDividerNeeded() {
        return mDividerNeeded;
    }

    public Transaction getTransaction() {
        return mTransaction;
    }
}
