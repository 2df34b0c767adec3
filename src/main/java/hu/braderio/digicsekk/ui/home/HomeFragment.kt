/*
 * Hosts the home screen: a scan button that checks camera permission before opening the QR reader,
 * a bottom navigation bar wired to two nested navigation graphs, and info dialogs triggered by
 * view-model events. HomeViewModel drives the UI through LiveData. The on-board event navigates
 * directly, while the Braderio and Lua events open dialogs that navigate on "yes". The badge count
 * event updates both a badge inflated onto the first tab and the launcher icon count. The bottom
 * bar is set up once per view, either in onViewCreated on a fresh start or in onViewStateRestored
 * after recreation. addBadgeNumberView runs in onCreateView, so the badge view exists before the
 * badge observer in onViewCreated can fire.
 */
package hu.braderio.digicsekk.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentHomeBinding
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.setupWithNavController
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import me.leolin.shortcutbadger.ShortcutBadger
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home Fragment
 */
class HomeFragment : Fragment() {
    /**
     * Koin-provided view model whose LiveData events drive the navigation prompts and the badge
     * count.
     */
    private val viewModel: HomeViewModel by viewModel()
    private lateinit var binding: FragmentHomeBinding
    /**
     * Assigned by addBadgeNumberView during onCreateView; the badge observer registered in
     * onViewCreated depends on it already being initialized.
     */
    private lateinit var badgeNumberTv: TextView

    /**
     * Holds the controller of whichever nested graph is selected in the bottom bar; assigned only
     * by setupBottomNavigationBar.
     */
    private var currentNavController: LiveData<NavController>? = null

