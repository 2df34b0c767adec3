/*
 * Screen for choosing which address is saved as the user's simplePayEmail: the registered email or
 * a typed secondary one. onCreateView inflates the binding first, because every setup step reads
 * it. The two check boxes are kept exclusive through their listeners. Results come back from the
 * view model on userLiveData and backPressedLiveData.
 */
package hu.braderio.digicsekk.ui.profile.paymentEmail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentPaymentEmailsBinding
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentEmailsFragment : Fragment() {

    private lateinit var bindings: FragmentPaymentEmailsBinding

    /**
     * Koin hands these footer texts to the view model constructor as its FooterParams.
     */
    private val viewModel: PaymentEmailsViewModel by viewModel {
        parametersOf(
            FooterParams(
                title = R.string.footer_change_my_mind,
                buttonTitle = R.string.footer_back_step
            )
        )
    }

    private fun setupClicks() {
        bindings.saveButton.setOnClickListener {
            // When the secondary box is unchecked, the cached registered email is sent. That
            // includes the case where neither box is checked.
            val email = if (bindings.paymentEmailSecondaryEmailCb.isChecked) {
                bindings.paymentEmailSecondaryEmailEt.text.toString()
            } else {
                viewModel.requireUser()?.email
            }
            // The view model validates the address and skips the request if it is unchanged, so an
            // unchanged address causes no navigation.
            viewModel.savePrimaryEmailAddress(email)
            hideKeyboard()
        }
    }

    private fun setupCheckBoxes() {
        bindings.paymentEmailRegisteredEmailCb.setOnCheckedChangeListener { _, isChecked ->
            updateRegisteredEmailState(isChecked)
        }
        // Unchecking the registered box fires its own listener with false, which greys the
        // registered address.
        bindings.paymentEmailSecondaryEmailCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bindings.paymentEmailRegisteredEmailCb.isChecked = false
            }
        }
    }

    private fun setupObservables() {
        viewModel.userLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        bindings.user = resource.data
                        // A missing user counts as registered-primary. executePendingBindings
                        // applies bindings.user now rather than on the next frame.
                        updateRegisteredEmailState(resource.data?.isUserEmailIsPrimary() ?: true)
                        bindings.executePendingBindings()
                    }

                    // Validation and save failures also arrive here, because they share this
                    // LiveData. LOADING falls into the empty branch.
                    Status.ERROR -> handleError(resource.message)

                    else -> {
                    }
                }
            }
        )
        viewModel.backPressedLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The emitted value is ignored, so a footer press and a successful save lead to
                // the same navigation.
                findNavController().navigateUp()
            }
        )
    }

    /**
     * Clearing the secondary box does nothing further, because its listener ignores false, so the
     * two listeners do not loop. Example: true gives gray_595959, false gives gray_cccccc.
     */
    private fun updateRegisteredEmailState(isChecked: Boolean) {
        val colorId = if (isChecked) {
            bindings.paymentEmailSecondaryEmailCb.isChecked = false
            R.color.gray_595959
        } else {
            R.color.gray_cccccc
        }
        bindings.paymentEmailRegisteredEmailValueTv.setTextColor(ContextCompat.getColor(requireContext(), colorId))
    }

    override fun onAttach(context: Context) {
        // The action bar is shown while this fragment is attached; the screen returned to keeps it.
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_emails,
            container,
            false
        )
        bindings.viewModel = viewModel
        setupClicks()
        setupCheckBoxes()
        setupObservables()
        return bindings.root
    }

    private fun handleError(code: String?) {
        // Codes not listed here, such as OPERATION_FAILED from a failed save, show the generic
        // unknown-error text.
        val text = when (code) {
            "FAIL_TO_FETCH_USER" -> R.string.error_user_not_found_text
            "EMAIL_NOT_VALID" -> R.string.error_email_address_not_valid
            else -> R.string.error_unknown
        }.let {
            getString(it)
        }
        text?.let {
            Snackbar.make(bindings.root, it, Snackbar.LENGTH_SHORT).show()
        }
    }
}
