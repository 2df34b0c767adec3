/*
 * Lets the user change their password: the layout is data-bound to ModifyPasswordViewModel, which
 * validates the input and calls the service. This fragment turns the Resource values posted on
 * passwordSentLiveData into field errors, snackbars or a success dialog. The footer button press
 * comes back through backPressedLiveData and navigates up. Observers are bound to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package hu.braderio.digicsekk.ui.profile.password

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
import hu.braderio.digicsekk.databinding.ModifyPasswordFragmentBinding
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The action bar is shown when this screen attaches; the screen returned to keeps it.
 */
class ModifyPasswordFragment : Fragment() {

    private lateinit var binding: ModifyPasswordFragmentBinding

    /**
     * Kept so that a second SUCCESS while the dialog is open does not stack another dialog; it is
     * reset to null whenever the dialog closes.
     */
    private var successDialog: DefaultDialog? = null

    /**
     * Created on first access through Koin. The FooterParams given here become the view model's
     * footer texts, and the view model registers itself as their listener.
     */
    private val viewModel: ModifyPasswordViewModel by lazy {
        getViewModel {
            parametersOf(
                FooterParams(
                    title = R.string.footer_change_my_mind,
                    buttonTitle = R.string.footer_back_step
                )
            )
        }
    }

    private fun handleError(message: String?) {
        // Clears marks from the previous attempt first; e.g. after PASSWORDS_NOT_MATCH then
        // USER_PASSWORD_INVALID, only the old password field stays marked.
        binding.modifyNewPasswordTIL.error = null
        binding.modifyNewPasswordAgainTIL.error = null
        binding.modifyOldPasswordTIL.error = null

        when (message) {
            "OLD_PASSWORD_NOT_VALID" -> {
                binding.modifyOldPasswordTIL.error = getString(R.string.error_empty_password)
            }
            "PASSWORDS_NOT_MATCH" -> {
                binding.modifyNewPasswordTIL.error = getString(R.string.error_passwords_not_match)
                binding.modifyNewPasswordAgainTIL.error = getString(R.string.error_passwords_not_match)
            }
            "PASSWORD_NOT_VALID" -> {
                binding.modifyNewPasswordTIL.error = getString(R.string.error_password_is_not_valid)
            }
            "USER_PASSWORD_INVALID" -> {
                binding.modifyOldPasswordTIL.error = getString(R.string.error_old_password_is_not_correct)
            }
            "NO_INTERNET_CONNECTION" -> {
                Snackbar.make(binding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT).show()
            }
            else -> {
                // Reached for OPERATION_FAILED, any message taken from the server's error body and
                // a null message.
                Snackbar.make(binding.root, R.string.error_operation_failed, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleSuccess() {
        if(successDialog == null) {
            successDialog = DefaultDialog(requireContext()).addTitle(getString(R.string.change_password_title))
                .addDescription(getString(R.string.change_password_success_message))
                .addTextButton(getString(R.string.ok_text), clickListener = {
                    findNavController().navigateUp()
                    successDialog?.dismiss()
                    successDialog = null
                }).apply {
                    // Both cancel and dismiss clear the field, so a later success can open a fresh
                    // dialog.
                    setOnCancelListener { successDialog = null }
                    setOnDismissListener { successDialog = null }
                }
            successDialog?.show()
        }
    }

    private fun initObservers() {
        viewModel.backPressedLiveData.observe(viewLifecycleOwner, {
            findNavController().navigateUp()
        })
        // Only SUCCESS and ERROR change the screen; the LOADING value set before the request is
        // ignored.
        viewModel.passwordSentLiveData.observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    handleSuccess()
                }
                Status.ERROR -> {
                    handleError(response.message)
                }
                else -> {

                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modify_password_fragment,
            container,
            false
        )
        // Lets bound LiveData values update the layout only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Empties the three password fields before the fragment leaves its activity, so typed
     * passwords do not remain in the views.
     */
    override fun onDetach() {
        binding.modifyOldPasswordValueEt.setText("")

        binding.modifyNewPasswordValueEt.setText("")

        binding.modifyNewPasswordAgainValueEt.setText("")

        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(requireActivity())

        initObservers()
    }
}
