/*
 * Runs the settings screen: a RecyclerView of setting rows bound to a view model, where each
 * tapped row is routed by its id to a picker dialog, a view-model state change, a snackbar or
 * navigation to the Braderio login screen. Picker and info dialogs live in nullable fields that
 * act as guards. A show method builds and shows a dialog only while its field is null, and that
 * dialog's selection, cancel or dismiss handler clears the field again. View-model LiveData drives
 * the other path: notification errors become dialogs, snackbars or a session event, a successful
 * language change sets the locale and recreates the activity, and a Braderio prompt event opens a
 * yes/no dialog.
 */
package hu.braderio.digicsekk.ui.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

import com.google.android.material.snackbar.Snackbar

import co.infinum.goldfinger.Goldfinger
import co.infinum.goldfinger.LegacyGoldfinger
import co.infinum.goldfinger.MarshmallowGoldfinger

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.SimpleConfig
import hu.braderio.digicsekk.adapter.SettingsAdapter
import hu.braderio.digicsekk.adapter.options.AdapterItemClickListener
import hu.braderio.digicsekk.databinding.FragmentSettingsBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.extensions.setToolbarTitle
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.Option
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PaymentMethod.NOT_SET
import hu.braderio.digicsekk.models.PaymentMethod.PAY_WITH_CARD
import hu.braderio.digicsekk.models.PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT
import hu.braderio.digicsekk.models.PaymentMethod.PAY_WITH_SIMPLE_APP
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.ui.dialog.DayPickerDialog
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.ui.dialog.OptionsDialog
import hu.braderio.digicsekk.ui.dialog.OptionsDialog.Companion.getIcon
import hu.braderio.digicsekk.utils.LocaleHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {

    /**
     * Supplied by Koin through the viewModel delegate. It is shared with the data-binding layout
     * through binding.vm.
     */
    internal val viewModel: SettingsViewModel by viewModel()

    /**
     * Assigned in onCreateView. showSnackBar and the DM fallback read it, so calling them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Created once per fragment instance rather than per view, and attached to the RecyclerView
     * again on every onCreateView.
     */
    internal val adapter = SettingsAdapter()

    /**
     * A non-null value means that dialog is already built, so a repeated tap on the same row does
     * not stack a second copy.
     */
    private var maxVisibleTransactionsPickerDialog: OptionsDialog? = null
    private var languagePickerDialog: OptionsDialog? = null
    private var paymentMethodPickerDialog: OptionsDialog? = null
    private var braderioNotAvailableDialog: DefaultDialog? = null
    private var braderioNotificationDialog: DefaultDialog? = null
    private var expDaysPickerDialog: OptionsDialog? = null

    // Fingerprint support only exists from API 23; older devices get the no-op implementation
    internal val fingerprintManager: Goldfinger by lazy {
        // Uses requireContext, so the first access must happen while the fragment is attached. The
        // lazy delegate then keeps that same instance for the life of the fragment.
        requireContext().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MarshmallowGoldfinger(
                    it,
                    co.infinum.goldfinger.AsyncCryptoFactory(co.infinum.goldfinger.CryptoFactory.Default(it)),
                    co.infinum.goldfinger.Crypto.Default()
                )
            } else {
                LegacyGoldfinger()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        // Ties binding LiveData updates to the view lifecycle, so they stop when the view is
        // destroyed even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // Also set in onResume, so the title comes back when this screen returns to the foreground
        // after another screen has changed it.
        requireActivity().setToolbarTitle(getString(R.string.app_name))

        binding.settingsRowsRv.adapter = adapter

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        requireActivity().setToolbarTitle(getString(R.string.app_name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logScreenOpen(requireActivity())

        // The fragment adds no menu, and invalidating makes the activity rebuild its menu so that
        // items left by a previous screen disappear.
        setHasOptionsMenu(false)
        requireActivity().invalidateOptionsMenu()

        viewModel.loadOptions()

        // Dispatch compares Row.id with SettingsIds enum names. A row whose id matches no name
        // falls through the when and does nothing.
        adapter.itemClickedListener = object : AdapterItemClickListener<Row> {
            override fun onItemClicked(item: Row) {
                when (item.id) {
                    SettingsIds.NUMBER_OF_ROWS.name -> showRowsCountPicker()
                    SettingsIds.LANGUAGE.name -> showLanguagePicker()
                    SettingsIds.BIO_AUTH.name -> {
                        // Both checks must pass to toggle. When neither passes, the
                        // missing-hardware message takes priority over the no-enrolled-fingerprint
                        // message.
                        if (fingerprintManager.hasFingerprintHardware() && fingerprintManager.hasEnrolledFingerprint()) {
                            viewModel.changeBioAuthState()
                        } else {
                            if (!fingerprintManager.hasFingerprintHardware()) {
                                showSnackBar(R.string.error_device_has_no_fingerprint_hardware)
                            } else {
                                showSnackBar(R.string.fingerprint_fingerprint_missing)
                            }
                        }
                    }
                    SettingsIds.EXP_INVOICE.name -> {
                        showDaysPicker()
                    }
                    SettingsIds.INCOMING_INVOICE.name -> {
                        // Acts only when the tapped value differs from the current state. If
                        // Braderio is unavailable, the explanatory dialog is shown instead of
                        // changing anything.
                        if (item.value != viewModel.getIncomingInvoiceState()) {
                            if (viewModel.isBraderioAvailable()) {
                                viewModel.changeIncomingInvoiceState()
                            } else {
                                handleNotificationError("BRADERIO_NOT_ENABLED")
                            }
                        }
                    }
                    SettingsIds.BRADERIO.name -> {
                        // Login opens only when the tapped value differs from the current Braderio
                        // state.
                        if (item.value != viewModel.getBraderioState()) {
                            findNavController(this@SettingsFragment).navigateSafe(R.id.action_settingsFragment_to_braderioLoginFragment)
                        }
                    }
                    SettingsIds.PAYMENT_MODE.name -> {
                        showPaymentMethodPicker()
                    }
                    SettingsIds.DM_ENABLE.name -> {
                        // When requireTerm returns null, nothing is toggled. Instead, every row is
                        // rebound on the next frame through post, so the list is redrawn from the
                        // adapter's data.
                        viewModel.requireTerm(TermType.DM)?.apply {
                            // item.value carries the state the user tapped toward. The accept
                            // state is flipped only when it differs from the term's current
                            // accepted flag.
                            if (item.value != this.accepted) {
                                viewModel.toggleDmAcceptState()
                            }
                        } ?: binding.settingsRowsRv.post { adapter.notifyDataSetChanged() }
                    }
                }
            }
        }

        with(viewModel) {
            notificationProcessLiveData.observe(viewLifecycleOwner, Observer {
                // Only the ERROR status is handled here, and every other status is ignored by this
                // observer.
                if (Status.ERROR == it.status) {
                    handleNotificationError(it.message)
                }
            })

            languageProcessLiveData.observe(viewLifecycleOwner, Observer {
                // A success result is assumed to carry the chosen language in data, which is why
                // it is non-null asserted. The locale is set before recreate so that the rebuilt
                // activity loads resources in the new language.
                if (Status.SUCCESS == it.status) {
                    LocaleHelper.setLocale(requireActivity().baseContext, it.data!!)
                    requireActivity().recreate()
                }
            })
            // The event's payload is ignored; each emission just asks for the prompt, which the
            // dialog field guard keeps to one copy.
            showBraderioNotificationEvent.observe(viewLifecycleOwner, Observer { showBraderioNotification() })
        }
    }

    /**
     * Unlike the other pickers, this dialog is not cached, so each tap builds a new one. A picked
     * day that equals the current one causes no view-model call.
     */
    fun showDaysPicker() {
        DayPickerDialog(requireContext(), viewModel.getExpDay()).apply {
            setSuccessListener {
                if (viewModel.getExpDay() != it) {
                    viewModel.changeBeforeExpiredState(it)
                }
            }
        }.show()
    }

    /**
     * The checked icons are computed when the dialog is built. The selection index maps by
     * position to the array order, with 0 meaning HU and 1 meaning EN.
     */
    fun showLanguagePicker() {
        if (languagePickerDialog == null) {
            languagePickerDialog = OptionsDialog(requireContext(),
                arrayOf(
                    Option(getIcon(viewModel.isLanguageSelected(LangCode.HU)), getString(R.string.language_hun_text)),
                    Option(getIcon(viewModel.isLanguageSelected(LangCode.EN)), getString(R.string.language_eng_text))
                ).asList()
            ).apply {

                addOnOptionsSelectedListener { index, _ ->
                    when (index) {
                        0 -> viewModel.updateLangCode(LangCode.HU)
                        1 -> viewModel.updateLangCode(LangCode.EN)
                    }
                    languagePickerDialog = null
                }

            }

            languagePickerDialog?.apply {
                setOnCancelListener { languagePickerDialog = null }
            }

            languagePickerDialog?.show()
        }
    }

    /**
     * Each label is parsed back into the row count, so labels must stay plain integers; for
     * example, picking "250" calls setMaxVisibleRowCount(250).
     */
    fun showRowsCountPicker() {
        if (maxVisibleTransactionsPickerDialog == null) {
            maxVisibleTransactionsPickerDialog = OptionsDialog(
                requireContext(),
                arrayOf(
                    Option(getIcon(viewModel.isRowCountSelected(5)), "5"),
                    Option(getIcon(viewModel.isRowCountSelected(10)), "10"),
                    Option(getIcon(viewModel.isRowCountSelected(20)), "20"),
                    Option(getIcon(viewModel.isRowCountSelected(50)), "50"),
                    Option(getIcon(viewModel.isRowCountSelected(100)), "100"),
                    Option(getIcon(viewModel.isRowCountSelected(250)), "250"),
                    Option(getIcon(viewModel.isRowCountSelected(500)), "500"),
                    Option(getIcon(viewModel.isRowCountSelected(1000)), "1000"),
                    Option(getIcon(viewModel.isRowCountSelected(2000)), "2000")
                ).asList()
            ).apply {

                addOnOptionsSelectedListener { _, option ->
                    viewModel.setMaxVisibleRowCount(option.name.toInt())
                    maxVisibleTransactionsPickerDialog = null
                }
            }

            maxVisibleTransactionsPickerDialog?.apply {
                setOnCancelListener { maxVisibleTransactionsPickerDialog = null }
                show()
            }
        }
    }

    /**
     * Only the notification error path uses this. It gives BRADERIO_NOT_ENABLED a
     * notification-specific message and passes every message other than the two it names to
     * handleError.
     */
    internal fun handleNotificationError(msg: String?) {
        when (msg) {
            "BRADERIO_NOT_ENABLED" ->
                showBraderioNotAvailableDialog(R.string.settings_braderio_not_available_for_notification)
            "SESSION_EXPIRED" -> Events.postEvent(InvalidRefreshTokenEvent())
            else -> handleError(msg)
        }
    }

    /**
     * Builds three options, or four when SimpleConfig allows paying with the Simple app. The
     * checked icon marks the view model's current payment method.
     */
    internal fun showPaymentMethodPicker() {
        if (paymentMethodPickerDialog == null) {

            val items = arrayListOf<Option>()
                .apply {
                    add(Option(getIcon(viewModel.isPaymentMethodSelected(PaymentMethod.NOT_SET)),
                        getString(PaymentMethod.NOT_SET.titleRes)))
                    add(Option(getIcon(viewModel.isPaymentMethodSelected(PaymentMethod.PAY_WITH_CARD)),
                        getString(PaymentMethod.PAY_WITH_CARD.titleRes)))
                    add(Option(getIcon(viewModel.isPaymentMethodSelected(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT)),
                        getString(PaymentMethod.PAY_WITH_SIMPLE_ACCOUNT.titleRes)))

                    if (SimpleConfig.isSimpleAppPayEnabled()) {
                        add(Option(getIcon(viewModel.isPaymentMethodSelected(PaymentMethod.PAY_WITH_SIMPLE_APP)),
                            getString(PaymentMethod.PAY_WITH_SIMPLE_APP.titleRes)))
                    }
                }

            // The dismiss listener clears the field on every way of closing the dialog, including
            // the dismiss call after a selection.
            paymentMethodPickerDialog = OptionsDialog(requireContext(), items).apply {
                setOnDismissListener {
                    paymentMethodPickerDialog = null
                }
            }
            // The picked option is matched back to a PaymentMethod by comparing its label with
            // each localized title. If two methods had the same title, the first matching branch
            // would win, and a label matching none sets nothing.
            paymentMethodPickerDialog?.addOnOptionsSelectedListener { _, option ->
                with(option.name) {
                    when {
                        this == getString(NOT_SET.titleRes) -> viewModel.setPaymentMethod(NOT_SET)
                        this == getString(PAY_WITH_CARD.titleRes) -> viewModel.setPaymentMethod(PAY_WITH_CARD)
                        this == getString(PAY_WITH_SIMPLE_ACCOUNT.titleRes) -> viewModel.setPaymentMethod(PAY_WITH_SIMPLE_ACCOUNT)
                        this == getString(PAY_WITH_SIMPLE_APP.titleRes) -> viewModel.setPaymentMethod(PAY_WITH_SIMPLE_APP)
                    }
                }
                paymentMethodPickerDialog?.dismiss()
            }
            paymentMethodPickerDialog?.show()
        }
    }

    /**
     * SERVICE_DISABLED is deliberately silent. Any unrecognised message, including null, gets the
     * generic setup-failed snackbar.
     */
    private fun handleError(msg: String?) {
        when (msg) {
            "BRADERIO_NOT_ENABLED" -> showBraderioNotAvailableDialog(R.string.settings_braderio_not_available_text)
            "SERVICE_DISABLED" -> {
            }
            "NO_INTERNET_CONNECTION" -> showSnackBar(R.string.error_no_internet_connection)
            "SESSION_EXPIRED" -> Events.postEvent(InvalidRefreshTokenEvent())
            else -> showSnackBar(R.string.error_setup_notification_failed)
        }
        // Runs after every branch, so the rows are redrawn from the adapter's data after any
        // failed notification change.
        adapter.notifyDataSetChanged()
    }

    /**
     * The message resource lets both error paths share one dialog with different text. While one
     * copy is open, any further request is dropped, even if it carries another message.
     */
    private fun showBraderioNotAvailableDialog(@StringRes messageRes: Int) {
        if (null == braderioNotAvailableDialog) {
            braderioNotAvailableDialog =
                DefaultDialog(requireContext())
                    .addTitle(getString(R.string.settings_braderio_title_text))
                    .addDescription(getString(messageRes))
                    .addTextButton(getString(R.string.ok_text)) { braderioNotAvailableDialog?.dismiss() }.apply {
                        // Closing the dialog also redraws the list, so the tapped row is rebound
                        // from the adapter's data.
                        setOnDismissListener {
                            braderioNotAvailableDialog = null
                            adapter.notifyDataSetChanged()
                        }
                    }
            braderioNotAvailableDialog?.show()
        }
    }

    /**
     * The dismiss listener is attached before the buttons, and both buttons close through dismiss,
     * so the field is cleared on any exit.
     */
    private fun showBraderioNotification() {
        if (null == braderioNotificationDialog) {
            braderioNotificationDialog = DefaultDialog(requireContext())
                .addTitle(getString(R.string.info_text))
                .addDescription(getString(R.string.notification_braderio_text))
                .apply {
                    setOnDismissListener { braderioNotificationDialog = null }
                }
                .addTextButton(getString(R.string.no_text)) {
                    braderioNotificationDialog?.dismiss()
                }.addTextButton(getString(R.string.yes_text)) {
                    // Navigation is started before the dialog is dismissed, both from the Yes
                    // button.
                    findNavController(this@SettingsFragment).navigateSafe(R.id.action_settingsFragment_to_braderioLoginFragment)
                    braderioNotificationDialog?.dismiss()
                }

            // Logged only when a new dialog is actually built, not when the event arrives while
            // one is already open.
            viewModel.logInfoPopupOpen("view_turn_on_braderio")
            braderioNotificationDialog?.show()
        }
    }

    /**
     * Anchored to the binding root, so this needs the view created in onCreateView.
     */
    fun showSnackBar(@StringRes stringRes: Int) {
        Snackbar.make(binding.root, stringRes, Snackbar.LENGTH_SHORT).show()
    }
}
