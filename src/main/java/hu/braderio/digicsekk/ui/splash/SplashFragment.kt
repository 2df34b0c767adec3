/*
 * Shows the splash screen and, from a version check, either goes straight to login or first offers
 * an app update. The view model's check starts on every resume, and its result arrives through a
 * live event observed with the view's lifecycle. An optional update goes on to login when its
 * dialog closes without the store being opened. A forced update offers only the store button and
 * never goes on to login. The dialog field is shared by the show logic and the dialog's own
 * listeners, so at most one dialog is held at a time.
 */
package hu.braderio.digicsekk.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentSplashBinding
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.UpdateType
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {

    private lateinit var binding: FragmentSplashBinding
    /**
     * Supplied by Koin's viewModel delegate and kept across configuration changes.
     */
    private val splashViewModel: SplashViewModel by viewModel()
    private var updaterDialog: DefaultDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Running the check on each resume means that coming back from the store repeats it, so a
        // forced update dialog shows again until the version check passes.
        splashViewModel.loadConfigs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splashViewModel.logScreenOpen(requireActivity())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = splashViewModel
        splashViewModel.versionUpdateLiveEvent.observe(viewLifecycleOwner) {
            // Loading and error statuses are ignored, so on a failed check the splash stays up
            // with no navigation.
            when (it.status) {
                Status.SUCCESS -> {
                    handleVersionUpdate(it.data)
                }
                else -> Unit
            }
        }
    }

    private fun handleVersionUpdate(updateType: UpdateType?) {
        when (updateType) {
            UpdateType.UPDATABLE -> {
                showUpdateDialog(false)
            }
            UpdateType.FORCE -> {
                showUpdateDialog(true)
            }
            else -> {
                // Any other value, including a null result, leads straight to login.
                findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
            }
        }
    }

    private fun showUpdateDialog(force: Boolean) {
        // Stays true unless the user chose to open the store
        var canOpenApp = true
        // If a dialog is still held, no new one is built, because each resume can deliver another
        // result while the first dialog is open.
        updaterDialog ?: run {
            updaterDialog = DefaultDialog(requireContext())
                .addTitle(getString(R.string.version_update_title))
                .addDescription(getString(R.string.version_update_description))
                .apply {
                    setCancelable(!force)
                    // An Android dialog that is cancelled is also dismissed, so a back press on an
                    // optional update still reaches the dismiss listener below and navigates to
                    // login.
                    setOnCancelListener {
                        updaterDialog = null
                    }
                    setOnDismissListener {
                        if (!force && canOpenApp) {
                            findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
                        }
                        updaterDialog = null
                    }
                }
            if (!force) {
                updaterDialog?.addTextButton(getString(R.string.close_text)) {
                    updaterDialog?.dismiss()
                }
            }
            updaterDialog?.addTextButton(getString(R.string.update_text)) {
                // This is set before dismiss() so that the dismiss listener, which runs next, does
                // not navigate to login while the store is opening.
                canOpenApp = false
                Util.openPlayStore(requireContext())
                updaterDialog?.dismiss()
            }
            updaterDialog?.show()
        }
    }
}
