/*
 * Scans a loyalty card barcode with the camera. The scanner view decodes, handleResult passes the
 * text to the view model and stops the camera, and processLiveData drives the outcome. On success,
 * a LuaCardScannedEvent is posted and the screen navigates back. On error, a message is shown and
 * the camera restarts, either after a 500 ms delay or, for an invalid card number, once the
 * warning dialog is dismissed. The camera runs from onResume to onPause. Without camera
 * permission, the screen shows an error and leaves.
 */
package hu.braderio.digicsekk.ui.lua.scan

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.zxing.Result
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentLoyaltyCardScanBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.LuaCardScannedEvent
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.BaseFragment
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyCardScanFragment : BaseFragment(), ZXingScannerView.ResultHandler {

  private lateinit var bindings: FragmentLoyaltyCardScanBinding

  private val viewModel: LoyaltyCardScanViewModel by viewModel()

  /**
   * One shared Runnable instance, so onPause can cancel a pending delayed restart with
   * removeCallbacks.
   */
  private val startCameraRunnable = Runnable { onStartCameraDelayed() }

  /**
   * A null result or null text is ignored and the camera keeps running. Otherwise the camera
   * stops, so no further decodes arrive until it is restarted.
   */
  override fun handleResult(rawResult: Result?) {
    rawResult?.text?.let {
      viewModel.progressLuaNumber(it)
      stopCamera()
    }
  }

  private fun onFlashToggleClicked(view: View) {
    bindings.qrScannerView.toggleFlash()
    // The icon shows the action that is now available: once the flash is on, it offers the
    // turn-off icon.
    val drawableId =
        if (bindings.qrScannerView.flash) {
          R.drawable.ic_flash_turn_off
        } else {
          R.drawable.ic_flash_turn_on
        }
    bindings.qrFlashToggle.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableId))
  }

  private fun onProcessResult(resource: Resource<String>) {
    // LOADING is ignored, and so is SUCCESS with null data.
    when (resource.status) {
      Status.SUCCESS -> {
        resource.data?.let { handleSuccess(it) }
      }
      Status.ERROR -> {
        handleError(resource.message)
      }
      else -> Unit
    }
  }

  private fun handleError(message: String?) {
    // "NO_INTERNET_CONNECTION" schedules a restart and shows the no-internet text.
    // "CARD_NUMBER_NOT_VALID" opens a dialog and returns early, leaving the camera off until
    // dismissal. Any other code, including null, schedules a restart and shows the generic failure
    // text.
    val messageId =
        when (message) {
          "NO_INTERNET_CONNECTION" -> {
            startCameraWithDelay()
            R.string.error_no_internet_connection
          }
          "CARD_NUMBER_NOT_VALID" -> {
            // error dialog's ok clicked -> resume camera
            showMessageDialog(R.string.error_loyalty_card_not_valid_text)
            return
          }
          else -> {
            // other errors, resume camera after delay and use default operation failed message
            startCameraWithDelay()
            R.string.error_operation_failed
          }
        }
    showMessage(messageId)
  }

  private fun handleSuccess(cardNumber: String) {
    // The scanned number is handed on through the event before leaving this screen.
    Events.postEvent(LuaCardScannedEvent(cardNumber))
    findNavController().navigateUp()
  }

  private fun showMessageDialog(stringId: Int) {
    showMessageDialog(getString(stringId))
  }

  private fun showMessageDialog(messageText: String) {
    val dialog: InfoDialog =
        InfoDialog(requireContext(), InfoDialogType.WARNING)
            .addTitle(requireContext().getString(R.string.warning_text))
            .addDescription(messageText)
            .addButton(requireContext().getString(R.string.ok_text))

    // The dismissal callback restarts the camera, whichever way the dialog closes.
    Dialogs.show(dialog, "QrMessageDialog", ::onMessageDialogDismissed)
  }

  private fun onMessageDialogDismissed(di: DialogInterface) {
    startCamera()
  }

  private fun startCamera() {
    // The handler is re-registered on every start, so decoding resumes after stopCamera().
    bindings.qrScannerView.setResultHandler(this)
    bindings.qrScannerView.setAutoFocus(true)
    bindings.qrScannerView.setAspectTolerance(0.5f)
    bindings.qrScannerView.startCamera()
  }

  private fun startCameraWithDelay() {
    // The restart is queued on the root view 500 ms later. onPause can still cancel it.
    bindings.root.postDelayed(startCameraRunnable, 500)
  }

  private fun onStartCameraDelayed() {
    startCamera()
  }

  private fun stopCamera() {
    bindings.qrScannerView.stopCamera()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    requireActivity().setToolbarTitle(getString(R.string.loyalty_program_scan_card))
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    bindings = FragmentLoyaltyCardScanBinding.inflate(inflater, container, false)
    return bindings.root
  }

  override fun onPause() {
    super.onPause()
    // The queued restart is cancelled before stopping, so it cannot start the camera after the
    // fragment has paused.
    bindings.root.removeCallbacks(startCameraRunnable)
    stopCamera()
  }

  override fun onResume() {
    super.onResume()
    startCamera()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Permission is only checked, never requested. The observer and click listener below are still
    // registered before navigation completes.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    ) {
      showMessage(R.string.error_camera_permission)
      findNavController().navigateUp()
    }

    // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
    viewModel.processLiveData.observe(viewLifecycleOwner, this::onProcessResult)

    bindings.qrFlashToggle.setOnClickListener(this::onFlashToggleClicked)
  }
}
