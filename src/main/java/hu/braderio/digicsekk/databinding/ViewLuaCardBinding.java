/*
 * Holds direct references to the seven child views of the view_lua_card layout, found by id, plus
 * its ConstraintLayout root. inflate creates the layout and passes it to bind. bind looks up each
 * child in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. This type keeps no variables and schedules no updates, so callers set the views
 * themselves.
 */
package hu.braderio.digicsekk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hu.braderio.digicsekk.R;

public final class ViewLuaCardBinding {
    @NonNull
    public final ImageView cardBackgroundImageIv;
    @NonNull
    public final ImageView cardBarcodeIv;
    @NonNull
    public final ImageView cardBarcodePlaceholder;
    @NonNull
    public final TextView cardBarcodeTextTv;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final View cardNotAvailableShutter;
    @NonNull
    public final TextView cardNotAvailableTextTv;
    @NonNull
    private final ConstraintLayout rootView;

    private ViewLuaCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBackgroundImageIv, @NonNull ImageView cardBarcodeIv, @NonNull ImageView cardBarcodePlaceholder, @NonNull TextView cardBarcodeTextTv, @NonNull CardView cardContainer, @NonNull View cardNotAvailableShutter, @NonNull TextView cardNotAvailableTextTv) {
        this.rootView = rootView;
        this.cardBackgroundImageIv = cardBackgroundImageIv;
        this.cardBarcodeIv = cardBarcodeIv;
        this.cardBarcodePlaceholder = cardBarcodePlaceholder;
        this.cardBarcodeTextTv = cardBarcodeTextTv;
        this.cardContainer = cardContainer;
        this.cardNotAvailableShutter = cardNotAvailableShutter;
        this.cardNotAvailableTextTv = cardNotAvailableTextTv;
    }

    @NonNull
    public static ViewLuaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLuaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the parent, not the layout root, when it attaches, so the view is
        // inflated unattached and added by hand; attachToParent true then requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.view_lua_card, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        // Binding runs after any attach, so a missing child still throws even though the view is
        // already in the parent.
        return ViewLuaCardBinding.bind(view);
    }

    @NonNull
    public static ViewLuaCardBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so when a lookup returns null the nesting falls
        // through to the throw with that id. For example, if card_background_imageIv and
        // card_barcodeIv are found but card_barcode_placeholder is not, the message names
        // card_barcode_placeholder.
        int id = R.id.card_background_imageIv;
        ImageView cardBackgroundImageIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_background_imageIv);
        if(cardBackgroundImageIv != null) {
            id = R.id.card_barcodeIv;
            ImageView cardBarcodeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_barcodeIv);
            if(cardBarcodeIv != null) {
                id = R.id.card_barcode_placeholder;
                ImageView cardBarcodePlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_barcode_placeholder);
                if(cardBarcodePlaceholder != null) {
                    id = R.id.card_barcode_textTv;
                    TextView cardBarcodeTextTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_barcode_textTv);
                    if(cardBarcodeTextTv != null) {
                        id = R.id.card_container;
                        CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_container);
                        if(cardContainer != null) {
                            id = R.id.card_not_available_shutter;
                            // No cast is made here, so a view of any type with this id is
                            // accepted.
                            View cardNotAvailableShutter = ViewBindings.findChildViewById(rootView, R.id.card_not_available_shutter);
                            if(cardNotAvailableShutter != null) {
                                id = R.id.card_not_available_textTv;
                                TextView cardNotAvailableTextTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_not_available_textTv);
                                if(cardNotAvailableTextTv != null) {
                                    // The root itself must be a ConstraintLayout; otherwise this
                                    // cast throws ClassCastException after every child was found.
                                    return new ViewLuaCardBinding(((ConstraintLayout)rootView), cardBackgroundImageIv, cardBarcodeIv, cardBarcodePlaceholder, cardBarcodeTextTv, cardContainer, cardNotAvailableShutter, cardNotAvailableTextTv);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, typed as a plain View.
        return this.getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
