/*
 * Declares the log-row layout's binding: four public text views for date-time, message, package
 * and tag, the LogCatLine variable in mLog, and static helpers that inflate or bind
 * R.layout.view_log_item. Inflate overloads funnel into ViewDataBinding.inflateInternal and bind
 * overloads into ViewDataBinding.bind, with the result cast to this type. The subclass implements
 * setLog and the text binding.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.ui.debug.LogCatLine;

public abstract class ViewLogItemBinding extends ViewDataBinding {
    public final TextView logDateTimeTv;
    public final TextView logMessageTv;
    public final TextView logPackageTv;
    public final TextView logTagTv;

    /**
     * Set it through setLog so the change is flagged and rebound; getLog returns it as stored.
     */
    public LogCatLine mLog;

    public ViewLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView logDateTimeTv
        , TextView logMessageTv
        , TextView logPackageTv
        , TextView logTagTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logDateTimeTv = logDateTimeTv;
        this.logMessageTv = logMessageTv;
        this.logPackageTv = logPackageTv;
        this.logTagTv = logTagTv;
    }

    public abstract void setLog(LogCatLine Log);

    public LogCatLine getLog() {
        return mLog;
    }

    public static ViewLogItemBinding inflate(LayoutInflater inflater) {
        // Passes a null component, which selects the deprecated two-argument overload.
        return inflate(inflater, null);
    }
    public static ViewLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on view_log_item resolving to a ViewLogItemBinding.
        return (ViewLogItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_log_item, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewLogItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewLogItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_log_item, null, false, component);
    }
    public static ViewLogItemBinding bind(View view) {
        // Forwards with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static ViewLogItemBinding bind(View view, Object component) {
        return (ViewLogItemBinding)bind(component, view, R.layout.view_log_item);
    }
}
