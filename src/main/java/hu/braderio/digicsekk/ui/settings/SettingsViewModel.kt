/*
 * Builds the settings screen's row list and carries out the changes the user makes there, using
 * the user and account services and the preference store. On creation it counts one more settings
 * open in telemetry, decides whether to post the Braderio prompt, then fetches user details and
 * terms together before the first row list is built. Setters write their change through a service
 * call or the store, then call loadOptions, which rebuilds every row from the current store,
 * credentials and cached terms. Four process streams feed loaderLiveData as one
 * loading/success/error signal, and all Rx subscriptions are cancelled when the ViewModel is
 * cleared.
 */
package hu.braderio.digicsekk.ui.settings

import android.app.Activity
import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.PushSetting
import hu.braderio.digicsekk.models.PushType
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowBuilder
import hu.braderio.digicsekk.models.RowType
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.onboard.info.InfoAction
import hu.braderio.digicsekk.ui.onboard.info.InfoActionState
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.net.ConnectException

/**
 * Also acts as the screen's analytics logger, so the screen can report its own opening through
 * logScreenOpen.
 */
class SettingsViewModel(
    val service: UserService,
    val accountService: AccountService,
    val store: PrefManager,
    private val analytics: IAnalyticsModule,
) : ViewModel(), IAnalyticsLogger {

    /**
     * Collects every Rx subscription started in this class so onCleared can cancel them in one
     * call.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Only updateUserData (error) and loadOptions (success) post here; the public optionsLiveData
     * below is the read-only view of it.
     */
    private val mutableOptionsLiveData = MutableLiveData<Resource<List<Row>>>()
    val optionsLiveData: LiveData<Resource<List<Row>>> = mutableOptionsLiveData

    /**
     * Result stream shared by both push-setting methods: a loading state, then an error on
     * failure; success is not posted here, only a row rebuild.
     */
    var notificationProcessLiveData = SingleLiveEvent<Resource<Unit>>()
    var languageProcessLiveData = SingleLiveEvent<Resource<LangCode>>()
    /**
     * Merges the option, language, notification and data-handling streams; handleLoaderState
     * reduces each of their emissions to a Resource<Unit> of the same status.
     */
    val loaderLiveData = LiveEvent<Resource<Unit>>()
    val showBraderioNotificationEvent = SingleLiveEvent<Unit>()

    /**
     * Server terms cache; null until the first fetch succeeds, so requireTerms returns an empty
     * list before then.
     */
    val termsLiveData = MutableLiveData<List<Term>>()
    var dmAcceptLiveData = SingleLiveEvent<Resource<Unit>>()

    /**
     * Sources are registered before anything posts. The open counter is incremented before
     * showNotificationAtTabOpen reads telemetry, so the open that reaches the threshold is itself
     * counted.
     */
    init {
        loaderLiveData.addSource(optionsLiveData) { handleLoaderState(it) }
        loaderLiveData.addSource(languageProcessLiveData) { handleLoaderState(it) }
        loaderLiveData.addSource(notificationProcessLiveData) { handleLoaderState(it) }
        loaderLiveData.addSource(dmAcceptLiveData) { handleLoaderState(it) }

        logSettingsOpenAction()
        showNotificationAtTabOpen()
        updateUserData()
    }

    private fun updateUserData() {
        // zip emits only after both calls have returned, and the user detail result is dropped. On
        // an error from either call, the stack trace is printed and an error state is posted.
        val disposable = Observable.zip(this.service.getUserDetail(), accountService.getTerms().toObservable(), BiFunction { _, termsResponse ->
            termsResponse.body()?.terms ?: emptyList()
        }).subscribe(
            { terms ->
                termsLiveData.value = terms
                // Rows are built only after the terms are cached, so the data-handling switch
                // reflects the server state on first display.
                loadOptions()
            },
            {
                it.printStackTrace()
                // ConnectException maps to NO_INTERNET_CONNECTION and anything else to
                // OPERATION_FAILED; every error handler in this class uses the same mapping.
                val errorMsg = when (it) {
                    is ConnectException -> "NO_INTERNET_CONNECTION"
                    else -> "OPERATION_FAILED"
                }
                mutableOptionsLiveData.postValue(Resource.error(errorMsg))
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Any language other than HU shows the English label.
     */
    private fun getLanguage(): Int = if (store.language == LangCode.HU) {
        R.string.language_hun_text
    } else {
        R.string.language_eng_text
    }

    /**
     * -1 in the store means no local choice. The server value is used then, and 50 when there is
     * no user or no value; for example store -1 and a server value of 25 gives 25.
     */
    private fun getMaxVisibleRowCount(): Int = if (store.visibleTransactionRowCount != -1) {
        store.visibleTransactionRowCount
    } else {
        service.credentials.user?.maxVisibleTransactions?.toInt() ?: 50
    }

    /**
     * Keeps only the status of the incoming resource and drops its payload; for ERROR the original
     * message is carried over.
     */
    private fun handleLoaderState(resource: Resource<out Any?>) {
        when (resource.status) {
            Status.SUCCESS -> loaderLiveData.postValue(Resource.success(Unit))
            Status.ERROR -> loaderLiveData.postValue(Resource.error(resource.message!!))
            Status.LOADING -> loaderLiveData.postValue(Resource.loading())
        }
    }

    /**
     * Applies condition to the most recent info action still open for requestCode; with no such
     * action the result is false. The list is saved in every case, because condition may change an
     * action's state.
     */
    private fun needToShow(
        requestCode: Int,
        condition: (action: InfoAction, telemetry: AppTelemetry) -> Boolean
    ): Boolean {
        // A shallow copy: its elements are the same action objects, so a state change made by
        // condition ends up in the list that is saved below.
        val actions = store.appInfoActions.toMutableList()
        val appInfoAction = actions.lastOrNull { it.isOpen(requestCode) }

        val result = appInfoAction?.let { condition(it, this.store.telemetry) }
            ?: false

        // Write result to memory
        store.updateAppInfoActions(actions)

        return result
    }

    /**
     * Only a SettingsTabSelectedXTimesAction can produce true; every other action type yields
     * false and keeps its state.
     */
    private fun settingsOpenCondition(): (InfoAction, AppTelemetry) -> Boolean {
        return { action, telemetry ->
            when (action) {
                is InfoAction.SettingsTabSelectedXTimesAction -> {
                    // The result is true only once the open count reaches times, and the state then
                    // changes to EXECUTED. For example, times = 3 with count 2 returns false and
                    // leaves the action open, while count 3 returns true and marks it EXECUTED.
                    if (action.times <= telemetry.settingsPageOpenCount) {
                        action.state = InfoActionState.EXECUTED
                    }
                    action.times <= telemetry.settingsPageOpenCount
                }
                else -> false
            }
        }
    }

    private fun showNotificationAtTabOpen() {
        // This runs even when the Braderio flag is already on, so the info action's state is still
        // evaluated and saved on every open.
        val needShow = needToShowAtSettingsOpen(
            requestCode = 1103,
        )
        if (!this.store.braderioIsEnabled && needShow) {
            showBraderioNotificationEvent.postValue(Unit)
        }
    }

    /**
     * Returns the same stored flag as getBraderioState.
     */
    fun isBraderioAvailable() = getBraderioState()

    fun getBraderioState() = store.braderioIsEnabled

    fun getIncomingInvoiceState() = store.incomingInvoiceAlertIsEnabled

    fun getExpInvoiceState() = store.beforeExpiredInvoiceAlertIsEnabled

    fun getExpDay() = store.beforeExpiredInvoice

    fun isLanguageSelected(code: LangCode) = this.store.language == code

    fun isExpDaySelected(expDay: Int) = this.store.beforeExpiredInvoice == expDay

    fun isRowCountSelected(rowCount: Int) = this.store.visibleTransactionRowCount == rowCount

    /**
     * False when no user is loaded, because the null payment method never equals the given one.
     */
    fun isPaymentMethodSelected(method: PaymentMethod) = this.service.credentials.user?.simplePaymentMethod == method

    /**
     * Optimistic update: the store and the rows change before the server answers, and the earlier
     * value is restored if the response is unsuccessful or the call fails. Without a loaded user
     * nothing happens.
     */
    fun setMaxVisibleRowCount(count: Int) {
        val user = this.service.credentials.user ?: return

        // Read before the store write, so it may be the server fallback rather than -1. For
        // example store -1, user value 50, count 100: the cache is 50, and a failure leaves 50 in
        // the store.
        val maxVisibleRowCountCache = getMaxVisibleRowCount()
        store.visibleTransactionRowCount = count
        loadOptions()

        val disposable = this.service.updateUserDetail(user.copy(maxVisibleTransactions = count.toLong()))
            .subscribe(
                { response ->
                    when {
                        !response.isSuccessful -> {
                            store.visibleTransactionRowCount = maxVisibleRowCountCache
                            loadOptions()
                        }
                    }
                },
                {
                    store.visibleTransactionRowCount = maxVisibleRowCountCache
                    loadOptions()
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Not optimistic: rows are rebuilt whenever the call emits a response, and a failure is only
     * printed, with no state posted.
     */
    fun setPaymentMethod(method: PaymentMethod) {
        val user = this.service.credentials.user ?: return

        val disposable = this.service.updateUserDetail(user.copy(simplePaymentMethod = method))
            .subscribe(
                { loadOptions() },
                Throwable::printStackTrace
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Always sends the due-date push as enabled, with expDay as its day count; rows are rebuilt
     * only on success.
     */
    fun changeBeforeExpiredState(expDay: Int) {
        // Checked before loading is posted, so when offline the observer gets an error without a
        // preceding loading state.
        if (!Util.isInternetConnectionAvailable()) {
            this.notificationProcessLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        this.notificationProcessLiveData.postValue(Resource.loading())

        val expState = PushSetting(
            pushType = PushType.DUEDATE,
            enabled = true,
            days = expDay
        )
        val disposable = this.service.changePushSettings(expState).subscribe(
            {
                if (it.isSuccessful) {
                    loadOptions()
                } else {
                    // 401 becomes SESSION_EXPIRED; other codes use the message parsed from the
                    // error body, and OPERATION_FAILED when there is none.
                    val errorMsg = when (it.code()) {
                        401 -> "SESSION_EXPIRED"
                        else -> it.errorBody()?.let { getError(it)?.errorMessage } ?: "OPERATION_FAILED"
                    }
                    this.notificationProcessLiveData.postValue(Resource.error(errorMsg))
                }
            },
            {
                val errorMsg = when (it) {
                    is ConnectException -> "NO_INTERNET_CONNECTION"
                    else -> "OPERATION_FAILED"
                }
                this.notificationProcessLiveData.postValue(Resource.error(errorMsg))
            }
        )
        compositeDisposable.add(disposable)
    }

    fun changeIncomingInvoiceState() {
        if (!Util.isInternetConnectionAvailable()) {
            this.notificationProcessLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        this.notificationProcessLiveData.postValue(Resource.loading())

        // Requests the opposite of the locally stored flag; the store itself is not written in
        // this method.
        val incomingInvoiceState = PushSetting(
            pushType = PushType.ARRIVAL,
            enabled = !store.incomingInvoiceAlertIsEnabled
        )
        val disposable = this.service.changePushSettings(incomingInvoiceState).subscribe(
            {
                if (it.isSuccessful) {
                    loadOptions()
                } else {
                    val errorMsg = when (it.code()) {
                        401 -> "SESSION_EXPIRED"
                        else -> it.errorBody()?.let { getError(it)?.errorMessage } ?: "OPERATION_FAILED"
                    }
                    this.notificationProcessLiveData.postValue(Resource.error(errorMsg))
                }
            },
            {
                val errorMsg = when (it) {
                    is ConnectException -> "NO_INTERNET_CONNECTION"
                    else -> "OPERATION_FAILED"
                }
                this.notificationProcessLiveData.postValue(Resource.error(errorMsg))
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Purely local: no server call, the flag flips in the store and the rows are rebuilt.
     */
    fun changeBioAuthState() {
        this.store.bioAuthIsEnabled = !this.store.bioAuthIsEnabled
        loadOptions()
    }

    /**
     * Rebuilds the full list from scratch on every call; the order rows are added in is the
     * display order. postValue lets it run from the Rx callbacks as well as the main thread.
     */
    fun loadOptions() {
        val rows = mutableListOf<Row>()

        val headerTitleRow: Row = RowBuilder()
            .setId(SettingsIds.HEADER_ROW.name)
            .withRowTitle(R.string.menu_settings_item)
            .withRowType(RowType.HEADER)
            .build()
        rows.add(headerTitleRow)

        val generalTitleRow: Row = RowBuilder()
            .setId(SettingsIds.GENERAL_SECTION.name)
            .withRowTitle(R.string.settings_general_settings_title_text)
            .withRowType(RowType.SECTION_HEADER)
            .withDividerNeeded(false)
            .build()
        rows.add(generalTitleRow)

        val languageRow: Row = RowBuilder()
            .setId(SettingsIds.LANGUAGE.name)
            .withRowTitle(R.string.settings_language_title_text)
            .withRowValue(getLanguage())
            .withRowType(RowType.CLICKABLE)
            .build()
        rows.add(languageRow)

        // The biometric row is left out entirely when the credentials report no fingerprint
        // support.
        if (service.credentials.isFingerprintAvailable()) {
            val bioAuthReminder: Row = RowBuilder()
                .setId(SettingsIds.BIO_AUTH.name)
                .withRowTitle(R.string.settings_bio_login_title_text)
                .withRowValue(store.bioAuthIsEnabled)
                .withRowType(RowType.SWITCH)
                .build()
            rows.add(bioAuthReminder)
        }

        val braderioReminder: Row = RowBuilder()
            .setId(SettingsIds.BRADERIO.name)
            .withRowTitle(R.string.settings_braderio_title_text)
            .withRowValue(getBraderioState())
            .withRowType(RowType.SWITCH)
            .build()
        rows.add(braderioReminder)

        val paymentModeRow: Row = RowBuilder()
            .setId(SettingsIds.PAYMENT_MODE.name)
            .withRowTitle(R.string.settings_payment_title_text)
            .withRowValue(this.service.credentials.user?.simplePaymentMethod ?: PaymentMethod.NOT_SET)
            .withRowType(RowType.CLICKABLE)
            .withDividerNeeded(false)
            .build()
        rows.add(paymentModeRow)

        val pushRow: Row = RowBuilder()
            .setId(SettingsIds.PUSH_SECTION.name)
            .withRowTitle(R.string.settings_push_title_text)
            .withRowType(RowType.SECTION_HEADER)
            .withDividerNeeded(false)
            .build()
        rows.add(pushRow)

        val incomingInvoiceReminder: Row = RowBuilder()
            .setId(SettingsIds.INCOMING_INVOICE.name)
            .withRowTitle(R.string.settings_incoming_invoice_title_text)
            .withRowValue(getIncomingInvoiceState())
            .withRowType(RowType.SWITCH)
            .build()
        rows.add(incomingInvoiceReminder)

        val expirationDayReminder: Row = RowBuilder()
            .setId(SettingsIds.EXP_INVOICE.name)
            .withRowTitle(R.string.settings_exp_invoice_title_text)
            .withRowValue(getExpDay())
            .withRowType(RowType.CLICKABLE)
            .withDividerNeeded(false)
            .build()
        rows.add(expirationDayReminder)

        val dataHandlingRow: Row = RowBuilder()
            .setId(SettingsIds.DATA_HANDLING_SECTION.name)
            .withRowTitle(R.string.settings_data_handling_title_text)
            .withRowType(RowType.SECTION_HEADER)
            .withDividerNeeded(false)
            .build()
        rows.add(dataHandlingRow)

        // Shows off when terms are not loaded yet or no DM term exists.
        val dmEnableRow: Row = RowBuilder()
            .setId(SettingsIds.DM_ENABLE.name)
            .withRowTitle(R.string.settings_dm_title_text)
            .withRowValue(requireTerm(TermType.DM)?.accepted ?: false)
            .withRowType(RowType.SWITCH)
            .build()
        rows.add(dmEnableRow)

        mutableOptionsLiveData.postValue(Resource.success(rows))
    }

    /**
     * Returns an empty list until the first terms fetch has succeeded.
     */
    fun requireTerms(): List<Term> = termsLiveData.value ?: emptyList()

    /**
     * Returns the first term of the given type, or null when there is none.
     */
    fun requireTerm(type: TermType) = requireTerms().find { it.termType == type }

    /**
     * Sends the whole term list with only the DM term's acceptance flipped; the cache and rows
     * change only after the server accepts it. Returns without any post when terms were never
     * loaded.
     */
    fun toggleDmAcceptState() {
        if (!Util.isInternetConnectionAvailable()) {
            this.dmAcceptLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        val terms = termsLiveData.value ?: return

        // For example [DM accepted=false, other accepted=true] becomes [DM true, other true];
        // non-DM terms pass through unchanged.
        val replacedTerms = terms.map { if (it.termType == TermType.DM) it.copy(accepted = !it.accepted) else it }

        val disposable = accountService.acceptTerms(replacedTerms).subscribe(
            { response ->
                if (response.isSuccessful) {
                    replacedTerms.find { it.termType == TermType.DM }?.let { displayableTerm ->
                        accountService.credentials.user?.let {
                            // Show the term again in half a year
                            store.setTermDisplayTime(
                                user = it,
                                term = displayableTerm,
                                displayTime = System.currentTimeMillis() + 15768000000L
                            )
                        }
                    }
                    // The cache is replaced only here, after success, so a failed request leaves
                    // the switch at its previous value on the next rebuild.
                    termsLiveData.value = replacedTerms
                    loadOptions()
                } else {
                    val errorMsg = when (response.code()) {
                        401 -> "SESSION_EXPIRED"
                        else -> response.errorBody()?.let { getError(it)?.errorMessage } ?: "OPERATION_FAILED"
                    }
                    this.dmAcceptLiveData.postValue(Resource.error(errorMsg))
                }
            },
            {
                val errorMsg = when (it) {
                    is ConnectException -> "NO_INTERNET_CONNECTION"
                    else -> "OPERATION_FAILED"
                }
                this.dmAcceptLiveData.postValue(Resource.error(errorMsg))
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Loading is posted first; success carries the chosen code so the observer knows which
     * language to apply. The store is not written here.
     */
    fun updateLangCode(code: LangCode) {
        this.languageProcessLiveData.postValue(Resource.loading())
        val user = this.service.credentials.user ?: return

        val disposable = this.service.updateUserDetail(user.copy(langCode = code)).subscribe(
            { response ->
                if (response.isSuccessful) {
                    this.languageProcessLiveData.postValue(Resource.success(code))
                } else {
                    // No 401 special case here: any unsuccessful response uses the parsed error
                    // message, or OPERATION_FAILED.
                    val errorMsg = response.errorBody()?.let { getError(it)?.errorMessage } ?: "OPERATION_FAILED"
                    this.languageProcessLiveData.postValue(Resource.error(errorMsg))
                }
            },
            {
                it.printStackTrace()
                val errorMsg = when (it) {
                    is ConnectException -> "NO_INTERNET_CONNECTION"
                    else -> "OPERATION_FAILED"
                }
                this.languageProcessLiveData.postValue(Resource.error(errorMsg))
            }
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Forwards the event name unchanged to the analytics module.
     */
    fun logInfoPopupOpen(event: String) {
        analytics.logEvent(event)
    }

    /**
     * Logs a screen view with a fixed name and class, then a separate open event.
     */
    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(
            activity = activity,
            screenName = "Settings Screen",
            screenClassOverride = "SettingsFragment.kt"
        )
        analytics.logEvent("open_settings_screen")
    }

    /**
     * Read-modify-write of the stored telemetry; since init calls it, each creation of this
     * ViewModel counts as one settings open.
     */
    fun logSettingsOpenAction() {
        val currentTelemetry = store.telemetry
        currentTelemetry.settingsPageOpenCount = currentTelemetry.settingsPageOpenCount.inc()
        store.updateTelemetry(currentTelemetry)
    }

    /**
     * Runs needToShow with the settings-open condition, so calling it may also mark the matching
     * action EXECUTED and save it.
     */
    fun needToShowAtSettingsOpen(requestCode: Int): Boolean = this.needToShow(
        requestCode = requestCode,
        condition = settingsOpenCondition()
    )

    /**
     * Clearing cancels pending service calls so their callbacks no longer post into this
     * ViewModel's streams or write the store.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
