/*
 * Base fragment that sends both system back presses and toolbar back-icon taps to the activity's
 * ChangeScreenOwnerHolder, and navigates up only when the holder approves. On attach it posts a
 * tab-selection reset and installs the back icon; on detach it clears the icon. The toolbar and
 * the holder come from extension helpers on the activity.
 */
package hu.braderio.digicsekk.ui

import android.content.Context

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.requireChangeScreenOwnerHolder
import hu.braderio.digicsekk.extensions.toolbar
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType

open class BaseFragment : Fragment() {
    /**
     * Subclasses must set this to false before onAttach runs, since setupToolbarBackNavigation
     * reads it during attach.
     */
    internal var backNavigationEnabled = true

    fun hideBackNavigation() {
        requireActivity().toolbar?.navigationIcon = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Events.postEvent(UpdateTabSelectionEvent(null))
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When no holder is found, the enabled callback still consumes the press, so
                // nothing happens.
                requireChangeScreenOwnerHolder()?.requestNavigationChange {
                    handleNavigationResult(it)
                }
            }
        })
        setupToolbarBackNavigation()
    }

    // Navigates up only when the change owner allowed leaving the screen
    private fun handleNavigationResult(result: Boolean) {
        if (result) {
            findNavController().navigateUp()
        }
    }

    override fun onDetach() {
        // Clears the icon so the next screen does not inherit this fragment's back arrow.
        requireActivity().toolbar?.navigationIcon = null
        super.onDetach()
    }

    /**
     * Open so subclasses can replace the icon setup; it is called from onAttach.
     */
    open fun setupToolbarBackNavigation() {
        if (!backNavigationEnabled) {
            return
        }

        requireActivity().toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_back_navigation)
            it.setNavigationOnClickListener {
                handleToolbarClick()
            }
        }
    }

    private fun handleToolbarClick() {
        requireChangeScreenOwnerHolder()?.requestNavigationChange {
            handleNavigationResult(it)
        }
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
