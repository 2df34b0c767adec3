/*
 * Shows the loyalty card screen: a data-bound layout takes its state from the view model, and the
 * fragment observes card data and card-removal results. Errors from both streams go through
 * handleError, which maps a message code to a string resource, may update the layout's available
 * flag, and shows a warning dialog. A success banner may appear when the view is created; a
 * main-thread handler hides it after a delay, and onDestroyView cancels that pending hide.
 */
package hu.braderio.digicsekk.ui.lua.program

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentLoyaltyProgramBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.navigate
import hu.braderio.digicsekk.extensions.popBackStackFromCurrentDestination
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyProgramFragment : Fragment() {
    private lateinit var bindings: FragmentLoyaltyProgramBinding
    private val viewModel: LoyaltyProgramViewModel by viewModel()
    private val hideBannerHandler = Handler(Looper.getMainLooper())
    /**
     * Clears the preference through saveAuthLuaSuccess before hiding the banner. It touches
     * bindings, so it must not run once the view is gone.
     */
    private val hideBannerRunnable = Runnable {
        PrefManager.instance.saveAuthLuaSuccess(false)
        bindings.successAuthorizationContainer.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Drops a pending hide before the view is released, so the runnable never runs against a
        // binding whose view was destroyed within the 5000 ms window.
        hideBannerHandler.removeCallbacks(hideBannerRunnable)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_program, container, false)
        // Lets LiveData read by the layout through vm update it only while the view lifecycle is
        // active.
        bindings.lifecycleOwner = viewLifecycleOwner
        bindings.vm = viewModel
        // Starts as true so the layout shows the card state before any result arrives; only
        // handleError sets it to false.
        bindings.available = true
        return bindings.root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setToolbarTitle(getString(R.string.screen_lua_program))
        // Posted on every resume, not only on creation, so the loyalty tab is reselected when the
        // user comes back to this screen.
        Events.postEvent(UpdateTabSelectionEvent(R.id.nav_lua))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are attached, so the banner state comes from the stored
        // preference as the view appears.
        showAuthSuccessContainer()

        viewModel.cardLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    bindings.card = resource.data as LuaCardInfo?
                    bindings.available = true
                    bindings.executePendingBindings()
                }
                Status.ERROR -> {
                    // An error resource may still carry card data. The binding is updated only
                    // when it is non-null, so otherwise the card already shown stays.
                    val cardInfo = resource.data as LuaCardInfo?
                    if (cardInfo != null) {
                        bindings.card = cardInfo
                        bindings.executePendingBindings()
                    }
                    handleError(resource.message)
                }
                // ignore else
                else -> {}
            }
        }

        viewModel.removeCardLiveEvent.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val dialog = InfoDialog(requireContext(), InfoDialogType.SUCCESS)
                        .addTitle(getString(R.string.info_text))
                        .addDescription(getString(R.string.loyalty_card_removed_description))
                        .addButton(getString(R.string.ok_text)) {
                            findNavController().popBackStackFromCurrentDestination(true)
                            requireActivity().navigate("LUA")
                        }
                    // Not cancelable, so the user can only leave through the button. The button
                    // pops the back stack including this destination and then navigates by the
                    // "LUA" key.
                    dialog.setCancelable(false)
                    Dialogs.show(dialog, "RemoveLuaSuccessDialog")
                }
                Status.ERROR -> {
                    handleError(resource.message)
                }
                // ignore else
                else -> {}
            }
        }

        bindings.luaShowCardInFullSizeBt.setOnSingleClickListener {
            // With no card number from the view model the click does nothing.
            viewModel.getCardNumber()?.let { cardNumber ->
                findNavController().navigate(
                    LoyaltyProgramFragmentDirections.actionLoyaltyProgramFragmentToLoyaltyCardFullscreenFragment(
                        cardNumber
                    )
                )
            }
        }

        bindings.luaHistoryOfPointsBt.setOnSingleClickListener {
            findNavController().navigate(
                LoyaltyProgramFragmentDirections
                    .actionLoyaltyProgramFragmentToLoyaltyPointsHistoryFragment()
            )
        }

        bindings.luaActualDiscountsBt.setOnSingleClickListener {
            findNavController().navigate(
                LoyaltyProgramFragmentDirections.actionLoyaltyProgramFragmentToDiscountsFragment()
            )
        }

        bindings.luaRemoveTv.setOnSingleClickListener {
            val dialog = InfoDialog(requireContext(), InfoDialogType.WARNING)
                .addTitle(getString(R.string.loyalty_card_remove_button))
                .addDescription(getString(R.string.loyalty_card_remove_description))
                .addWarningButton(getString(R.string.loyalty_card_remove_button)) {
                    // The result comes back through the removeCardLiveEvent observer above, which
                    // shows the success dialog or handles the error.
                    viewModel.removeCard()
                }
                .addTextButton(getString(R.string.cancel_text))
            Dialogs.show(dialog, "ConfirmRemoveLuaCardDialog")
        }
    }

    private fun showAuthSuccessContainer() {
        bindings.successAuthorizationContainer.visibility = View.GONE
        // The banner is forced to GONE first, so it is visible only while this preference is set.
        // A recreated view posts the hide again, and onDestroyView has already removed the earlier
        // one.
        if (PrefManager.instance.luaCardSuccess) {
            bindings.successAuthorizationContainer.visibility = View.VISIBLE
            // Hide the success banner again after 5 seconds
            hideBannerHandler.postDelayed(hideBannerRunnable, 5000L)
        }
    }

    private fun handleError(message: String?) {
        // Codes are matched as exact strings. Null or any other value falls to the generic
        // message; for example, a null message gives error_operation_failed.
        val msgRes = when (message) {
            "NO_INTERNET_CONNECTION" -> {
                R.string.error_no_internet_connection
            }
            "LUA_CARD_NOT_AVAILABLE" -> {
                // If a card number is known, the card stays available and the user is told only
                // that the update failed. Without one, available becomes false and the layout
                // shows the unavailable state. Bindings are executed before the dialog opens.
                val res = if (viewModel.getCardNumber() != null) {
                    bindings.available = true
                    R.string.error_cant_update_lua_card_data
                } else {
                    bindings.available = false
                    R.string.error_lua_card_is_not_available
                }
                bindings.executePendingBindings()
                res
            }
            else -> R.string.error_operation_failed
        }
        showMessage(msgRes)
    }

    private fun showMessage(msgRes: Int) {
        // Shown without a tag, unlike the removal dialogs, and the OK button has no action beyond
        // closing.
        val dialog = InfoDialog(requireContext(), InfoDialogType.WARNING)
            .addTitle(requireContext().getString(R.string.warning_text))
            .addDescription(getString(msgRes))
            .addButton(requireContext().getString(R.string.ok_text))
        Dialogs.show(dialog)
    }

}
