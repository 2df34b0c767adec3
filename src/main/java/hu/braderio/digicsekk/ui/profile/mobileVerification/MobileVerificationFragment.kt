/*
 * Runs the mobile verification code screen. It binds the layout to a Koin-provided
 * MobileVerificationViewModel, opens an explanatory dialog once the view exists, and reacts to the
 * view model's LiveData. On verificationSentLiveData, loading hides the keyboard, errors become an
 * inline field error or a snackbar, and success opens a dialog whose dismissal pops the back
 * stack. A value on backPressedLiveData also pops the back stack. Each dialog lives in a nullable
 * field that is cleared on dismiss, so at most one of each kind is open at a time.
 */
package hu.braderio.digicsekk.ui.profile.mobileVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.MobileVerificationFragmentBinding
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.utils.VerificationWatcher

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MobileVerificationFragment : Fragment() {

    /**
     * The FooterParams hold the two footer label string resources. The view model registers itself
     * as their listener, which is how a footer button press reaches backPressedLiveData.
     */
    private val viewModel: MobileVerificationViewModel by viewModel {
        parametersOf(FooterParams(
            R.string.footer_change_my_mind,
            R.string.footer_back_step
        ))
    }

    private lateinit var binding: MobileVerificationFragmentBinding

    private var descriptionDialog: DefaultDialog? = null
    private var successDialog: DefaultDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<MobileVerificationFragmentBinding>(
            inflater, R.layout.mobile_verification_fragment, container, false
        ).apply {
            // Handing the view model to the binding lets the layout's binding expressions
            // reference it directly.
            this.viewModel = this@MobileVerificationFragment.viewModel
        }

        binding.codeValueEt.addTextChangedListener(VerificationWatcher("######"))

        return binding.root
    }

    override fun onDestroyView() {
        removeObserver()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(requireActivity())

        // The description dialog opens on every view creation unless one is still open, because
        // showDescriptionDialog checks its field before building another.
        showDescriptionDialog()
        initObservers()
    }

    private fun handleError(errorMessage: String?) {
        // Clearing first removes any earlier inline error, and only FIELD_EMPTY sets a new one.
        // Every other code goes to a snackbar: MNUM_VALIDATION_CODE_INVALID maps to the
        // code-not-valid text, and an unlisted code such as OPERATION_FAILED maps to the generic
        // failure text.
        binding.codeInputLayout.error = null

        if (errorMessage == "FIELD_EMPTY") {
            binding.codeInputLayout.error = getString(R.string.error_empty_field)
        } else {
            val errorStringRes = when (errorMessage) {
                "NO_INTERNET_CONNECTION",
                -> R.string.error_no_internet_connection
                "CODE_NOT_VALID",
                "MNUM_VALIDATION_CODE_INVALID",
                -> R.string.error_code_not_valid
                else -> R.string.error_operation_failed
            }
            Snackbar.make(binding.root, errorStringRes, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun initObservers() {
        viewModel.verificationSentLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        showSuccessDialog()
                    }
                    Status.ERROR -> {
                        handleError(it.message)
                    }
                    Status.LOADING -> {
                        // LOADING is emitted at the start of every send attempt, so the keyboard
                        // closes before validation or the request runs.
                        hideKeyboard(requireActivity())
                    }
                }
            }
        })

        viewModel.backPressedLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                findNavController().popBackStack()
            }
        })
    }

    private fun removeObserver() {
        viewModel.verificationSentLiveData.removeObservers(requireActivity())
        viewModel.backPressedLiveData.removeObservers(requireActivity())
    }


    private fun showDescriptionDialog() {
        if(descriptionDialog == null) {
            descriptionDialog = DefaultDialog(requireContext())
                .addDescription(getString(R.string.mobile_verification_description_text))
                .addTextButton(getString(R.string.ok_text)) {
                    descriptionDialog?.dismiss()
                }
                .apply {
                    setOnDismissListener {
                        descriptionDialog = null
                    }
                }

            descriptionDialog?.show()
        }
    }

    private fun showSuccessDialog() {
        if(successDialog == null) {
            successDialog = DefaultDialog(requireContext())
                .addDescription(getString(R.string.mobile_verification_success_text))
                .addTextButton(getString(R.string.ok_text)) {
                    successDialog?.dismiss()
                }
                .apply {
                    setOnDismissListener {
                        successDialog = null
                        // Popping inside the dismiss listener means the screen is left however the
                        // dialog closes, not only through the OK button.
                        findNavController().popBackStack()
                    }
                }

            successDialog?.show()
        }
    }

}
