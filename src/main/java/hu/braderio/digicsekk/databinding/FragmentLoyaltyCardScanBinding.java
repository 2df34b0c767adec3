/*
 * Holds the views of the loyalty-card scan layout: a FrameLayout root with a flash-toggle image
 * and a ZXing scanner view. inflate never lets the inflater attach the view; it adds the view
 * itself when asked. bind then looks up both children by id and throws if either is absent.
 */
package hu.braderio.digicsekk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.braderio.digicsekk.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds the views of R.layout.fragment_loyalty_card_scan, each looked up once by id.
 */
public final class FragmentLoyaltyCardScanBinding {
    @NonNull
    public final ImageView qrFlashToggle;
    @NonNull
    public final ZXingScannerView qrScannerView;
    @NonNull
    private final FrameLayout rootView;

    private FragmentLoyaltyCardScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView qrFlashToggle, @NonNull ZXingScannerView qrScannerView) {
        this.rootView = rootView;
        this.qrFlashToggle = qrFlashToggle;
        this.qrScannerView = qrScannerView;
    }

    @NonNull
    public static FragmentLoyaltyCardScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent; it is added to the parent afterwards.
        View view = inflater.inflate(R.layout.fragment_loyalty_card_scan, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return FragmentLoyaltyCardScanBinding.bind(view);
    }

    @NonNull
    public static FragmentLoyaltyCardScanBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the exception reports the first one missing. For
        // example, if the toggle is found but no scanner view, it names qr_scanner_view.
        int id = R.id.qr_flash_toggle;
        ImageView qrFlashToggle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.qr_flash_toggle);
        if(qrFlashToggle != null) {
            id = R.id.qr_scanner_view;
            ZXingScannerView qrScannerView = (ZXingScannerView) ViewBindings.findChildViewById(rootView, R.id.qr_scanner_view);
            if(qrScannerView != null) {
                // The root must be a FrameLayout, or this cast throws.
                return new FragmentLoyaltyCardScanBinding(((FrameLayout)rootView), qrFlashToggle, qrScannerView);
            }
        }

        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