    /**
     * Non-null only while this dialog is showing; the show methods use it as a guard so repeated
     * events don't stack duplicate dialogs.
     */
    private var braderioNotificationDialog: DefaultDialog? = null
    private var phoneNotificationDialog: DefaultDialog? = null
    private var luaNotificationDialog: DefaultDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // Without camera permission, it asks for it and lets onRequestPermissionsResult continue
        // to the scanner on grant; with permission, it goes straight to the QR reader.
        binding.homeScanBt.setOnSingleClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE
                )
            } else {
                readQrCode()
            }
        }

        // The nav_temp menu item must not be selectable
        binding.bottomNav.menu.findItem(R.id.nav_temp).isEnabled = false

        addBadgeNumberView()

        requireActivity().setToolbarTitle(getString(R.string.screen_transactions))

        viewModel.showOnBoardNotificationEvent.observe(
            viewLifecycleOwner
        ) {
            showOnBoard()
        }

        viewModel.showBraderioNotificationEvent.observe(
            viewLifecycleOwner
        ) {
            showBraderioNotification()
        }

        viewModel.showLuaNotificationEvent.observe(
            viewLifecycleOwner
        ) {
            showLuaNotification()
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults.sum() == PackageManager.PERMISSION_GRANTED) {
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only
                    // when every requested permission was granted; a denied camera request gives
                    // -1 and nothing happens.
                    readQrCode()
                }
            }
            else -> {
                // Request codes this fragment didn't issue are passed on unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun readQrCode() {
        findNavController().navigateSafe(R.id.action_homeFragment_to_qrReaderFragment)
    }

    private fun showOnBoard() {
        findNavController().navigateSafe(R.id.action_homeFragment_to_onBoardFragment)
    }

    /**
     * Add "Transactions not paid" tab a badge view
     * to provide a way of displaying a message indicator.
     */
    private fun addBadgeNumberView() {
        // Assumes the bar's first child is its menu view and that view's first child is the
        // leftmost tab, which gets the badge; a different view structure would throw
        // ClassCastException here.
        val bottomNavigationView = binding.bottomNav.getChildAt(0) as BottomNavigationMenuView
        val bottomNavigationItemView = bottomNavigationView.getChildAt(0) as BottomNavigationItemView

        // With attachToRoot true, inflate returns the tab view itself rather than the badge, so
        // the badge TextView is then looked up inside it by id.
        val badge = LayoutInflater.from(requireContext())
            .inflate(R.layout.notification_badge, bottomNavigationItemView, true)
        badgeNumberTv = badge.findViewById(R.id.badge)
        // Stays hidden until the badge observer reports a non-zero count.
        badgeNumberTv.visibility = View.GONE
    }

    /**
     * Setup tab layout
     */
    private fun setupBottomNavigationBar() {
        // The non-null assertion holds because this runs only from onViewCreated or
        // onViewStateRestored, after the view exists.
        val bottomNavigationView: BottomNavigationView = view!!.findViewById(R.id.bottom_nav)
        val navGraphIds = listOf(
            R.navigation.nav_waiting_bills,
            R.navigation.nav_paid_bills
        )

        // Falls back to an empty Intent when the fragment has no host activity.
        val intent = activity?.intent ?: Intent()

        // Setup the bottom navigation view with a list of navigation graphs
        currentNavController = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = childFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )
    }


    private fun showBraderioNotification() {
        if (braderioNotificationDialog == null) {
            braderioNotificationDialog = DefaultDialog(requireContext())
                .addTitle(getString(R.string.info_text))
                .addDescription(getString(R.string.notification_braderio_text))
                .apply {
                    // Clearing the field on dismiss lets the next event build a fresh dialog; both
                    // buttons dismiss, so the reset runs whichever is pressed.
                    setOnDismissListener {
                        braderioNotificationDialog = null
                    }
                }

            braderioNotificationDialog?.addTextButton(getString(R.string.no_text)) {
                braderioNotificationDialog?.dismiss()
            }

            braderioNotificationDialog?.addTextButton(getString(R.string.yes_text)) {
                findNavController().navigateSafe(R.id.action_homeFragment_to_braderioLoginFragment)
                braderioNotificationDialog?.dismiss()
            }

            // Logged once per dialog instance, since events arriving while the dialog is open skip
            // this whole block.
            viewModel.logInfoPopupOpen("view_turn_on_braderio")
            braderioNotificationDialog?.show()
        }
    }

    private fun showLuaNotification() {
        // The same single-instance rule as the Braderio dialog applies here.
        if (luaNotificationDialog == null) {
            luaNotificationDialog = DefaultDialog(requireContext())
                .addTitle(getString(R.string.info_text))
                .addDescription(getString(R.string.notification_lua_text))
                .apply {
                    setOnDismissListener {
                        luaNotificationDialog = null
                    }
                }

            luaNotificationDialog?.addTextButton(getString(R.string.no_text)) {
                luaNotificationDialog?.dismiss()
            }

            luaNotificationDialog?.addTextButton(getString(R.string.yes_text)) {
                // Uses a generated Safe Args direction carrying a string argument instead of a raw
                // action id.
                val action = HomeFragmentDirections.actionHomeFragmentToLoyaltyCardFragment("")
                findNavController().navigateSafe(
                    action
                )
                luaNotificationDialog?.dismiss()
            }

            viewModel.logInfoPopupOpen("view_save_lua")
            luaNotificationDialog?.show()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        if (savedInstanceState != null) {
            // On recreation, the restored selected tab is already in place before the graphs are
            // attached, so the bar keeps the user's previous tab.
            setupBottomNavigationBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState == null) {
            // On a fresh start no state is restored, so setup happens here; on recreation
            // onViewStateRestored does it instead, giving exactly one setup per view.
            setupBottomNavigationBar()
        }

        // Non-zero counts update both the launcher icon badge and the tab badge, e.g. 3 shows "3"
        // on each; zero hides the tab badge and clears the launcher count.
        viewModel.updateBadgeNumberEvent.observe(viewLifecycleOwner, Observer { badgeNumber ->
            if (badgeNumber != 0) {
                ShortcutBadger.applyCount(requireContext(), badgeNumber)
                badgeNumberTv.visibility = View.VISIBLE
                badgeNumberTv.text = badgeNumber.toString()
            } else {
                badgeNumberTv.visibility = View.GONE
                ShortcutBadger.applyCount(requireContext(), 0)
            }
        })
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request among other
         * permission results.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 12333
    }
}
