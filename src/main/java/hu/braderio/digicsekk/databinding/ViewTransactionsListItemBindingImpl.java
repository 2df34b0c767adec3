/*
 * Fills one row of the transactions list: the amount with currency, the due date, a status-based
 * date and the issuer name come from the bound Transaction, and the divider's visibility comes
 * from the bound Boolean. Setters store the value, set a dirty bit under the object's lock, report
 * the property change and request a rebind. executeBindings copies and clears the bits, then
 * updates only the views whose inputs changed. Bit 0x1 is the divider flag, 0x2 the transaction
 * and 0x4 a full rebind, which the constructor requests.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.models.Transaction;

public class ViewTransactionsListItemBindingImpl extends ViewTransactionsListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow carries no bound value, so it is looked up by id and placed in slot 6.
        sViewsWithIds.put(R.id.transaction_right_arrow, 6);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ViewTransactionsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root layout at 0, the bound views at 1 to 5 and the arrow at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTransactionsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: amount 2, date 4, divider 5, invoice date 3,
        // issuer 1 and arrow 6. The amount slot differs from the one in the
        // view_transaction_list_item binding, so the mapping cannot be copied across.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transactionAmountTv.setTag(null);
        this.transactionDateTv.setTag(null);
        this.transactionDivider.setTag(null);
        this.transactionInvoiceDateTv.setTag(null);
        this.transactionIssuerTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the generated id of "dividerNeeded", 17 of "transaction"
        if (4 == variableId) {
            setDividerNeeded((Boolean) variable);
        }
        else if (17 == variableId) {
            setTransaction((Transaction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDividerNeeded(Boolean DividerNeeded) {
        this.mDividerNeeded = DividerNeeded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTransaction(Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String transactionInvoiceDateTvGetDateWithFormatBasedOnStatusTransactionGetContext = null;
        // The fields are read once, after clearing, so a setter that runs during this pass leaves
        // a new bit and its own rebind request for a later pass.
        Boolean dividerNeeded = mDividerNeeded;
        String transactionAmountTvAmountWithCurrencyTransaction = null;
        String transactionDateTvGetDueDateWithFormatTransactionGetContext = null;
        String transactionIssuerTvIssuerNameTransaction = null;
        Transaction transaction = mTransaction;

        // 0x6 matches a transaction change or a full rebind, so a divider-only change (0x1) skips
        // these reads. Both dates need the root view's Context. With a null transaction all four
        // strings remain null and the labels receive null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (transaction != null) {
                    // read transaction.getDateWithFormatBasedOnStatus(getRoot().getContext())
                    transactionInvoiceDateTvGetDateWithFormatBasedOnStatusTransactionGetContext = transaction.getDateWithFormatBasedOnStatus(getRoot().getContext());
                    // read transaction.getDueDateWithFormat(getRoot().getContext())
                    transactionDateTvGetDueDateWithFormatTransactionGetContext = transaction.getDueDateWithFormat(getRoot().getContext());
                    // read transaction.getAmountWithCurrency()
                    transactionAmountTvAmountWithCurrencyTransaction = transaction.getAmountWithCurrency();
                    // read transaction.getIssuerName()
                    transactionIssuerTvIssuerNameTransaction = transaction.getIssuerName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    TextViewBindingAdapter.setText(this.transactionAmountTv, transactionAmountTvAmountWithCurrencyTransaction);
                    // transactionDateTv receives the due date and transactionInvoiceDateTv the
                    // status-based date.
                    TextViewBindingAdapter.setText(this.transactionDateTv, transactionDateTvGetDueDateWithFormatTransactionGetContext);
                    TextViewBindingAdapter.setText(this.transactionInvoiceDateTv, transactionInvoiceDateTvGetDateWithFormatBasedOnStatusTransactionGetContext);
                    TextViewBindingAdapter.setText(this.transactionIssuerTv, transactionIssuerTvIssuerNameTransaction);
        }
        // 0x5 matches a divider change or a full rebind. For example, the first pass after
        // construction has 0x4, and 0x4 & 0x5 is 0x4, so the divider is set even if
        // setDividerNeeded was never called and dividerNeeded is null.
        if ((dirtyFlags & 0x5L) != 0) {
                    ExtensionsKt.visibility(this.transactionDivider, dividerNeeded);
        }
    }
}
