/*
 * Base type for the row bound to the view_transactions_list_item layout, with amount, date,
 * invoice-date and issuer labels, a divider and a right arrow. It keeps those views in final
 * fields and holds the two bound values, a divider flag and a Transaction. Its static factories
 * pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type. Subclasses implement the two setters, which store into mDividerNeeded and
 * mTransaction, and the getters read those fields back.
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

public abstract class ViewTransactionsListItemBinding extends ViewDataBinding {
    /**
     * This constructor is used by the generated classes.
     *
     * @param _bindingComponent The binding component for this Binding class.
     * @param _root             The root view for this Binding.
     * @param _localFieldCount  The number of fields in this Binding that may be bound.
     */
    public ViewTransactionsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView transactionAmountTv, TextView transactionDateTv, View transactionDivider, TextView transactionInvoiceDateTv, TextView transactionIssuerTv, ImageView transactionRightArrow) {
        // The views are resolved by the subclass before this runs; they are stored once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionAmountTv = transactionAmountTv;
        this.transactionDateTv = transactionDateTv;
        this.transactionDivider = transactionDivider;
        this.transactionInvoiceDateTv = transactionInvoiceDateTv;
        this.transactionIssuerTv = transactionIssuerTv;
        this.transactionRightArrow = transactionRightArrow;
    }

    public abstract void setDividerNeeded(Boolean DividerNeeded);

    public abstract void setTransaction(Transaction Transaction);

    @Deprecated
    public static ViewTransactionsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewTransactionsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transactions_list_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewTransactionsListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTransactionsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transactions_list_item, null, false, component);
    }

    public static ViewTransactionsListItemBinding inflate(LayoutInflater inflater) {
        // Resolves to the two-argument overload with a null component, so the row is inflated with
        // no parent and is not attached.
        return inflate(inflater, null);
    }

    public static ViewTransactionsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewTransactionsListItemBinding bind(View view, Object component) {
        return (ViewTransactionsListItemBinding) ViewDataBinding.bind(component, view, R.layout.view_transactions_list_item);
    }

    public static ViewTransactionsListItemBinding bind(View view) {
        // Delegates with a null component; the view is bound against this layout's id.
        return bind(view, null);
    }

    /**
     * Both values stay null until their setters run, and the getters return them as they are.
     */
    public Boolean mDividerNeeded;
    public Transaction mTransaction;
    public final TextView transactionAmountTv;
    public final TextView transactionDateTv;
    public final View transactionDivider;
    public final TextView transactionInvoiceDateTv;
    public final TextView transactionIssuerTv;
    /**
     * Kept for direct access; the binding pushes no value into it.
     */
    public final ImageView transactionRightArrow;

    public Boolean getDividerNeeded() {
        return mDividerNeeded;
    }

    public Transaction getTransaction() {
        return mTransaction;
    }
}
