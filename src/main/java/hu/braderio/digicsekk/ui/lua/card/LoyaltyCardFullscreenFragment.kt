/*
 * Shows a card number full screen through the image view's setContent, with a close button that
 * navigates back. After the first layout pass it shifts the image vertically by an offset computed
 * from the container width and the screen width. Waiting for layout means the offset uses measured
 * sizes rather than the zero width a view has before it is laid out.
 */
package hu.braderio.digicsekk.ui.lua.card

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentLoyaltyCardFullscreenBinding
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.ui.views.PreviewOrientation

class LoyaltyCardFullscreenFragment : Fragment() {

    private lateinit var bindings: FragmentLoyaltyCardFullscreenBinding
    val args: LoyaltyCardFullscreenFragmentArgs by navArgs()
    private var previewOrientation = PreviewOrientation.VERTICAL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching to the container, because the returned root is what the
        // fragment adds.
        bindings = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_loyalty_card_fullscreen,
            container,
            false
        )

        bindings.loyaltyCardImageIv.setContent(args.cardNumber)
        bindings.luaCardCloseBt.setOnSingleClickListener {findNavController().navigateUp()}
        requireActivity().windowManager

        bindings.loyaltyCardContainer.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Removed first so the offset is applied once, not again on every later
                    // layout.
                    bindings.loyaltyCardContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // For example, a container 2000 px wide on a 1080 px screen gives 1000 - 540 =
                    // 460. The 20dp dimension in pixels is then added to that, and the sum becomes
                    // translationY.
                    val centeringOffset = (bindings.loyaltyCardContainer.width/2) - Resources.getSystem().displayMetrics.widthPixels/2
                    bindings.loyaltyCardImageIv.translationY = (centeringOffset.toFloat() + resources.getDimensionPixelSize(R.dimen.dimen_20dp))
                }
            })

        return bindings.root
    }
}
