package hu.braderio.digicsekk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hu.braderio.digicsekk.ui.views.LuaCardView;

/**
 * Base type for the full-screen loyalty card layout, which has no variables. It is not in
 * DataBinderMapperImpl, since no screen of the running program shows it.
 */
public abstract class FragmentLoyaltyCardFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loyaltyCardContainer;

    @NonNull
    public final LuaCardView loyaltyCardImageIv;

    @NonNull
    public final Button luaCardCloseBt;

    protected FragmentLoyaltyCardFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout loyaltyCardContainer, LuaCardView loyaltyCardImageIv, Button luaCardCloseBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loyaltyCardContainer = loyaltyCardContainer;
        this.loyaltyCardImageIv = loyaltyCardImageIv;
        this.luaCardCloseBt = luaCardCloseBt;
    }
}
