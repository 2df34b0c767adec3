/*
 * Binds three plain string variables to the custom input layout and observes no fields. error
 * drives the error text, its visibility, the input field's background tint and the top hint
 * colour. hint sets the top hint, and sample sets the input field's hint. Dirty bits are 0x1 for
 * sample, 0x2 for hint, 0x4 for error and 0x8 for invalidation. Bits 0x10 to 0x80 are set only on
 * the local copy inside executeBindings.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewCustomEdittextBindingImpl extends ViewCustomEdittextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The prefix and bottom margin views are found by id only (slots 4 and 5) and are never
        // bound.
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.prefix_textTv, 4);
        sViewsWithIds.put(hu.braderio.digicsekk.R.id.input_bottom_margin, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    public ViewCustomEdittextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCustomEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because all three variables are plain strings. onFieldChange therefore
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // view tags
        this.errorHintTextTv.setTag(null);
        this.inputFieldEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topHintTextTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variable ids: 13 is sample, 7 is hint, 6 is error. Any other id returns false.
        if (13 == variableId) {
            setSample((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setError(java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSample(java.lang.String Sample) {
        this.mSample = Sample;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        java.lang.String sample = mSample;
        java.lang.String hint = mHint;
        java.lang.String aErrorBoolean = mError;
        boolean aErrorBooleanJavaLangObjectNull = false;
        int colorTintErrorToGray = 0;
        android.content.res.ColorStateList aErrorBooleanInputFieldEtAndroidContentContextTintTintListNullErrorTintTintListNull = null;

        // Any non-null error counts as the error state, including an empty string.
        aErrorBooleanJavaLangObjectNull = (aErrorBoolean) != (null);
        // 0xc is error (0x4) and invalidation (0x8). Hint or sample changes leave the colours
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            if(aErrorBooleanJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // error state switches both the field tint and the hint colour
            aErrorBooleanInputFieldEtAndroidContentContextTintTintListNullErrorTintTintListNull = androidx.appcompat.content.res.AppCompatResources.getColorStateList(inputFieldEt.getContext(), aErrorBooleanJavaLangObjectNull ? hu.braderio.digicsekk.R.color.selector_tinted_error_color_edittext : hu.braderio.digicsekk.R.color.selector_tinted_color_edittext);
            colorTintErrorToGray = ViewDataBinding.getColorFromResource(topHintTextTv, aErrorBooleanJavaLangObjectNull ? hu.braderio.digicsekk.R.color.colorError : hu.braderio.digicsekk.R.color.gray_aeaeae);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.errorHintTextTv, aErrorBoolean);
            hu.braderio.digicsekk.extensions.ExtensionsKt.visibility(this.errorHintTextTv, aErrorBooleanJavaLangObjectNull);
            this.topHintTextTv.setHintTextColor(colorTintErrorToGray);
            // View.setBackgroundTintList exists from API 21. On older builds the field's tint is
            // not changed here.
            if (getBuildSdkInt() >= 21) {
                this.inputFieldEt.setBackgroundTintList(aErrorBooleanInputFieldEtAndroidContentContextTintTintListNullErrorTintTintListNull);
            }
        }
        // 0x9 is sample (0x1) and invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            this.inputFieldEt.setHint(sample);
        }
        // 0xa is hint (0x2) and invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.topHintTextTv.setHint(hint);
        }
    }
}
