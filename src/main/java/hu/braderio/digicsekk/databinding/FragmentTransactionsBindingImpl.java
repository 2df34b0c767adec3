/*
 * Applies the transactions screen's variables to its views and routes taps on the three sort
 * buttons back to the view model. Each setter, or a change in an observed field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the mask, then runs only
 * the branches whose masks meet it: reading vm.transactionsLiveData for the progress bar, passing
 * emptyDescription to the included empty-state binding, setting the title, and attaching click
 * listeners on a full pass. The included binding is invalidated, checked, given the lifecycle
 * owner and executed along with this one. Taps arrive in _internalCallbackOnClick tagged with each
 * listener's source id.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.generated.callback.OnClickListener;
import hu.braderio.digicsekk.models.Resource;
import hu.braderio.digicsekk.models.Transaction;
import hu.braderio.digicsekk.ui.transactions.list.TransactionsViewModel;

import java.util.List;

public class FragmentTransactionsBindingImpl extends FragmentTransactionsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots; the root at slot 0 includes view_empty_transactions, whose binding
        // lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_transactions"},
            new int[] {6},
            new int[] {R.layout.view_empty_transactions});
        // Views that no expression touches are found by id and placed in slots 7 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactions_banner_img, 7);
        sViewsWithIds.put(R.id.transactions_banner_shadowView, 8);
        sViewsWithIds.put(R.id.transaction_filter_indicator, 9);
        sViewsWithIds.put(R.id.transactions_Rv, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Each listener carries a source id, 1, 2 or 3, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public FragmentTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the transactions LiveData in slot 0 and the included empty binding
        // in slot 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (hu.braderio.digicsekk.databinding.ViewEmptyTransactionsBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.constraintLayout.setTag(null);
        // Makes this binding the container of the included empty-state binding.
        setContainedBinding(this.empty);
        this.progressPb.setTag(null);
        this.transactionsDueDateTV.setTag(null);
        this.transactionsIcsekkTv.setTag(null);
        this.transactionsIssuerTV.setTag(null);
        this.transactionsPaidDateTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of masks 0x25, 0x30 and 0x28 and is the only bit tested for the
                // listeners, so click listeners are attached only on a full invalidate.
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included binding, so the next pass rebinds it as well.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 20 is vm, 16 is title and 5 is emptyDescription; any other id returns
        // false.
        if (20 == variableId) {
            setVm((TransactionsViewModel) variable);
        }
        else if (16 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setEmptyDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TransactionsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is only in mask 0x25, so a new view model re-reads the transactions LiveData and
            // updates the progress bar, nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x8 is only in mask 0x28, so a new title touches just transactionsIcsekkTv.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setEmptyDescription(@Nullable String EmptyDescription) {
        this.mEmptyDescription = EmptyDescription;
        synchronized(this) {
            // 0x10 is only in mask 0x30, so a new description reaches only the included empty
            // binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the transactions LiveData registered in executeBindings, and slot 1 is
                // the included binding.
                return onChangeVmTransactionsLiveData((androidx.lifecycle.MediatorLiveData<Resource<List<Transaction>>>) object, fieldId);
            case 1 :
                return onChangeEmpty((hu.braderio.digicsekk.databinding.ViewEmptyTransactionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTransactionsLiveData(androidx.lifecycle.MediatorLiveData<Resource<List<Transaction>>> VmTransactionsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(hu.braderio.digicsekk.databinding.ViewEmptyTransactionsBinding Empty, int fieldId) {
        // Sets 0x2, which none of the masks in executeBindings contains, so the pass it triggers
        // changes this binding's views only through executeBindingsOn(empty).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData that the included layout observes follows the same
        // lifecycle.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionsViewModel vm = mVm;
        Resource<List<Transaction>> vmTransactionsLiveDataValue = null;
        // Reads the fields once so that every branch of this pass sees the same values.
        java.lang.String title = mTitle;
        java.lang.String emptyDescription = mEmptyDescription;
        androidx.lifecycle.MediatorLiveData<Resource<List<Transaction>>> vmTransactionsLiveData = null;

        // Example: setTitle alone sets 0x8, and 0x8 & 0x25 is 0, so this LiveData is neither
        // re-read nor re-registered; only the 0x28 branch runs.
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.transactionsLiveData
                    vmTransactionsLiveData = vm.getTransactionsLiveData();
                }
                // With a null vm this registers null and drops the earlier observation.
                updateLiveDataRegistration(0, vmTransactionsLiveData);


                if (vmTransactionsLiveData != null) {
                    // read vm.transactionsLiveData.value
                    vmTransactionsLiveDataValue = vmTransactionsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null description is passed through to the included binding as is.
                this.empty.setDescription(emptyDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // Passes the LiveData object, not its value, to the visibility extension.
                ExtensionsKt.updateVisibility(this.progressPb, vmTransactionsLiveData);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The due-date button gets source id 2, the issuer button 1 and the paid-date button
            // 3, matching the switch below.
            this.transactionsDueDateTV.setOnClickListener(mCallback11);
            this.transactionsIssuerTV.setOnClickListener(mCallback10);
            this.transactionsPaidDateTv.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.transactionsIcsekkTv, title);
        }
        // Runs on every pass, after this binding's own views, so the included layout's pending
        // changes are applied in the same pass.
        executeBindingsOn(empty);
    }
    /**
     * Reads mVm at tap time, so the view model current at that moment gets the call; with no view
     * model set, or an unknown source id, a tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        TransactionsViewModel vm = mVm;



        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Issuer button, source id 1.
                    vm.loadTransaction(hu.braderio.digicsekk.models.SortingField.ISSUER_NAME);
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Due-date button, source id 2.
                    vm.loadTransaction(hu.braderio.digicsekk.models.SortingField.DUE_DATE);
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Paid-date button, source id 3.
                    vm.loadTransaction(hu.braderio.digicsekk.models.SortingField.PAID_DATE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.transactionsLiveData
        flag 1 (0x2L): empty
        flag 2 (0x4L): vm
        flag 3 (0x8L): title
        flag 4 (0x10L): emptyDescription
        flag 5 (0x20L): null
    flag mapping end*/
}
