/*
 * Lets the user choose how to pay for one transaction and hands the choice back to the previous
 * screen. Koin builds the view model with the transaction id from the navigation arguments and the
 * footer labels. Inflation binds the view model, wires the clicks and observers, and onViewCreated
 * then loads the user, whose failures show a snackbar. Picking a method stores it in the view
 * model and reveals the continue section. Continue posts OnPaymentSelected with the checkbox state
 * and the current method, then navigates up; the footer button also navigates up through
 * backPressedLiveData.
 */
package hu.braderio.digicsekk.ui.settings.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.SimpleConfig
import hu.braderio.digicsekk.databinding.PaymentSelectionFragmentBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.OnPaymentSelected
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Status

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentSelectionFragment : Fragment() {

    private lateinit var bindings: PaymentSelectionFragmentBinding
    private val args: PaymentSelectionFragmentArgs by navArgs()
    /**
     * The transaction id and the footer labels go to the view model as runtime parameters, in the
     * order the constructor declares them.
     */
    private val viewModel by viewModel<PaymentSelectionViewModel> { parametersOf(
            args.transactionId,
            FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step)
    ) }

    private fun handleError(error: String?) {
        // The view model reports load failures as "FAIL_TO_LOAD_PAYMENT_INFO", which falls to the
        // else branch and shows error_unknown.
        val stringId = when(error) {
            "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
            else -> R.string.error_unknown
        }

        Snackbar.make(bindings.root, getString(stringId), Snackbar.LENGTH_SHORT).show()
    }

    private fun setupClicks() {
        // All three method buttons do the same two things: they store their method and swap the
        // button list for the continue section.
        bindings.paymentPayWithCard.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.PAY_WITH_CARD)
            showContinueSection()
        }

        bindings.paymentPayWithAccount.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT)
            showContinueSection()
        }

        bindings.paymentPayWithApp.setOnClickListener {
            viewModel.setPaymentMethod(PaymentMethod.PAY_WITH_SIMPLE_APP)
            showContinueSection()
        }

        bindings.paymentContinuePayProcess.setOnClickListener {
            // The checked state of the default selector travels in the event as isMethodSaved.
            val isMethodSaved = bindings.paymentMethodDefaultSelector.isChecked
            // The view model starts at NOT_SET, so this fallback only keeps the event's method
            // non-null.
            val method = viewModel.paymentMethodLiveData.value ?: PaymentMethod.NOT_SET

            Events.postEvent(OnPaymentSelected(isMethodSaved, method))

            findNavController().navigateUp()
        }
    }

    private fun setupObservables() {
        viewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            // Only ERROR results react here. Loading and success produce no snackbar.
            if (it.status == Status.ERROR) {
                handleError(it.message)
            }
        })

        // Any emitted value closes the screen, and the value itself is ignored.
        viewModel.backPressedLiveData.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })
    }

    private fun showContinueSection() {
        // GONE also takes the buttons out of the layout, so the pay container takes their place.
        bindings.paymentButtonsContainer.visibility = View.GONE
        bindings.paymentPayContainer.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        // The action bar is shown while this fragment is attached; the screen returned to keeps it.
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = DataBindingUtil.inflate(inflater, R.layout.payment_selection_fragment,
            container, false)

        bindings.viewModel = viewModel

        bindings.payWithSimpleAppEnabled = SimpleConfig.isSimpleAppPayEnabled()

        setupClicks()
        setupObservables()

        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch starts after the observers exist, and it runs again each time the view is
        // recreated.
        viewModel.fetchUserData()
    }
}
