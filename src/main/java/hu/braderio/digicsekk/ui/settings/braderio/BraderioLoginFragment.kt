/*
 * Shows a username and password form, checks both fields locally, passes valid input to
 * BraderioLoginViewModel.toggleBraderio and reacts to the Resource published on
 * braderioToggleLiveData. The save button is disabled while the status is LOADING and enabled
 * again on SUCCESS or ERROR. SUCCESS and the footer back button both navigate up. The view model
 * gets FooterParams and becomes its listener, so a footer press reaches backPressedLiveData. The
 * action bar is hidden while the fragment is attached and shown again on detach.
 */
package hu.braderio.digicsekk.ui.settings.braderio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentBraderioLoginBinding
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BraderioLoginFragment : Fragment() {

    private lateinit var binding: FragmentBraderioLoginBinding
    /**
     * These FooterParams become the view model's footerParams constructor argument, and their
     * title and button text are string resource ids.
     */
    private val viewModel: BraderioLoginViewModel by viewModel {
        parametersOf(
            FooterParams(
                title = R.string.footer_change_my_mind,
                buttonTitle = R.string.footer_back_step
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here and then read by the click listener, the observers and
        // onDetach, so none of them may run before onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_braderio_login, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Both error labels are cleared first, so an error from an earlier tap goes away once that
        // field is filled.
        binding.saveButton.setOnSingleClickListener {
            binding.braderioUsernameInputLayoutTIL.error = null
            binding.braderioPasswordInputLayoutTIL.error = null
            hideKeyboard()

            // Only the first failing check shows an error. With both fields empty, only the
            // username error appears, and the password is checked on a later tap. The text is not
            // trimmed, so a single space passes the check.
            when {
                binding.braderioUsernameEt.text.isNullOrEmpty() -> {
                    binding.braderioUsernameInputLayoutTIL.error = requireContext().getString(R.string.error_username_not_empty)
                }
                binding.braderioPasswordEt.text.isNullOrEmpty() -> {
                    binding.braderioPasswordInputLayoutTIL.error = requireContext().getString(R.string.error_empty_password)
                }
                else -> {
                    viewModel.toggleBraderio(
                        userName = binding.braderioUsernameEt.text.toString(),
                        password = binding.braderioPasswordEt.text.toString()
                    )
                }
            }
        }

        return binding.root
    }

    override fun onDetach() {
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        // Empties the password field when the fragment leaves its activity.
        binding.braderioPasswordEt.setText("")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity())

        // The observer is tied to viewLifecycleOwner, so it stops with the view. A null result has
        // a null status and falls to the else branch.
        viewModel.braderioToggleLiveData.observe(viewLifecycleOwner, { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    binding.saveButton.isEnabled = true
                    findNavController().navigateUp()
                }

                Status.ERROR -> {
                    binding.saveButton.isEnabled = true
                    // Maps the view model's error code to a message. Codes not listed here, such
                    // as OPERATION_FAILED or other server messages, show the unknown-error text.
                    val errorMsg = when (result.message) {
                        "SERVICE_DISABLED" -> R.string.error_service_is_disabled
                        "BRADERIO_TOGGLE_UNSUCCESS" -> R.string.error_braderio_toggle_text
                        "NO_INTERNET_CONNECTION" -> R.string.error_no_internet_connection
                        else -> R.string.error_unknown
                    }

                    Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_SHORT).show()
                }

                // Disabling the button during LOADING stops a second tap from starting another
                // request until SUCCESS or ERROR arrives.
                Status.LOADING -> binding.saveButton.isEnabled = false
                else -> Unit
            }
        })

        viewModel.backPressedLiveData.observe(viewLifecycleOwner, {
            findNavController().navigateUp()
        })
    }
}
