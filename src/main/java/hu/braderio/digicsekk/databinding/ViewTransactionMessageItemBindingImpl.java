/*
 * Passes the current message string to the MessageView through the setupWithMessage extension.
 * setMessage stores the text, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the mask under the object lock and calls setupWithMessage
 * whenever either bit is set, so the message view is set up once after construction, even if no
 * message has been set.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.extensions.ExtensionsKt;
import hu.braderio.digicsekk.ui.views.MessageView;

public class ViewTransactionMessageItemBindingImpl extends ViewTransactionMessageItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; both slots come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ViewTransactionMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 2 slots: the root in slot 0 and the MessageView in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewTransactionMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (MessageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tags of the mapped views, after which setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.messageContainerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending message bit, but 0x2 alone still passes the 0x3
                // test, so the next rebind reads the current message anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable accepted, and it is routed to setMessage; other ids return
        // false.
        if (17 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The lock matches the one executeBindings takes, so setting the bit cannot interleave
            // with the read and reset of the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means that a setMessage arriving during the
            // update sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;

        // Either bit triggers the call; for example, after construction the mask is 0x2, and 0x2 &
        // 0x3 = 2, so setupWithMessage runs and receives null if no message has been set.
        if ((dirtyFlags & 0x3L) != 0) {

                    ExtensionsKt.setupWithMessage(this.messageContainerView, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
