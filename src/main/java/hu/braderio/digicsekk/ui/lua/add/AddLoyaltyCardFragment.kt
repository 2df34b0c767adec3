/*
 * Shows a screen where the user enters a loyalty card number and a birth month and day, then asks
 * the view model to verify the card. The field's text is stored in the view model with dashes
 * removed when the field loses focus, when the keyboard's done action fires, or when the identify
 * button is pressed. The view model's data LiveData then writes the number and date back into the
 * fields. Verification results arrive as view states on a separate live event and become success
 * or warning dialogs, while a flag and a ten-second countdown limit how often verification can
 * start.
 */
package hu.braderio.digicsekk.ui.lua.add

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.FragmentAddLoyalityBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateTabSelectionEvent
import hu.braderio.digicsekk.extensions.hideBy
import hu.braderio.digicsekk.extensions.navigate
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType
import hu.braderio.digicsekk.ui.dialog.MonthDayPickerDialog
import hu.braderio.digicsekk.ui.lua.add.AddLoyaltyCardViewState.*
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddLoyaltyCardFragment : Fragment() {

    private val viewModel: AddLoyalityCardViewModel by viewModel()
    lateinit var bindings: FragmentAddLoyalityBinding
    /**
     * False from the start of a verification request until startTimer's onFinish runs; while it is
     * false, the identify button shows a warning instead of verifying.
     */
    private var canValidate = true
    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires; the granted flag is passed to onCameraPermissionResult.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onCameraPermissionResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_add_loyality, container, false)

        // Empty text is never sent; otherwise dashes are removed first, so "1234-5678" is stored
        // as "12345678".
        bindings.loyaltyCardEt.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (bindings.loyaltyCardEt.text.toString().isNotEmpty()) {
                    viewModel.saveCardNumber(
                        bindings.loyaltyCardEt.text.toString().replace("-", "")
                    )
                }
            }
        }
        bindings.loyaltyCardEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (bindings.loyaltyCardEt.text.toString().isNotEmpty()) {
                    viewModel.saveCardNumber(
                        bindings.loyaltyCardEt.text.toString().replace("-", "")
                    )
                }
                // Clearing focus also fires the focus listener above, so on done the number is
                // saved a second time with the same value.
                bindings.loyaltyCardEt.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling for
            // done still runs.
            false
        }

        bindings.loyaltyCardScanBt.setOnSingleClickListener {
            // The system prompt is launched only while the permission is missing and the stored
            // flag is true. The flag is cleared right after, so later taps take the else branch
            // and go straight to the scan screen.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && PrefManager.instance.getCameraPermissionLua()) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                PrefManager.instance.saveFirstCameraPermissionLua(false)
            } else {
                navigateToScan()
                bindings.loyaltyCardEt.clearFocus()
            }
        }
        bindings.loyaltyCardBirthDayPicker.setOnSingleClickListener {
            // The value may be null, in which case the picker opens with null month and day. The
            // picked date comes back through selectBirthDay.
            viewModel.dataLiveData.value.let {
                MonthDayPickerDialog(
                    requireContext(),
                    it?.month,
                    it?.day
                ).setOnMonthDayPickerListener(::selectBirthDay)
                    .show()
            }
            bindings.loyaltyCardEt.clearFocus()
        }
        bindings.loyaltyCardIdentifyBt.setOnSingleClickListener {
            if (bindings.loyaltyCardEt.text.toString().isNotEmpty()) {
                // The number is saved before verifyLuaCard, so verification sees the field's
                // current text rather than an older value.
                viewModel.saveCardNumber(
                    bindings.loyaltyCardEt.text.toString().replace("-", "")
                )
                bindings.loyaltyCardEt.clearFocus()
                // Only one request can start per ten-second window; taps in between get a warning
                // dialog and do not start another timer.
                if(canValidate) {
                    canValidate = false
                    viewModel.verifyLuaCard()
                    startTimer()
                } else{
                    InfoDialog(requireContext(), InfoDialogType.WARNING)
                        .addTitle(
                            requireContext().getString(
                                R.string.warning_text
                            )
                        )
                        .addDescription("Túl gyakori próbálkozás. Próbálja meg később!")
                        .addButton(requireContext().getString(R.string.ok_text))
                        .let { Dialogs.show(it) }
                }
            }



        }

        bindings.loyaltyCardInfoTv.setOnSingleClickListener {
            Util.openUrlInChromeTab(requireContext(),"https://www.loyalty-card.example/info",false)
        }


        return bindings.root
    }


    override fun onResume() {
        super.onResume()
        requireActivity().setToolbarTitle(getString(R.string.screen_lua_program))
        Events.postEvent(UpdateTabSelectionEvent(R.id.nav_lua))

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Observing with viewLifecycleOwner ties updates to the view's life, so no writes
            // reach bindings after onDestroyView.
            dataLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // A leading '2' of the stored card number is not shown
                    bindings.loyaltyCardEt.setText(
                        it.cardNumber?.let { number ->
                            if (number.firstOrNull() == '2') number.substring(
                                1
                            ) else number
                        },
                    )
                    // The date text is taken as prepared by the view model; this fragment does no
                    // date formatting.
                    bindings.loyaltyCardBirthDayEt.setText(it.displayDateText)
                }

            })
            // States are handled one at a time, so each request gets one dialog.
            screenStateLiveEvent.observe(viewLifecycleOwner, Observer {
                onViewStateChanged(it)
            })
        }
    }


    /**
     * A denial does nothing, and the user stays on this screen.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            navigateToScan()
            bindings.loyaltyCardEt.clearFocus()
        }
    }


    /**
     * The dialog handle is ignored; dismissing always navigates to the "LUA" destination.
     */
    private fun onSuccessDialogDismissed(di: DialogInterface) {
        requireActivity().navigate("LUA")
    }


    private fun onViewStateChanged(it: AddLoyaltyCardViewState?) {
        // The loader is toggled on whether the state is Loading, so any result state, and null,
        // turns it off before the dialogs below.
        bindings.loyaltyLoaderContainer.hideBy(it != Loading)
        when (it) {
            Success -> {
                showSuccessDialog()
            }
            // Both missing-input states show the same required-field message.
            EmptyCardNumber, EmptyBirthMMDD -> handleError(
                R.string.error_field_with_asterisk_required_text, R.string.warning_text
            )
            InvalidCardNumber -> handleError(R.string.error_loyalty_card_not_valid_text, R.string.warning_text)
            OperationFailed -> handleError(R.string.error_operation_failed, R.string.warning_text)
            NoInternetConnection -> handleError(R.string.error_no_internet_connection, R.string.warning_text)
            // Null, Loading and any other state fall through to the empty else branch without a
            // dialog.
            ApiError -> handleError(R.string.error_operation_lua, R.string.warning_text)
            else -> {}
        }
    }

    private fun selectBirthDay(month: Int, day: Int) {
        viewModel.saveBirthMMDD(month, day)
    }

    private fun navigateToScan() {
        findNavController().navigate(AddLoyaltyCardFragmentDirections.actionAddLoyaltyCardFragmentToLoyaltyCardScanFragment())
    }

    private fun showSuccessDialog() {
        InfoDialog(
            requireContext(), InfoDialogType.SUCCESS
        ).addTitle(getString(R.string.info_text))
            .addDescription(getString(R.string.loyalty_card_validated_successful))
            .addButton(getString(R.string.ok_text))
            .also {
                // The success flag is stored while the dialog is built, before it is shown, so it
                // is set even if the user never dismisses the dialog.
                PrefManager.instance.saveAuthLuaSuccess(true)
            }
            .let { Dialogs.show(it, "verificationSuccessfulDialog", ::onSuccessDialogDismissed) }
    }

    /**
     * A null titleRes falls back to warning_text, although every call here passes warning_text
     * explicitly.
     */
    fun handleError(textRes: Int, titleRes: Int?) {
        InfoDialog(
            requireContext(), InfoDialogType.WARNING
        )
            .addTitle(
                getString(
                    titleRes ?: R.string.warning_text
                )
            )
            .addDescription(
                getString(
                    textRes
                )
            )
            .addButton(
                getString(R.string.ok_text)
            )
            .let { Dialogs.show(it, "errorDialog") }
    }

    // Allows a new validation 10 seconds after the last one
    private fun startTimer(){
        // Ten thousand milliseconds in total with one-second ticks that do nothing. Only onFinish
        // matters, and because this method runs only after canValidate is set false, at most one
        // timer from this path is pending at a time.
        val timer = object: CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                canValidate = true
            }
        }
        timer.start()
    }

}
