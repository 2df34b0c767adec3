/*
 * Declares typed references to the four views of the view_transaction_header_item layout and five
 * bindable values: three nullable Boolean switches, a SortingField and a SortingOrder. Callers set
 * the values through abstract setters that subclasses implement, and read them back through
 * getters that return the stored fields. Static factories inflate this layout or attach to a view
 * already made from it, and each one ends in a ViewDataBinding call keyed by this layout id, whose
 * result is cast back to this type.
 */
package hu.braderio.digicsekk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.models.SortingField;
import hu.braderio.digicsekk.models.SortingOrder;

/**
 * Subclasses receive the located views through the constructor and must implement the five
 * setters.
 */
public abstract class ViewTransactionHeaderItemBinding extends ViewDataBinding {

    /**
     * Image view for the expand and collapse control of the header.
     */
    public final ImageView headerExpandCollapseBt;

    /**
     * Container for sorting by date; it is exposed so callers can attach listeners or change it
     * directly.
     */
    public final LinearLayout headerSortByDateContainerLl;

    public final LinearLayout headerSortByTextContainerLl;

    public final TextView headerTitleTv;

    /**
     * The Boolean fields are boxed, so each of them is null until its setter is called, and any
     * subclass that reads them has to handle null.
     */
    public Boolean mIsExpanded;

    public Boolean mOpenCloseEnabled;

    public Boolean mSortEnabled;

    /**
     * Current sort field, null until setSortingField is called.
     */
    public SortingField mSortingField;

    /**
     * Current sort order, null until setSortingOrder is called.
     */
    public SortingOrder mSortingOrder;

    /**
     * All four views are passed in already located, so the fields can be final; _localFieldCount
     * is forwarded unchanged.
     */
    public ViewTransactionHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView headerExpandCollapseBt, LinearLayout headerSortByDateContainerLl,
                                            LinearLayout headerSortByTextContainerLl, TextView headerTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerExpandCollapseBt = headerExpandCollapseBt;
        this.headerSortByDateContainerLl = headerSortByDateContainerLl;
        this.headerSortByTextContainerLl = headerSortByTextContainerLl;
        this.headerTitleTv = headerTitleTv;
    }

    /**
     * Declared abstract so that an implementation can record the change and refresh the views,
     * which assigning the field alone would not do.
     */
    public abstract void setIsExpanded(Boolean isExpanded);

    public Boolean getIsExpanded() {
        return mIsExpanded;
    }

    public abstract void setOpenCloseEnabled(Boolean openCloseEnabled);

    public Boolean getOpenCloseEnabled() {
        return mOpenCloseEnabled;
    }

    public abstract void setSortEnabled(Boolean sortEnabled);

    public Boolean getSortEnabled() {
        return mSortEnabled;
    }

    /**
     * Sort field and sort order have separate setters, so each call updates only one of the two
     * values.
     */
    public abstract void setSortingField(SortingField sortingField);

    public SortingField getSortingField() {
        return mSortingField;
    }

    public abstract void setSortingOrder(SortingOrder sortingOrder);

    public SortingOrder getSortingOrder() {
        return mSortingOrder;
    }

    public static ViewTransactionHeaderItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload with a null component, so nothing is attached and
        // there is no parent.
        return inflate(inflater, null);
    }

    public static ViewTransactionHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Keeps the caller's root and attachToRoot and fixes only the component to null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewTransactionHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the library builds the binding class registered for this layout
        // id.
        return (ViewTransactionHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_header_item, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewTransactionHeaderItemBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewTransactionHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_header_item, null, false, component);
    }

    public static ViewTransactionHeaderItemBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The view must have been inflated from this layout, since the lookup uses this layout id.
        return bind(view, null);
    }

    @Deprecated
    public static ViewTransactionHeaderItemBinding bind(View view, Object component) {
        return (ViewTransactionHeaderItemBinding)bind(component, view, R.layout.view_transaction_header_item);
    }
}
