/*
 * Scans QR codes with a ZXing camera view, passes the decoded text to the view model and reacts to
 * the Resource values the view model publishes. A success that carries a transaction id opens that
 * transaction's detail screen. An error tag becomes a confirm dialog, a message dialog or a
 * snackbar. The camera runs only from onResume to onPause and stops after each scan. It starts
 * again when a dialog is cancelled or dismissed, 500 ms after a generic failure, or on the next
 * resume.
 */
package hu.braderio.digicsekk.ui.qr

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation

import com.google.android.material.snackbar.Snackbar
import com.google.zxing.Result

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentQrReaderBinding
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.ui.dialog.DefaultDialog

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.koin.androidx.viewmodel.ext.android.viewModel

class QrReaderFragment : Fragment(), ZXingScannerView.ResultHandler {

    private val viewModel: QrReaderViewModel by viewModel()

    private lateinit var binding: FragmentQrReaderBinding

    /**
     * Already-scanned and already-paid tags open a confirm dialog whose OK retries the request.
     * The other listed tags open a message dialog that restarts the camera. Both kinds return
     * early, so only NO_INTERNET_CONNECTION, unknown tags and null reach the snackbar.
     */
    private fun handleError(tag: String?) {
        var msgResInt: Int = R.string.error_operation_failed
        when (tag) {
            "NO_INTERNET_CONNECTION" -> {
                msgResInt = R.string.error_no_internet_connection
            }
            "TRANSACTION_SAME_USER_SCANNED" -> {
                showConfirmDialog(R.string.error_invoice_already_scanned)
                return
            }
            "TRANSACTION_SAME_USER_PAID" -> {
                showConfirmDialog(R.string.error_invoice_already_paid)
                return
            }
            "TRANSACTION_OTHER_USER_SCANNED" -> {
                showConfirmDialog(R.string.error_invoice_already_scanned_by_other_user)
                return
            }
            "TRANSACTION_PAYMENTINPROGRESS" -> {
                showMessageDialog(R.string.error_payment_inprogress)
                return
            }
            "TRANSACTION_OTHER_USER_PAID" -> {
                showConfirmDialog(R.string.error_invoice_already_paid_by_other_user)
                return
            }
            "TRANSACTION_NOT_ALLOWED_TO_PAY" -> {
                showMessageDialog(R.string.error_not_allowed_to_pay)
                return
            }
            "QR_DECRYPT_ERROR" -> {
                showMessageDialog(R.string.error_qr_decrypt_error)
                return
            }
            "QR_AMOUNT_TOO_HIGH" -> {
                showMessageDialog(R.string.error_qr_amount_too_high)
                return
            }
        }

        // Only the default message restarts the camera. For example, "OPERATION_FAILED" or null
        // matches no branch, keeps error_operation_failed, and the camera restarts after the
        // delay. After NO_INTERNET_CONNECTION the camera stays stopped until the fragment resumes
        // again.
        if(msgResInt == R.string.error_operation_failed)
            startCameraWithDelay()

        showMessage(msgResInt)
    }

    private fun handleSuccess(data: Transaction?) {
        // Stops without navigating when there is no data or no id, which includes the empty
        // success set by clearProcessed. Observing that cleared value again therefore does
        // nothing.
        val id = data?.id ?: return
        val action =
            QrReaderFragmentDirections.actionQrReaderFragmentToTransactionDetailFragment(id)
        activity?.let {
            Navigation.findNavController(it, R.id.drawerNavFragment).navigateSafe(action)
        }
        // Runs after navigation is requested, so the same transaction does not navigate a second
        // time when the view is recreated.
        viewModel.clearProcessed()
    }

    private fun startCamera() {
        // this -> this is ResultHandler instance which handle result event
        binding.qrScannerView.setResultHandler(this)
        binding.qrScannerView.setAutoFocus(true)
        binding.qrScannerView.setAspectTolerance(.5f)
        binding.qrScannerView.startCamera()
    }

    private fun startCameraWithDelay() {
        // Handler() takes the calling thread's looper, which is the main thread here. If the
        // fragment is no longer resumed when the delay ends, the camera is left to onResume.
        val handler = Handler()
        handler.postDelayed({
            if (isResumed) startCamera()
        }, 500)
    }

    private fun stopCamera(){
        binding.qrScannerView.stopCamera()
    }

    /**
     * OK resends the last scanned data through retryTransaction, and Cancel restarts the camera.
     * No dismiss listener is set on this dialog.
     */
    private fun showConfirmDialog(message: Int) {
        val dialog = DefaultDialog(requireContext())
        dialog.addTitle(requireContext().getString(R.string.warning_text))
        dialog.addDescription(requireContext().getString(message))
        dialog.addTextButton(requireContext().getString(R.string.ok_text), {
            viewModel.retryTransaction()
            dialog.dismiss()
        })
        dialog.addTextButton(requireContext().getString(R.string.cancel_text), {
            startCamera()
            dialog.dismiss()
        })
        dialog.show()
    }

    private fun showMessage(msgRes: Int) {
        val snackbar = Snackbar.make(binding.root, msgRes, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    private fun showMessageDialog(message: Int) {
        val dialog = DefaultDialog(requireContext())
        dialog.addTitle(requireContext().getString(R.string.warning_text))
        dialog.addDescription(requireContext().getString(message))
        dialog.addTextButton(requireContext().getString(R.string.ok_text), {
            dialog.dismiss()
        })
        // Fires on any dismissal, by the button or otherwise, so the camera always comes back
        // after this dialog.
        dialog.setOnDismissListener {
            startCamera()
        }
        dialog.show()
    }

    /**
     * Stopping the camera prevents further scan results until one of the restart paths runs.
     */
    override fun handleResult(result: Result?) {
        val qrCodeContent = result.toString()
        viewModel.createTransaction(qrCodeContent)

        stopCamera()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.qr_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.qr_flash -> {
                binding.qrScannerView.toggleFlash()
                // The icon is set to the action the next tap performs: flash off while the flash
                // is lit, flash on while it is dark.
                item.setIcon(
                    if (binding.qrScannerView.flash) R.drawable.ic_flash_off_black_24dp else R.drawable.ic_flash_on_black_24dp
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_qr_reader, container, false
        )
        val view = binding.root

        // Lets data-bound expressions on the vm variable observe LiveData for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        setHasOptionsMenu(true)
        requireActivity().setToolbarTitle(getString(R.string.screen_qr))

        binding.vm = viewModel

        return view
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(requireActivity())

        // Observing with viewLifecycleOwner ties the subscription to the view. LOADING and any
        // other status are ignored here.
        viewModel.processLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> handleSuccess(it.data)
                Status.ERROR -> handleError(it.message)
                else -> {}
            }
        })
    }

}
