/*
 * Full-screen base fragment that hides the action bar and grays the status bar while visible, and
 * can also hide the bottom menu by posting an event. The hide steps run in onAttach and onResume;
 * the restore steps run in onStop and onDetach. Running both pairs reapplies the full-screen look
 * when the fragment returns from the background. It restores normal chrome whenever the fragment
 * stops.
 */
package hu.braderio.digicsekk.ui

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.event.BottomMenuVisibilityChangedEvent
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.extensions.applyStatusBarColor
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType

open class FullScreenFragment : Fragment() {
    /**
     * Must be set before onAttach so the first hide event is posted; the same value decides
     * whether matching show events follow.
     */
    var bottomNavigationBarAffected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.hide()
        }

        // Visibility is changed through an event, so whoever receives it does the work.
        if (bottomNavigationBarAffected) {
            Events.postEvent(BottomMenuVisibilityChangedEvent(false))
        }
        applyStatusBarColor(this, ContextCompat.getColor(requireContext(), R.color.gray_7F7F7F))
    }

    /**
     * The fragment is stopped before it is detached, so these restore steps and the show event run
     * a second time here.
     */
    override fun onDetach() {
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.show()
        }

        if (bottomNavigationBarAffected) {
            Events.postEvent(BottomMenuVisibilityChangedEvent(true))
        }
        applyStatusBarColor(this, ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        super.onDetach()
    }

    /**
     * Reapplies the hidden chrome, because onStop restored it when the fragment left the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.hide()
        }

        if (bottomNavigationBarAffected) {
            Events.postEvent(BottomMenuVisibilityChangedEvent(false))
        }

        applyStatusBarColor(this, ContextCompat.getColor(requireContext(), R.color.gray_7F7F7F))
    }

    /**
     * Restores the chrome before another screen can appear on top.
     */
    override fun onStop() {
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.show()
        }

        if (bottomNavigationBarAffected) {
            Events.postEvent(BottomMenuVisibilityChangedEvent(true))
        }
        // Restores the primary dark color that onAttach and onResume replaced with gray.
        applyStatusBarColor(this, ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        super.onStop()
    }

    /**
     * Shows a warning dialog with the given message and a single OK button.
     */
    fun showMessage(msgRes: Int) {
        Dialogs.show(
            InfoDialog(requireContext(), InfoDialogType.WARNING)
                .addTitle(requireContext().getString(R.string.warning_text))
                .addDescription(getString(msgRes))
                .addButton(requireContext().getString(R.string.ok_text))
        )
    }

}
