/*
 * Copies four String fields of a LogCatLine into the row's four text views. setLog stores the line
 * in mLog, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and, if either bit is set, reads the
 * line and writes all four texts together. A null line passes null to all four views, so no text
 * from an earlier line remains.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.ui.debug.LogCatLine;

public class ViewLogItemBindingImpl extends ViewLogItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all five slots come from mapBindings' own mapping of the
        // layout.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public ViewLogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as date-time 3, message 4, package 2 and tag 1; reordering these arguments
        // would swap texts between views.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.logDateTimeTv.setTag(null);
        this.logMessageTv.setTag(null);
        this.logPackageTv.setTag(null);
        this.logTagTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the texts even before setLog is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 8 is accepted; other ids return false.
        if (8 == variableId) {
            setLog((LogCatLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLog(LogCatLine Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and clear happen under the lock; a setLog call during the pass adds a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogCatLine log = mLog;
        java.lang.String logDateTimeText = null;
        java.lang.String logMessage = null;
        java.lang.String logPckg = null;
        java.lang.String logTag = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The four getters run only for a non-null line; otherwise every text stays null.
                if (log != null) {
                    // read log.tag
                    logTag = log.getTag();
                    // read log.pckg
                    logPckg = log.getPckg();
                    // read log.message
                    logMessage = log.getMessage();
                    // read log.dateTimeText
                    logDateTimeText = log.getDateTimeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same line leaves the views alone.
            TextViewBindingAdapter.setText(this.logDateTimeTv, logDateTimeText);
            TextViewBindingAdapter.setText(this.logMessageTv, logMessage);
            TextViewBindingAdapter.setText(this.logPackageTv, logPckg);
            TextViewBindingAdapter.setText(this.logTagTv, logTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
