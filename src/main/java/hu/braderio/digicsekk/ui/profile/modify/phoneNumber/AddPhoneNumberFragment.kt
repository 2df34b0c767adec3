/*
 * Shows a phone-number entry screen and reacts to the submission states its view model publishes
 * as Resource values. The view is inflated with data binding, the view model is attached to the
 * layout, and the input is prefilled from the navigation arguments. Observers are registered only
 * once the view exists. A success moves on to mobile verification, an error becomes a field error
 * or a snackbar, and loading hides the keyboard. The footer's back signal navigates up.
 */
package hu.braderio.digicsekk.ui.profile.modify.phoneNumber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.AddPhoneNumberFragmentBinding
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddPhoneNumberFragment : Fragment() {
    /**
     * Footer labels are passed to the view model as Koin parameters, and the view model registers
     * itself as the listener of that FooterParams instance.
     */
    private val viewModel: AddPhoneNumberViewModel by viewModel { parametersOf(FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step)) }
    private val args: AddPhoneNumberFragmentArgs by navArgs()
    private lateinit var binding: AddPhoneNumberFragmentBinding

    private fun handleError(errorMessage: String?) {
        // Clears any earlier field error first, so a later snackbar-only error does not leave a
        // stale message on the input. Only "FIELD_EMPTY" marks the input. Any unrecognised code,
        // including "OPERATION_FAILED", shows the generic failure snackbar.
        binding.phoneInputEt.error = null
        when (errorMessage) {
            "FIELD_EMPTY" -> binding.phoneInputEt.error = getString(R.string.error_empty_field)
            "NO_INTERNET_CONNECTION" -> Snackbar.make(binding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT).show()
            "MNUM_CHANGE_TOO_FREQUENTLY" -> Snackbar.make(binding.root, R.string.error_phone_number_change_too_often, Snackbar.LENGTH_SHORT).show()
            "PHONE_NUMBER_MISSING" -> Snackbar.make(binding.root, R.string.error_phone_number_not_valid, Snackbar.LENGTH_SHORT).show()
            "MNUM_VALIDATED_BY_OTHER" -> Snackbar.make(binding.root, R.string.error_phone_number_validated_by_other, Snackbar.LENGTH_SHORT).show()
            else -> Snackbar.make(binding.root, R.string.error_operation_failed, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun initObservers() {
        with(viewModel) {
            mobileNumberSentLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    // setPopUpTo(args.from, false) removes everything above the caller's
                    // destination but keeps that destination, so leaving verification returns to
                    // the caller rather than to this screen.
                    Status.SUCCESS -> findNavController().navigateSafe(AddPhoneNumberFragmentDirections.actionAddPhoneNumberFragmentToMobileVerificationFragment(), NavOptions.Builder().setPopUpTo(args.from, false).build())
                    Status.ERROR -> handleError(it.message)
                    // The view model emits LOADING at the start of every submission, so the
                    // keyboard closes as soon as a submit begins.
                    Status.LOADING -> requireActivity().hideKeyboard()
                }
            }

            backPressedLiveData.observe(viewLifecycleOwner) {
                // Any emitted value triggers this; the value itself is ignored.
                findNavController().navigateUp()
            }
        }
    }

    private fun removeObserver() {
        with(viewModel) {
            mobileNumberSentLiveData.removeObservers(requireActivity())
            backPressedLiveData.removeObservers(requireActivity())
        }
    }

    override fun onAttach(context: Context) {
        // Hides the action bar as soon as the fragment attaches, before the view is created.
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_phone_number_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Prefills the input with the number passed in through the navigation arguments.
        binding.phoneInputEt.setText(args.phoneNumber)
        return binding.root
    }

    override fun onDestroyView() {
        removeObserver()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, which is only available after the view has been
        // created, so registration happens here rather than in onCreateView.
        viewModel.logScreenOpen(requireActivity())
        initObservers()
    }
}
