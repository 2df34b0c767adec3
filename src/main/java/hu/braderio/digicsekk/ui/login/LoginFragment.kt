/*
 * Drives the login screen by binding a view-model-backed layout and observing the login result
 * stream. Each status becomes a progress-bar change, a field error, a snackbar, an update dialog
 * or navigation to the main screen. When the view is created it either starts an automatic login
 * or offers a fingerprint prompt, and a successful prompt calls the same login with the biometric
 * type. The fingerprint and update dialogs are each kept in a nullable field that also acts as an
 * "already showing" flag, which the dialogs' own dismiss callbacks clear.
 */
package hu.braderio.digicsekk.ui.login

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import co.infinum.goldfinger.AsyncCryptoFactory
import co.infinum.goldfinger.Goldfinger
import co.infinum.goldfinger.LegacyGoldfinger
import co.infinum.goldfinger.MarshmallowGoldfinger
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentLoginBinding
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.extensions.maxLines
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.LoginType
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.ui.dialog.FingerprintDialog
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginFragment : Fragment() {
    /**
     * Koin builds the view model with footer parameters that supply the "no account" title and the
     * registration button text.
     */
    private val loginViewModel: LoginViewModel by viewModel {
        parametersOf(
            FooterParams(
                title = R.string.footer_dont_have_an_account,
                buttonTitle = R.string.registration_text
            )
        )
    }
    private lateinit var binding: FragmentLoginBinding
    /**
     * Non-null only while a prompt is open, so the calls from onViewCreated and onResume cannot
     * stack two prompts.
     */
    private var fingerprintDialog: FingerprintDialog? = null
    private var updaterDialog: DefaultDialog? = null

    private fun handleSuccess(terms: List<Term>?) {
        // Only terms not yet accepted are passed on, and a null list stays null rather than
        // becoming an empty array.
        val unacceptedTerms = terms?.filter { term -> !term.accepted }?.toTypedArray()
        val mainFragmentAction =
            LoginFragmentDirections.actionLoginFragmentToMainFragment(unacceptedTerms)
        // The password field is cleared before navigating, so it is empty if the user comes back
        // to this screen.
        binding.loginPasswordEt.setText("")
        findNavController().navigateSafe(mainFragmentAction)
    }

    private fun showFingerPrint() {
        // All three conditions must hold: no prompt already open, a stored refresh token, and the
        // view model's permission to prompt.
        if (fingerprintDialog == null && loginViewModel.hasRefreshToken() && loginViewModel.allowToShowFingerPrint()) {
            val context = requireContext()
            // Below API 23 there is no fingerprint hardware support, so a no-op helper is used
            val fingerprintHelper: Goldfinger = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cryptoManager = co.infinum.goldfinger.Crypto.Default()
                val fingerprintManagerWrapper = co.infinum.goldfinger.CryptoFactory.Default(context)
                val fingerprintManager = AsyncCryptoFactory(fingerprintManagerWrapper)
                MarshmallowGoldfinger(context, fingerprintManager, cryptoManager)
            } else {
                LegacyGoldfinger()
            }

            // The prompt appears only when a sensor exists and a fingerprint is enrolled;
            // otherwise nothing is shown and the user types credentials.
            if (fingerprintHelper.hasFingerprintHardware() && fingerprintHelper.hasEnrolledFingerprint()) {
                val newFingerPrintDialog = FingerprintDialog(context).setOnSuccessListener {
                    loginViewModel.login(login = LoginType.BIOMETRIC_LOGIN)
                }.setDismissListener {
                    // Resetting the field here lets a later resume show a fresh prompt.
                    fingerprintDialog = null
                }

                fingerprintDialog = newFingerPrintDialog
                newFingerPrintDialog.show()
            }
        }
    }

    private fun clearError() {
        // Both field errors are cleared on every login update, so errors from an earlier attempt
        // do not linger.
        binding.loginEmailInputLayoutTIL.error = null
        binding.loginPasswordInputLayoutTIL.error = null
    }

    private fun handleError(errorValue: String?) {
        // A null message or an unrecognised code changes nothing; validation codes mark a field,
        // while connectivity and server codes show a transient snackbar.
        errorValue?.let { value ->
            when (value) {
                "EMAIL_NOT_VALID" -> binding.loginEmailInputLayoutTIL.error =
                    getString(R.string.error_email_address_not_valid)
                "FIELD_EMPTY" -> binding.loginPasswordInputLayoutTIL.error =
                    getString(R.string.error_empty_password)
                "LOGIN_FAILED" -> Snackbar.make(binding.root, R.string.error_login_failed, Snackbar.LENGTH_LONG)
                    .maxLines(4)
                    .show()
                "SERVER_NOT_AVAILABLE" -> {
                    Snackbar.make(binding.root, R.string.error_server_is_unavailable, Snackbar.LENGTH_SHORT).show()
                }
                "NO_INTERNET_CONNECTION" -> {
                    Snackbar.make(binding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT).show()
                }
                "EMAIL_ADDRESS_NOT_VALIDATED_BY_USER" -> binding.loginEmailInputLayoutTIL.error =
                    getString(R.string.error_login_failed_because_of_verification)
                "APPVERSION_NOT_SUPPORTED" -> showUpdateDialog(true)
                else -> {
                }
            }
        }
    }

    private fun hideFingerPrint() {
        fingerprintDialog?.dismiss()
    }

    /**
     * The null check stops repeated errors from opening a second dialog. With isForceUpdate true,
     * the dialog cannot be cancelled and gets no close button, so the update button is the only
     * way out.
     */
    private fun showUpdateDialog(isForceUpdate: Boolean) {
        if (updaterDialog == null) {
            val context = requireContext()
            val newUpdaterDialog = DefaultDialog(context)
                .addTitle(getString(R.string.version_update_title))
                .addDescription(getString(R.string.version_update_description))
                .also { dialog ->
                    dialog.setCancelable(!isForceUpdate)
                    dialog.setOnCancelListener { updaterDialog = null }
                    dialog.setOnDismissListener { updaterDialog = null }
                }

            // The field is assigned before the buttons are added because their click handlers
            // dismiss through it.
            updaterDialog = newUpdaterDialog

            if (!isForceUpdate) {
                newUpdaterDialog.addTextButton(getString(R.string.close_text)) {
                    updaterDialog?.dismiss()
                }
            }

            updaterDialog?.addTextButton(getString(R.string.update_text)) {
                // The handler opens the store and then dismisses the dialog, and the dismiss
                // listener resets updaterDialog to null.
                Util.openPlayStore(requireContext())
                updaterDialog?.dismiss()
            }

            updaterDialog?.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated as well as on every return to the screen, and the
        // fingerprintDialog check prevents a duplicate prompt.
        showFingerPrint()
    }

    override fun onStop() {
        super.onStop()
        // The prompt is dismissed when the fragment stops, and its dismiss listener clears the
        // field for the next resume.
        hideFingerPrint()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginViewModel.logScreenOpen(requireActivity())

        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = loginViewModel

        loginViewModel.getUserLoginLiveData().observe(viewLifecycleOwner,
            { resource ->
                clearError()
                // The progress bar is made INVISIBLE rather than GONE, so it keeps its layout
                // space, and the keyboard is hidden once a request starts loading.
                when (resource?.status) {

                    Status.SUCCESS -> {
                        binding.loginProgressPb.visibility = View.INVISIBLE
                        handleSuccess(resource.data?.terms)
                    }
                    Status.ERROR -> {
                        binding.loginProgressPb.visibility = View.INVISIBLE
                        handleError(resource.message)
                    }
                    Status.LOADING -> {
                        binding.loginProgressPb.visibility = View.VISIBLE
                        hideKeyboard()
                    }
                    else -> {}
                }
            })

        loginViewModel.getResetPasswordEvent().observe(viewLifecycleOwner) {
            // The email typed so far is passed as a navigation argument to the forgot-password
            // screen.
            val action = LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment(
                binding.loginEmailEt.text.toString()
            )
            findNavController().navigateSafe(action)
        }

        loginViewModel.getRegistrateEvent().observe(viewLifecycleOwner) {
            // Registration opens only when a connection is available; otherwise the same
            // no-internet snackbar used for login errors is shown.
            if (Util.isInternetConnectionAvailable()) {
                findNavController().navigateSafe(R.id.action_loginFragment_to_registrationFragment)
            } else {
                Snackbar.make(binding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Auto login takes precedence over the fingerprint prompt here. onResume still calls
        // showFingerPrint afterwards, so the prompt can appear on the auto-login path whenever its
        // conditions hold.
        if (loginViewModel.isAutoLoginAvailable()) {
            loginViewModel.login(login = LoginType.AUTO_LOGIN)
        } else {
            showFingerPrint()
        }

    }
}
