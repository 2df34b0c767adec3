/*
 * Onboarding page that builds its body text in code so that a small help icon can be drawn inline.
 * The layout is inflated through data binding, and the text of on_board_screen_text_4 is split on
 * a marker and rejoined around an image span before being set on contentTextTv.
 */
package hu.braderio.digicsekk.ui.onboard

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentFourthObBinding

class OBFourthFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentFourthObBinding>(
        inflater, R.layout.fragment_fourth_ob, container, false
    ).apply {

        val sb = SpannableStringBuilder()
        // the literal "[?]" marker is replaced by the help icon
        val splittedString = getString(R.string.on_board_screen_text_4).split("[?]")
        // Only the part before the first marker and the part after the last marker are kept. For
        // example, "Tap [?] here" gives "Tap " and " here".
        sb.append(splittedString.first())
            .append(
                " ",
                ImageSpan(requireContext(), R.drawable.ic_help_small_green),
                0
            )
            .append(splittedString.last())

        contentTextTv.text = sb

    }.root

    companion object {
        fun newInstance() = OBFourthFragment()
    }
}
