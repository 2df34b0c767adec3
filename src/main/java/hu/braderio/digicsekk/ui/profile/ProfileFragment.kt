/*
 * Shows the user's profile as a list of rows with a delete-account menu action, backed by a
 * ProfileViewModel shared with the activity. onViewCreated wires the observers, attaches the
 * adapter, then asks the view model for the user details. Each user result reports any error and
 * invalidates the options menu, so onCreateOptionsMenu adds the delete item only after a
 * successful load. Row clicks and the delete item check connectivity first, then navigate or open
 * one of three dialogs. Each dialog is kept in a nullable field that blocks a second copy and is
 * cleared by its dismiss listener.
 */
package hu.braderio.digicsekk.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.ProfileAdapter
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.ProfileFragmentBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.utils.Util

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : Fragment() {

    private lateinit var binding: ProfileFragmentBinding
    /**
     * sharedViewModel scopes the view model to the hosting activity, so its user and delete
     * results outlive this fragment and are delivered again when it returns; the footer strings
     * are passed as construction parameters.
     */
    private val viewModel: ProfileViewModel by sharedViewModel {
        parametersOf(FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step))
    }

    private var braderioBeforeDeleteDialog: DefaultDialog? = null
    private var deleteDialog: DefaultDialog? = null
    private var deleteSuccessDialog: DefaultDialog? = null

    private val adapter = ProfileAdapter()

    /**
     * SESSION_EXPIRED becomes an app-wide event instead of a message. Any other code, including
     * null, shows a short snackbar, and only NO_INTERNET_CONNECTION gets its own text.
     */
    private fun handleErrorCodes(code: String?) {
        if (code == "SESSION_EXPIRED") {
            Events.postEvent(InvalidRefreshTokenEvent())
        } else {
            val errorMessage = when (code) {
                "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
                else -> R.string.error_unknown
            }

            Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun initObservers() {
        // Set here, before onViewCreated attaches the adapter to the RecyclerView.
        adapter.itemClickedListener = object: AdapterItemClickListener<Row> {
            override fun onItemClicked(item: Row) {
                if (!Util.isInternetConnectionAvailable()) {
                    handleErrorCodes("NO_INTERNET_CONNECTION")
                    return
                }
                // The loyalty card and mobile number branches build a Directions action with
                // arguments and fall through to the navigate call at the end. The other known ids
                // navigate by plain id and return, and unknown ids do nothing.
                val action = when (item.id) {
                    ProfileViewModel.ProfileIds.LOYALTY_CARD.name -> {
                        // The view model lives as long as the activity, so state from an earlier
                        // visit would still be held; it is reset before the screen opens.
                        viewModel.clearLoyaltyCardLiveData()
                        // If the user has not loaded or has no card number, an empty string is
                        // passed.
                        val loyaltyCardNumber = viewModel.userLiveData.value?.data?.postLoyaltyCardNumber ?: ""
                        ProfileFragmentDirections.actionProfileFragmentToLoyaltyCardFragment(loyaltyCardNumber)
                    }

                    ProfileViewModel.ProfileIds.MOBILE_NUMBER.name -> {
                        viewModel.clearMobileVerificationLiveData()
                        val mobileNumber = viewModel.userLiveData.value?.data?.mobileNumber ?: ""
                        ProfileFragmentDirections.actionProfileFragmentToAddPhoneNumberFragment(mobileNumber, R.id.profileFragment)
                    }

                    ProfileViewModel.ProfileIds.CHANGE_PASSWORD.name -> {
                        findNavController().navigateSafe(R.id.action_profileFragment_to_modifyPasswordFragment)
                        return
                    }

                    ProfileViewModel.ProfileIds.PAYMENT_EMAIL.name -> {
                        findNavController().navigateSafe(R.id.action_profileFragment_to_paymentEmailsFragment)
                        return
                    }

                    ProfileViewModel.ProfileIds.BILLINGS.name -> {
                        findNavController().navigateSafe(R.id.action_profileFragment_to_billingsFragment)
                        return
                    }

                    else -> return
                }
                findNavController().navigateSafe(action)
            }

        }
        // Observing with viewLifecycleOwner drops the observers in onDestroyView, so a recreated
        // view does not stack duplicates.
        viewModel.deleteUserOperationLiveData.observe(viewLifecycleOwner, Observer {
            // Loading and any other status are ignored.
            when (it.status) {
                Status.SUCCESS -> {
                    showDeleteSuccessDialog()
                }

                Status.ERROR -> handleErrorCodes(it.message)
                else -> {}
            }

        })
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.ERROR) handleErrorCodes(it.message)
            // Runs on every emission, so the delete item appears after a SUCCESS and disappears
            // after any other status.
            requireActivity().invalidateOptionsMenu()
        })
    }

    private fun showDeleteSuccessDialog() {
        // A repeated SUCCESS delivery, such as the shared LiveData replaying to a new observer,
        // keeps the open dialog instead of adding another.
        if (deleteSuccessDialog != null) return
        deleteSuccessDialog = DefaultDialog(requireContext())
            .addTitle(getString(R.string.app_name))
            .addDescription(getString(R.string.profile_delete_success_message))
            .addTextButton(getString(R.string.ok_text)) {
                deleteSuccessDialog?.dismiss()
            }
            .apply {
                setOnCancelListener {
                    deleteSuccessDialog = null
                }
                // The OK button reaches this listener through dismiss. popBackStack with inclusive
                // false leaves loginFragment on top.
                setOnDismissListener {
                    deleteSuccessDialog = null
                    // The account is gone, so go back to the login screen
                    activity?.let { componentActivity ->
                        Navigation.findNavController(componentActivity, R.id.nav_host_fragment)
                            .popBackStack(R.id.loginFragment, false)
                    }
                }
            }

        deleteSuccessDialog?.show()
    }

    private fun showDeleteUserConfirmation() {
        if (deleteDialog != null) return
        deleteDialog = DefaultDialog(requireContext())
            .addTitle(getString(R.string.profile_delete_dialog_title))
            .addDescription(getString(R.string.profile_delete_dialog_description))
            .addTextButton(getString(R.string.no_text)) {
                deleteDialog?.dismiss()
                deleteDialog = null
            }
            .addTextButton(getString(R.string.yes_text)) {
                // Only the request starts here; its result comes back through
                // deleteUserOperationLiveData and the observer above.
                viewModel.deleteUser()
                deleteDialog?.dismiss()
                deleteDialog = null
            }
            .apply {
                setOnCancelListener {
                    deleteDialog = null
                }
                setOnDismissListener {
                    deleteDialog = null
                }
            }


        deleteDialog?.show()
    }

    private fun showBraderioBeforeDelete() {
        if (braderioBeforeDeleteDialog != null) return
        // Has only an OK button that dismisses, so nothing is deleted from this dialog.
        braderioBeforeDeleteDialog = DefaultDialog(requireContext())
            .addTitle(getString(R.string.braderio_dialog_title))
            .addDescription(getString(R.string.profile_braderio_dialog_before_delete))
            .addTextButton(getString(R.string.okay_text)) {
                braderioBeforeDeleteDialog?.dismiss()
            }
            .apply {
                // Only the dismiss listener clears the field here.
                setOnDismissListener {
                    braderioBeforeDeleteDialog = null
                }
            }

        braderioBeforeDeleteDialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        // Setting the owner lets LiveData bound in the layout through vm update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        requireActivity().setToolbarTitle(getString(R.string.app_name))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity())
        // With the options menu enabled, invalidating asks for a rebuild. Until the user loads
        // with SUCCESS, onCreateOptionsMenu adds no items.
        setHasOptionsMenu(true)
        requireActivity().invalidateOptionsMenu()
        initObservers()
        binding.profileRv.adapter = adapter
        // The details are requested each time the view is created, for example when coming back
        // from a pushed screen.
        viewModel.getUserDetail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_delete) {
            if (!Util.isInternetConnectionAvailable()) {
                handleErrorCodes("NO_INTERNET_CONNECTION")
            } else {
                // When this returns true, only the informational dialog opens. When it returns
                // false, the yes/no confirmation that can call deleteUser opens.
                if (viewModel.isDeleteEnabled()) {
                    showBraderioBeforeDelete()
                } else {
                    showDeleteUserConfirmation()
                }

            }
            // The event is consumed whether a dialog opened or only the snackbar was shown.
            return true

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A null value (nothing loaded yet), LOADING or ERROR leaves the menu without the delete
        // item.
        if (viewModel.userLiveData.value?.status == Status.SUCCESS) {
            inflater.inflate(R.menu.profile_menu, menu)
        }
    }
}
