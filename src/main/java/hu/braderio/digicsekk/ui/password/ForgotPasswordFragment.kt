/*
 * Runs the forgot-password screen and turns the view model's results into a success dialog, a
 * field error or a snackbar. Koin builds ForgotPasswordViewModel with footer settings and the
 * email passed in the navigation arguments. The fragment watches two LiveData streams from it:
 * operation results and footer login presses. Closing the success dialog and pressing the footer
 * button both navigate back up. Errors arrive as string tags, which handleError maps to string
 * resources.
 */
package hu.braderio.digicsekk.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentForgotPasswordBinding
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPasswordFragment : Fragment() {

    private lateinit var binding: FragmentForgotPasswordBinding
    private var successDialog: DefaultDialog? = null

    private val args: ForgotPasswordFragmentArgs by navArgs()

    /**
     * The parameters match the constructor order after the service, footer params then
     * originalEmail. The view model is created lazily on first access, when the navigation
     * arguments can already be read.
     */
    private val fpViewModel by viewModel<ForgotPasswordViewModel> {
        parametersOf(
            FooterParams(
                title = R.string.footer_already_registered,
                buttonTitle = R.string.login_text
            ),
            args.originalEmail
        )
    }

    private fun clearError() {
        binding.fpEmailInputLayoutTIL.error = null
    }

    /**
     * A null or unrecognised tag leaves the email field without an error. No internet connection
     * shows a snackbar instead of a field error.
     */
    private fun handleError(tag: String?) {
        tag ?: return
        val messageRes = when (tag) {
            "EMAIL_FORGOTTENPASSWORD_ALREADYSENT" -> R.string.error_email_already_sent
            "OPERATION_FAILED" -> R.string.error_operation_failed
            "EMAIL_NOT_FOUND" -> R.string.error_email_address_not_found
            "EMAIL_NOT_VALID" -> R.string.error_email_address_not_valid
            "NO_INTERNET_CONNECTION" -> {
                Snackbar.make(binding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT).show()
                return
            }
            else -> return
        }
        binding.fpEmailInputLayoutTIL.error = getString(messageRes)
    }

    /**
     * The null check keeps a second dialog from stacking up if SUCCESS is delivered again, for
     * example when LiveData replays its latest value to a new observer.
     */
    private fun showSuccessDialog() {
        if (successDialog == null) {
            successDialog = DefaultDialog(requireContext())
                .addTitle(getString(R.string.screen_forgot_password))
                .addDescription(
                    Util.formHtml(
                        getString(
                            R.string.forgot_password_sent_success_description,
                            binding.fpEmailEt.text.toString()
                        )
                    )
                )
                .addTextButton(getString(R.string.okay_text)) {
                    successDialog?.dismiss()
                }
                .apply {
                    // Because the dialog can't be cancelled, only the OK button dismisses it.
                    // Dismissing clears the reference so a later success can show a new dialog,
                    // then leaves the screen.
                    setCancelable(false)
                    setOnDismissListener {
                        successDialog = null
                        findNavController().navigateUp()
                    }
                }
            successDialog?.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which reads it and assigns its variables.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fpViewModel.logScreenOpen(requireActivity())

        // Without a lifecycle owner, the layout's data-binding expressions would not follow
        // LiveData changes on vm.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = fpViewModel
        fpViewModel.operationLiveData.observe(viewLifecycleOwner, Observer {
            // Errors are cleared on every emission, including LOADING, so an old message
            // disappears as soon as a new attempt starts.
            clearError()
            when (it?.status) {
                Status.SUCCESS -> showSuccessDialog()
                Status.ERROR -> handleError(it.message)
                else -> {}
            }
        })
        // A footer button press reaches this observer through the view model, and the fragment
        // returns to the previous screen.
        fpViewModel.loginLiveData.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })
    }
}
