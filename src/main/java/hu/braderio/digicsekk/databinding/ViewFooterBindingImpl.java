/*
 * Binds a FooterParams object to the footer layout: its title and buttonTitle integers become the
 * text of footerTitleTxt and clickListenerTxt, and clicks on clickListenerTxt call
 * footerButtonPressed on the params' listener. setParams stores the object, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2, which also attaches the click listener.
 * executeBindings reads and clears the bits under the lock, then refreshes the texts and the
 * listener as the bits require. The click path reads mParams when the click happens, so replacing
 * params redirects clicks without reattaching the listener.
 */
package hu.braderio.digicsekk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import hu.braderio.digicsekk.R;
import hu.braderio.digicsekk.generated.callback.OnClickListener;
import hu.braderio.digicsekk.models.FooterParams;
import hu.braderio.digicsekk.models.FooterParamsListener;

public class ViewFooterBindingImpl extends ViewFooterBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // waveImg has no binding expression and is looked up by its id into slot 3.
        sViewsWithIds.put(R.id.waveImg, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;

    public ViewFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: root (0), footerTitleTxt (1), clickListenerTxt (2) and waveImg
        // (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.clickListenerTxt.setTag(null);
        this.footerTitleTxt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Sets bit 0x2, so the first pass both fills the texts and attaches mCallback8.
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
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setParams((FooterParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParams(FooterParams Params) {
        this.mParams = Params;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        FooterParams params = mParams;
        java.lang.Integer paramsTitle = null;
        java.lang.Integer paramsButtonTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null params both Integers stay null, and safeUnbox turns each into 0.
                if (params != null) {
                    // read params.title
                    paramsTitle = params.getTitle();
                    // read params.buttonTitle
                    paramsButtonTitle = params.getButtonTitle();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(params.title)
                int androidxDatabindingViewDataBindingSafeUnboxParamsTitle = ViewDataBinding.safeUnbox(paramsTitle);
                // read androidx.databinding.ViewDataBinding.safeUnbox(params.buttonTitle)
                int androidxDatabindingViewDataBindingSafeUnboxParamsButtonTitle = ViewDataBinding.safeUnbox(paramsButtonTitle);

            if ((dirtyFlags & 0x3L) != 0) {
                // The int overload of TextView.setText is used, so both values are treated as
                // string resource ids rather than shown as numbers.
                this.clickListenerTxt.setText(androidxDatabindingViewDataBindingSafeUnboxParamsButtonTitle);
                this.footerTitleTxt.setText(androidxDatabindingViewDataBindingSafeUnboxParamsTitle);
            }
        }
        // Only the invalidateAll bit attaches the listener; a pass that follows only setParams
        // (flags 0x1) leaves the existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickListenerTxt.setOnClickListener(mCallback8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // params != null
        boolean paramsJavaLangObjectNull = false;
        // params
        FooterParams params = mParams;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        FooterParamsListener listener = null;



        // Null params or a null listener make the click do nothing.
        paramsJavaLangObjectNull = (params) != (null);
        if (paramsJavaLangObjectNull) {
            // Read at click time, so the listener of whichever params are current gets called.
            listener = params.getListener();

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.footerButtonPressed();
            }
        }
    }
}
