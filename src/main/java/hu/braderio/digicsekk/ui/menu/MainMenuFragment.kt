/*
 * Shows the main menu as a list whose items come from App.getMenuItems and whose clicks are
 * dispatched by item id string. The help, LUA, settings and top-up entries first ask the
 * change-screen owner holder for permission, and the Boolean it hands back to the
 * ChangePermissionListener decides whether navigate runs with the matching destination key. The
 * logout entry instead asks for confirmation in a dialog. Each resume posts events that select the
 * main menu tab and show the bottom menu. The binding is assigned in onCreateView, which must run
 * before setupMenu reads it in onViewCreated.
 */
package hu.braderio.digicsekk.ui.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import hu.braderio.digicsekk.App
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.AdapterItemClickListener
import hu.braderio.digicsekk.adapter.MenuAdapter
import hu.braderio.digicsekk.adapter.MenuItem
import hu.braderio.digicsekk.databinding.FragmentMainMenuBinding
import hu.braderio.digicsekk.event.BottomMenuVisibilityChangedEvent
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.LogoutEvent
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.navigate
import hu.braderio.digicsekk.extensions.requireChangeScreenOwnerHolder
import hu.braderio.digicsekk.ui.ChangePermissionListener
import hu.braderio.digicsekk.ui.FullScreenFragment
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType

class MainMenuFragment : FullScreenFragment() {
    private lateinit var bindings: FragmentMainMenuBinding
    /**
     * The adapter is created once with the fragment, so each new view gets the same adapter with
     * the list and click listener submitted again.
     */
    private var menuAdapter = MenuAdapter()

    override fun onAttach(context: Context) {
        // Called before super.onAttach, so the flag is already set when the FullScreenFragment
        // attach logic runs.
        setBottomNavigationBarAffected(false)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here because the fragment's container attaches the returned
        // root itself.
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_main_menu, container, false)
        return bindings.root
    }

    override fun onResume() {
        super.onResume()
        // Update currently selected tab
        Events.postEvent(UpdateTabSelectionEvent(selectedTabId = R.id.nav_main_menu))
        // Visibility is forced to true on every resume, whatever an earlier screen set.
        Events.postEvent(BottomMenuVisibilityChangedEvent(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
    }

    private fun setupMenu() {
        // Submit menu item list into adapter
        menuAdapter.submitList(App.getMenuItems(requireContext()))
        // Set listener
        menuAdapter.setItemClickedListener(object : AdapterItemClickListener<MenuItem> {
            // An id that matches no branch falls through the when without an else, so the click
            // does nothing.
            override fun onClick(item: MenuItem) {
                // Navigate
                when (item.id) {
                    "help-id" -> {
                        // If the holder is null the safe call skips the request and nothing
                        // happens; otherwise the listener's Boolean is passed on as
                        // navigateAllowed.
                        requireChangeScreenOwnerHolder(this@MainMenuFragment)?.requestNavigationChange(ChangePermissionListener { navigateToHelp(this@MainMenuFragment, it) })
                    }
                    "lua-id" -> {
                        requireChangeScreenOwnerHolder(this@MainMenuFragment)?.requestNavigationChange(ChangePermissionListener { navigateToLua(this@MainMenuFragment, it) })
                    }
                    "settings-id" -> {
                        requireChangeScreenOwnerHolder(this@MainMenuFragment)?.requestNavigationChange(ChangePermissionListener { navigateToSettings(this@MainMenuFragment, it) })
                    }
                    "top-up-id" -> {
                        requireChangeScreenOwnerHolder(this@MainMenuFragment)?.requestNavigationChange(ChangePermissionListener {navigateToTopUp(this@MainMenuFragment, it)})
                    }
                    "logout-id" -> {
                        // Only the yes button posts LogoutEvent. The cancel text button is given
                        // no action, so pressing it just closes the dialog.
                        val dialog = InfoDialog(requireContext(), InfoDialogType.NONE)
                            .addTitle(getString(R.string.menu_logout_item))
                            .addDescription(getString(R.string.logout_dialog_description_text))
                            .addButton(getString(R.string.yes_text)) { Events.postEvent(LogoutEvent()) }
                            .addTextButton(getString(R.string.cancel_text))
                        Dialogs.show(dialog, "logoutDialog")
                    }
                }
            }
        })

        // Setup recycler view
        bindings.navMenuContainer.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = menuAdapter
        }
    }

    /**
     * Each navigateTo helper navigates only when navigateAllowed is true. requireActivity throws
     * IllegalStateException if the fragment is no longer attached when permission arrives.
     */
    private fun navigateToHelp(fragment: MainMenuFragment, navigateAllowed: Boolean) {
        if (navigateAllowed) {
            navigate(fragment.requireActivity(), "HELP")
        }
    }

    private fun navigateToTopUp(fragment: MainMenuFragment, navigateAllowed: Boolean) {
        if (navigateAllowed) {
            navigate(fragment.requireActivity(), "TOP_UP")
        }
    }

    private fun navigateToLua(fragment: MainMenuFragment, navigateAllowed: Boolean) {
        if (navigateAllowed) {
            navigate(fragment.requireActivity(), "LUA")
        }
    }

    private fun navigateToSettings(fragment: MainMenuFragment, navigateAllowed: Boolean) {
        if (navigateAllowed) {
            navigate(fragment.requireActivity(), "SETTINGS")
        }
    }
}
