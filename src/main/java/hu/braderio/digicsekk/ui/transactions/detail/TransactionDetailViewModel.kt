/*
 * Backs the transaction detail screen: it loads one transaction, turns it into display rows, and
 * starts the pay, delete, comment, resend, due-date, invoice, payment-method and rating flows,
 * posting each result as a Resource. transactionLiveData is the hub. contentLiveData maps each
 * successful load into rows and, as a side effect, tracks status changes; these start or stop a
 * polling Updater while a payment is IN_PROGRESS and fire success or fail events. Action objects
 * get the current transaction through transaction(). Rx subscriptions collect in
 * compositeDisposable, which onCleared clears along with the event-bus registration and the
 * polling.
 */
package hu.braderio.digicsekk.ui.transactions.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.OnPaymentSelected
import hu.braderio.digicsekk.event.StartPaymentEvent
import hu.braderio.digicsekk.exception.ServerResponseException
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowBuilder
import hu.braderio.digicsekk.models.RowType
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.modules.rate.IRateModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.onboard.info.AppTelemetry
import hu.braderio.digicsekk.ui.onboard.info.InfoAction
import hu.braderio.digicsekk.utils.Constants
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Updater
import hu.braderio.digicsekk.utils.Util

import com.squareup.otto.Subscribe

import java.io.File
import java.net.ConnectException
import java.util.ArrayList

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Bank response code that, like SUCCESS_PAYMENT_BANK_RESPONSE_CODE, keeps setTransactionStatus
 * from reporting a failed payment when a user-started payment is OPEN again.
 */
const val CANC = "CANC"

/**
 * Bank response code checked in the last branch of setTransactionStatus; an OPEN transaction
 * carrying it is not reported as a failed payment.
 */
const val SUCCESS_PAYMENT_BANK_RESPONSE_CODE = "000"

class TransactionDetailViewModel(
    private val userService: UserService,
    private val accountService: AccountService,
    internal val service: TransactionService,
    internal val store: PrefManager,
    private val analytics: IAnalyticsModule,
    private val rateModule: IRateModule
) : ViewModel(), ITransactionActions, ICommentOperations, IAnalyticsLogger {

    /**
     * Holds every Rx subscription started here and by the action and consumer objects; clearing it
     * in onCleared stops their callbacks from posting after the view model is gone.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * One loader state merged from the transaction, pay, refuse, resend and download streams
     * through handleLoaderState. Being a LiveEvent, it hands each value to an observer only once.
     */
    val detailLoaderLiveData = LiveEvent<Resource<Unit>>()

    /**
     * Last transaction seen by contentLiveData on a successful load; requireTransaction falls back
     * to it while the live data holds LOADING or ERROR.
     */
    private var currentTransaction: Transaction? = null

    /**
     * Marks a payment started from this screen so that an OPEN status can be reported as a
     * failure. setTransactionStatus clears it each time it reports a success or a failure.
     */
    internal var paymentStartedByUser = false
    /**
     * Bank response code of the latest mapped load, read by the failure branch of
     * setTransactionStatus.
     */
    private var paymentResponseCode: String? = null
    /**
     * Status of the previous successful load. It is null until the first load, and
     * setTransactionStatus relies on that to skip success events on the first load.
     */
    private var transactionStatus: TransactionStatus? = null

    /**
     * The underscore fields are written here and by the action and consumer classes; the screen
     * reads them through the getters below.
     */
    internal var _payTransactionLiveData: SingleLiveEvent<Resource<PayResponse>> = SingleLiveEvent()
    internal var _refuseTransactionLiveData = MutableLiveData<Resource<Void>>()
    internal var _resendNotificationTransactionLiveData = MutableLiveData<Resource<Void>>()

    internal var _commentTransactionLiveData = MutableLiveData<Resource<Unit>>()
    override val commentTransactionLiveData: LiveData<Resource<Unit>>
        get() = _commentTransactionLiveData

    private var _rateTransactionLiveData = MutableLiveData<Resource<Unit>>()
    val rateTransactionLiveData: LiveData<Resource<Unit>>
        get() = _rateTransactionLiveData

    internal var _dueDateTransactionLiveData = MutableLiveData<Resource<Unit>>()
    val dueDateTransactionLiveData: LiveData<Resource<Unit>>
        get() = _dueDateTransactionLiveData

    private var _downloadTransactionInvoiceLiveData = MutableLiveData<Resource<File>>()
    val downloadTransactionInvoiceLiveData: LiveData<Resource<File>>
        get() = _downloadTransactionInvoiceLiveData

    val refuseTransactionLiveData: LiveData<Resource<Void>>
        get() = _refuseTransactionLiveData

    val resendNotificationTransactionLiveData: LiveData<Resource<Void>>
        get() = _resendNotificationTransactionLiveData

    val payTransactionLiveData: SingleLiveEvent<Resource<PayResponse>>
        get() = _payTransactionLiveData

    val showLuaNotificationEvent = SingleLiveEvent<Unit>()

    val startPaymentEvent = SingleLiveEvent<Unit>()

    /**
     * Source of truth for the loaded transaction. loadTransaction posts into it, and
     * SetPaymentMethodTransactionAction sets it directly to force the rows to be rebuilt.
     */
    internal var transactionLiveData = MediatorLiveData<Resource<Transaction>>()
    fun getTransactionLiveData(): MediatorLiveData<Resource<Transaction>> {
        return transactionLiveData
    }

    fun setTransactionLiveData(transactionLiveData: MediatorLiveData<Resource<Transaction>>) {
        this.transactionLiveData = transactionLiveData
    }

    /**
     * Maps each transaction state into row content. As a LiveData transformation, it only runs
     * while contentLiveData has an active observer, so status tracking and polling depend on the
     * screen observing it.
     */
    val contentLiveData = transactionLiveData.map {
        when (it.status) {
            Status.SUCCESS -> {
                // Stored first, so the status check compares the bank code of this load.
                paymentResponseCode = it.data?.bankResponseCode
                setTransactionStatus(it.data?.status)

                // Assigned after the status handling, so during setTransactionStatus this field
                // still holds the previous load. transaction() there reads the new transaction
                // from transactionLiveData, which already holds this SUCCESS.
                currentTransaction = it.data
                // A SUCCESS with null data becomes an empty row list, not an error.
                Resource.success(it.data?.let { getDetailRows(it) } ?: emptyList())
            }

            Status.ERROR -> {
                Resource.error(it.message!!)
            }

            Status.LOADING -> {
                Resource.loading()
            }
        }
    }

    val closeLiveEvent = SingleLiveEvent<Unit>()

    val openCommentLiveEvent = SingleLiveEvent<String?>()

    val successPayLiveEvent = SingleLiveEvent<Unit>()

    val failPayLiveEvent = SingleLiveEvent<Unit>()

    val openRatingLiveEvent = SingleLiveEvent<Unit>()

    private var updater: Updater? = null

    /**
     * Every source goes through handleLoaderState. A LOADING from any of these operations shows
     * the shared loader, and the next result hides it or reports its error.
     */
    init {
        detailLoaderLiveData.addSource(transactionLiveData) {
            handleLoaderState(it)
        }
        detailLoaderLiveData.addSource(_payTransactionLiveData) {
            handleLoaderState(it)
        }
        detailLoaderLiveData.addSource(_refuseTransactionLiveData) {
            handleLoaderState(it)
        }
        detailLoaderLiveData.addSource(_resendNotificationTransactionLiveData) {
            handleLoaderState(it)
        }
        detailLoaderLiveData.addSource(_downloadTransactionInvoiceLiveData) {
            handleLoaderState(it)
        }

        // Registers onPaymentSelected and onPaymentContinue on the event bus; onCleared
        // unregisters them.
        Events.subscribe(this)
    }

    /**
     * Builds the rows in display order: header, optional progress row, issuer, id, amount,
     * optional invoice date, due date, optional paid date and download row, remark, optional check
     * note, then rows that depend on status. PAID gets a resend button. OPEN gets calendar,
     * payment method, pay now and pay later rows. IN_PROGRESS gets neither block. Example: an
     * OPEN, non-BRADERIO transaction with no invoiceDate and no checkNote yields 11 rows.
     */
    private fun getDetailRows(transaction: Transaction): List<Row>? {
        val rows = ArrayList<Row>()

        rows.add(
            RowBuilder()
                .setId(TransactionDetailIds.HEADER_ROW.name)
                .withRowTitle(messageId = R.string.screen_transaction_detail)
                .withRowType(rowType = RowType.HEADER)
                .build()
        )

        if (transaction.status == TransactionStatus.IN_PROGRESS) {
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.IN_PROGRESS_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_under_progress)
                    .withRowType(rowType = RowType.PROGRESS)
                    .build()
            )
        }

        rows.add(
            RowBuilder()
                .setId(TransactionDetailIds.ISSUER_NAME_ROW.name)
                .withRowTitle(messageId = R.string.transaction_issuer_name)
                .withRowValue(rowValue = transaction.issuerName)
                .build()
        )

        rows.add(
            RowBuilder()
                .setId(TransactionDetailIds.ID_ROW.name)
                .withRowTitle(messageId = R.string.transaction_id)
                .withRowValue(rowValue = transaction.id.toString())
                .build()
        )

        rows.add(
            RowBuilder()
                .setId(TransactionDetailIds.AMOUNT_ROW.name)
                .withRowTitle(messageId = R.string.transaction_amount)
                .withRowValue(rowValue = transaction.getAmountWithCurrency())
                .build()
        )

        transaction.invoiceDate?.let {
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.INVOICE_DATE_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_invoice)
                    .withRowValue(rowValue = Util.formatDate(it.toLong()))
                    .build()
            )
        }

        // A missing due date still produces the row, with an empty value.
        val dueDate = transaction.dueDate?.let { Util.formatDate(it) } ?: ""
        RowBuilder()
            .setId(TransactionDetailIds.DUE_DATE_ROW.name)
            .withRowTitle(messageId = R.string.transaction_due)
            .withRowValue(rowValue = dueDate)
            .apply {
                // Only an open transaction with a modifiable due date gets the arrow and the
                // CLICKABLE type; in every other case this is a plain value row.
                if (transaction.status == TransactionStatus.OPEN && transaction.dueDateModifiable) {
                    withRowValueIcon(rowValueIcon = R.drawable.ic_right_red_arrow)
                    withRowType(rowType = RowType.CLICKABLE)
                }

            }
            .build()
            .run(rows::add)

        if (transaction.status == TransactionStatus.PAID) {

            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.PAIED_DATE_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_paid)
                    .withRowValue(rowValue = Constants.transactionDateFormat.format(transaction.statusTime))
                    .build()
            )
        }

        // The invoice download row is offered only for BRADERIO-type transactions.
        if(transaction.transactionType == TransactionType.BRADERIO){
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.DOWNLOAD_INVOICE_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_download)
                    .withRowValueIcon(rowValueIcon = R.drawable.ic_invoice_download)
                    .withRowType(rowType = RowType.CLICKABLE)
                    .build()
            )
        }

        // In the divider condition below, && binds tighter than ||. So the divider is shown for
        // any OPEN transaction, or for a PAID or IN_PROGRESS one that has a check note. Example:
        // PAID with no note gives false, and OPEN with no note gives true.
        rows.add(
            RowBuilder()
                .setId(TransactionDetailIds.USER_COMMENT_ROW.name)
                .withRowTitle(messageId = R.string.transaction_remark)
                .withRowValue(rowValue = transaction.userComment)
                .withRowValueIcon(rowValueIcon = R.drawable.ic_right_red_arrow)
                .withDividerNeeded(
                    dividerNeeded = transaction.checkNote != null &&
                            (transaction.status == TransactionStatus.PAID || transaction.status == TransactionStatus.IN_PROGRESS) || transaction.status == TransactionStatus.OPEN
                )
                .withRowType(rowType = RowType.CLICKABLE)
                .build()
        )

        // The check note row appears only when checkNote is non-null, and it has a divider only
        // for OPEN transactions.
        transaction.checkNote?.let { checkNote ->
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.COMMENT_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_comment)
                    .withRowValue(rowValue = checkNote)
                    .withDividerNeeded(dividerNeeded = transaction.status == TransactionStatus.OPEN)
                    .withRowType(rowType = RowType.CLICKABLE)
                    .build()
            )
        }

        if (transaction.status == TransactionStatus.PAID) {
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.EMPTY_ROW.name)
                    .withRowType(rowType = RowType.EMPTY)
                    .build()
            )

            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.RE_SEND_NOTIF_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_resend_pay_notification)
                    .withRowType(rowType = RowType.BUTTON)
                    .build()
            )
        } else if (transaction.status == TransactionStatus.OPEN) {
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.ADD_TO_CALENDAR_ROW.name)
                    .withRowTitle(messageId = R.string.settings_calendar_title_text)
                    .withRowValueIcon(rowValueIcon = R.drawable.ic_right_red_arrow)
                    .withRowType(rowType = RowType.CLICKABLE)
                    .build()
            )

            // The value passed here is a string resource id, not text. It is the title of the
            // user's default method, or payment_option_pay_not_set when no user is logged in or no
            // method is stored.
            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.PAYMENT_METHOD_ROW.name)
                    .withRowTitle(messageId = R.string.settings_payment_default_title_text)
                    .withRowValue(userService.credentials.user?.let {
                        it.simplePaymentMethod?.titleRes ?: R.string.payment_option_pay_not_set
                    } ?: R.string.payment_option_pay_not_set)
                    .withRowValueIcon(rowValueIcon = R.drawable.ic_right_red_arrow)
                    .withDividerNeeded(dividerNeeded = false)
                    .withRowType(rowType = RowType.CLICKABLE)
                    .build()
            )

            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.EMPTY_ROW.name)
                    .withRowType(RowType.EMPTY)
                    .build()
            )

            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.PAY_NOW_BOTTON_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_pay_now)
                    .withRowType(rowType = RowType.BUTTON)
                    .build()
            )

            rows.add(
                RowBuilder()
                    .setId(TransactionDetailIds.PAY_LATER_BUTTON_ROW.name)
                    .withRowTitle(messageId = R.string.transaction_pay_later)
                    .withRowType(rowType = RowType.BUTTON)
                    .build()
            )
        }

        return rows
    }

    /**
     * Turns any operation's Resource into the shared loader state. LOADING is copied as it is, and
     * ERROR is copied with its message.
     */
    private fun handleLoaderState(resp: Resource<out Any?>) {
        when (resp.status) {
            Status.SUCCESS -> {
                // the loader stays visible while the payment is still in progress
                val resource = if (this.transactionStatus != TransactionStatus.IN_PROGRESS) {
                    Resource.success(Unit)
                } else {
                    Resource.loading()
                }
                detailLoaderLiveData.postValue(resource)
            }

            Status.LOADING -> {
                detailLoaderLiveData.postValue(Resource.loading())
            }

            Status.ERROR -> {
                detailLoaderLiveData.postValue(Resource.error(resp.message!!))
            }
        }
    }

    /**
     * Compares against the logged-in user's default method; the result is false when no user is
     * logged in.
     */
    fun isPaymentMethodSelected(method: PaymentMethod): Boolean {
        return userService.credentials.user?.simplePaymentMethod == method
    }

    /**
     * Posts LOADING, then requests the user detail and only after it succeeds requests the
     * transaction. A non-2xx response maps to OPERATION_FAILED, and a ConnectException maps to
     * NO_INTERNET_CONNECTION. Every result then passes through contentLiveData and the loader.
     */
    fun loadTransaction(transactionId: Long) {
        // The offline check comes before LOADING, so the screen gets the error without the loader
        // ever showing.
        if (!service.isInternetConnectionAvailable()) {
            transactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        transactionLiveData.postValue(Resource.loading())
        val disposable = userService.getUserDetail().flatMapMaybe {
            service.getTransaction(id = transactionId)
        }.subscribe({
            // A 2xx response posts its body, which may be null; contentLiveData turns null data
            // into an empty row list.
            it.takeIf { it.isSuccessful }
                ?.run { transactionLiveData.postValue(Resource.success(it.body())) }
                ?: transactionLiveData.postValue(Resource.error("OPERATION_FAILED"))
        }, {
            if (it is ConnectException) {
                transactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            } else {
                transactionLiveData.postValue(Resource.error("OPERATION_FAILED"))
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Saves the method as the user's default, and sends nothing when no user is logged in.
     * SetPaymentMethodConsumer republishes the current transaction for any response, successful or
     * not, so the rows are rebuilt. Errors thrown by the call are only printed.
     */
    fun setPaymentMethod(method: PaymentMethod) {
        val user = userService.credentials.user
        user?.let { us ->
            val disposable = userService.updateUserDetail(us.copy(
                simplePaymentMethod = method
            )).subscribe(SetPaymentMethodConsumer(this, method), SetPaymentMethodErrorConsumer)

            compositeDisposable.add(disposable)
        }
    }

    /**
     * Falls back to NOT_SET when no user is logged in or no default method is stored.
     */
    fun requirePaymentMethod(): PaymentMethod {
        return userService.credentials.user?.simplePaymentMethod ?: PaymentMethod.NOT_SET
    }

    override fun openCommentDialog(withMessage: String?) {
        openCommentLiveEvent.postValue(withMessage)
    }

    /**
     * Checks connectivity first and posts NO_INTERNET_CONNECTION to the comment stream. Otherwise
     * AddCommentAction runs only when a transaction is available; with none, nothing is posted.
     * The comment stream is not a loader source.
     */
    override fun addComment(comment: String) {
        if (!service.isInternetConnectionAvailable()) {
            _commentTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        transaction(AddCommentAction(this, comment))
    }

    /**
     * Same gate as addComment, but the error goes to the refuse stream, which also feeds the
     * shared loader.
     */
    override fun delete() {
        if (!service.isInternetConnectionAvailable()) {
            _refuseTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        transaction(DeleteAction(this))
    }

    /**
     * Same gate again. ResendNotificationTransactionAction then logs the event, posts LOADING and
     * sends the request.
     */
    override fun resendNotification() {
        if (!service.isInternetConnectionAvailable()) {
            _resendNotificationTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        transaction(ResendNotificationTransactionAction(this))
    }

    /**
     * The analytics event is logged only when a transaction is available, but closeLiveEvent is
     * posted in every case.
     */
    override fun payLater() {
        transaction {
            logPayLater(transactionId = it.id)
        }
        closeLiveEvent.postValue(Unit)
    }

    /**
     * When offline, the pay stream gets NO_INTERNET_CONNECTION, and the loader shows it as an
     * error.
     */
    override fun payNow(paymentMethod: PaymentMethod?) {
        if (!service.isInternetConnectionAvailable()) {
            _payTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        transaction(PayNowAction(this, paymentMethod))
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(
            activity = activity,
            screenName = "Invoice Data Screen",
            screenClassOverride = "TransactionDetailFragment.kt"
        )

        analytics.logEvent(name = "open_invoice_data_screen")
    }

    /**
     * Walks the stored info actions that are open for requestCode and stops at the first one the
     * predicate accepts. The predicate may mark that action EXECUTED, and the list is written back
     * to the store on every call, even when nothing matched. Example: with SuccessPayCondition and
     * paidBillsCount 3, the first open TransactionPaidXTimesAction with times 3 returns true and
     * is saved as EXECUTED.
     */
    private fun needToShow(requestCode: Int, predicate: (InfoAction, AppTelemetry) -> Boolean): Boolean {
        val list = store.appInfoActions.toMutableList()
        var need = false

        // any is used for its early stop. need keeps the last predicate result, so it is true only
        // when an action matched.
        list.filter { it.isOpen(requestCode) }.any {
            need = predicate(it, store.telemetry)

            need
        }

        store.updateAppInfoActions(list)

        return need
    }

    private fun successPayCondition(): (InfoAction, AppTelemetry) -> Boolean {
        return SuccessPayCondition
    }

    /**
     * Shared gate for the action objects: the handler runs with the current transaction, or not at
     * all when there is none.
     */
    internal fun transaction(transactionHandler: (Transaction) -> Unit) {
        requireTransaction()?.let {
            transactionHandler(it)
        }
    }

    /**
     * Downloads the invoice of the current transaction, and DownloadInvoiceMapper turns the
     * response into a File. With no transaction, only the offline check can post anything.
     */
    fun downloadInvoice(context : Context) {
        if (!service.isInternetConnectionAvailable()) {
            _downloadTransactionInvoiceLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        requireTransaction()?.let { transaction ->
            _downloadTransactionInvoiceLiveData.postValue(Resource.loading())
            service.getInvoiceOfTransaction(id = transaction.id).flatMap(DownloadInvoiceMapper(transaction, this, context))
                .subscribe({ file ->run{
                    _downloadTransactionInvoiceLiveData.postValue(Resource.success(file))
                } },{ error ->error.run { this.printStackTrace()
                    // A ConnectException reports no connection. Otherwise, only an error whose
                    // cause is a ServerResponseException supplies its own message, falling back to
                    // OPERATION_FAILED; anything else becomes OPERATION_FAILED.
                    if(error is ConnectException){
                        _downloadTransactionInvoiceLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
                    }else{
                        when(this.cause){
                            is ServerResponseException -> {
                                _downloadTransactionInvoiceLiveData.postValue(
                                    Resource.error(this.cause?.message ?: "OPERATION_FAILED")
                                )
                            }
                            else -> {
                                _downloadTransactionInvoiceLiveData.postValue(
                                    Resource.error("OPERATION_FAILED")
                                )
                            }
                        }
                    }
                }
                }).run{
                    compositeDisposable.add(this)
                }
        }
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * Compares the previous and new status once per successful load. The first matching branch
     * wins, and the new status is stored at the end in every case. Leaving IN_PROGRESS stops
     * polling, reports success for PAID or failure for OPEN, then reloads. Entering IN_PROGRESS
     * starts polling. A change from another non-null status to PAID reports success. An OPEN
     * status reports failure only for a user-started payment whose bank code is neither constant.
     * Example: a first load going from null to PAID fires nothing.
     */
    private fun setTransactionStatus(newTransactionStatus: TransactionStatus?) {

        when {
            this.transactionStatus == TransactionStatus.IN_PROGRESS && newTransactionStatus != TransactionStatus.IN_PROGRESS -> {
                stopCheckingTransactionStatus()

                if (newTransactionStatus == TransactionStatus.PAID) {
                    paymentStartedByUser = false
                    logPaymentSuccess()
                    notifySuccessPayment()
                }

                if (newTransactionStatus == TransactionStatus.OPEN) {
                    paymentStartedByUser = false
                    logPaymentFail()
                    failPayLiveEvent.postValue(Unit)
                }

                // If the reload returns the same status, no branch fires again. PAID to PAID
                // matches no branch, and OPEN to OPEN needs paymentStartedByUser, which was just
                // cleared.
                transaction {
                    loadTransaction(transactionId = it.id)
                }
            }
            this.transactionStatus != TransactionStatus.IN_PROGRESS && newTransactionStatus == TransactionStatus.IN_PROGRESS -> {
                startCheckingTransactionStatus()
            }
            // The transactionStatus != null check keeps the first load of an already paid
            // transaction from counting as a new payment.
            this.transactionStatus != null && this.transactionStatus != TransactionStatus.PAID && newTransactionStatus == TransactionStatus.PAID -> {
                paymentStartedByUser = false
                logPaymentSuccess()
                notifySuccessPayment()
            }
            // Example: a user-started payment that is OPEN again with a null bank code reports
            // failure, while "000" or CANC stays silent.
            newTransactionStatus == TransactionStatus.OPEN && paymentStartedByUser &&
                    paymentResponseCode != SUCCESS_PAYMENT_BANK_RESPONSE_CODE && paymentResponseCode != CANC -> {

                paymentStartedByUser = false
                logPaymentFail()
                failPayLiveEvent.postValue(Unit)
            }
        }

        this.transactionStatus = newTransactionStatus
    }

    /**
     * During LOADING or ERROR this returns the last successfully mapped transaction, so actions
     * keep working during a reload. It returns null before any successful load.
     */
    fun requireTransaction(): Transaction? {
        return if (transactionLiveData.value?.status == Status.SUCCESS) transactionLiveData.value?.data else this.currentTransaction
    }

    /**
     * The bundle goes to LogPaymentFailAction through transaction(), so it is handed over only
     * when a transaction is available. The event is logged either way.
     */
    private fun logPaymentFail() {
        val bundle = Bundle()
        transaction(LogPaymentFailAction(bundle))
        analytics.logEvent(name = "payment_fail", params = bundle)
    }

    private fun logPaymentSuccess() {
        val bundle = Bundle()

        transaction(LogPaymentSuccessAction(bundle))

        analytics.logEvent(name = "payment_success", params = bundle)
    }

    /**
     * The transaction id is added as item_id only when it is non-null; the log helpers below
     * follow the same pattern.
     */
    internal fun logStartPayment(transactionId: Long?) {
        val bundle = Bundle()

        transactionId?.let {
            bundle.putLong("item_id", transactionId)
        }

        analytics.logEvent(name = "start_payment", params = bundle)
    }

    internal fun logPayNow(transactionId: Long?) {
        val bundle = Bundle()

        transactionId?.let {
            bundle.putLong("item_id", transactionId)
        }

        analytics.logEvent(name = "pay_now_selected", params = bundle)
    }

    internal fun logDeleteOfBill(transactionId: Long?) {
        val bundle = Bundle()

        transactionId?.let {
            bundle.putLong("item_id", transactionId)
        }

        analytics.logEvent(name = "delete_bill", params = bundle)
    }

    private fun logPayLater(transactionId: Long?) {
        val bundle = Bundle()
        transactionId?.let {
            bundle.putLong("item_id", it)
        }

        analytics.logEvent(name = "pay_later_selected", params = bundle)
    }

    internal fun logResendNotification(transactionId: Long?) {
        val bundle = Bundle()
        transactionId?.let {
            bundle.putLong("item_id", it)
        }
        analytics.logEvent(name = "resend_notification_of_payment", params = bundle)
    }

    /**
     * Does nothing to the updater when none exists. Clearing the field lets
     * startCheckingTransactionStatus create a fresh one.
     */
    fun stopCheckingTransactionStatus() {
        updater?.stopUpdater()

        updater = null
    }

    /**
     * Stops any running updater first, so only one polls at a time. Each tick, with refreshTime
     * 5000, runs StartCheckingTransactionStatusAction, which reloads the current transaction
     * through loadTransaction.
     */
    fun startCheckingTransactionStatus() {
        stopCheckingTransactionStatus()
        updater = Updater(refreshTime = 5000)
        updater?.startUpdater(cb = StartCheckingTransactionStatusAction(this))
    }

    /**
     * Replaces the last downloaded file with a null success, which the loader also receives as a
     * success.
     */
    fun clearDownload() {
        _downloadTransactionInvoiceLiveData.postValue(Resource.success(null))
    }

    /**
     * Same connectivity gate as the other operations, posting to the due date stream, which is not
     * a loader source.
     */
    fun modifyDueDate(newDueDate: Long) {
        if (!service.isInternetConnectionAvailable()) {
            _dueDateTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        transaction(ModifyDueDateAction(this, newDueDate))
    }

    /**
     * Returns early when the rate module reports that rating is unavailable. The prompt opens when
     * the server call succeeds or the user has not yet seen the first rating, and only while
     * rating is still displayable for that user; it then records the first view. Errors go to
     * CheckIsRatingNeededErrorConsumer.
     */
    fun checkIsRatingNeeded() {
        if(!rateModule.isRatingAvailable()) return
        val needToShowAppRating = userService.needToShowAppRating()
        val subscribe = needToShowAppRating.subscribe({
            if((it.isSuccessful || !store.isUserSawRatingAtFirstTime(userService.credentials.user))
                && store.isRatingDisplayable(userService.credentials.user)){
                store.setShowRatingAtFirstTime(userService.credentials.user!!,true)
                openRatingLiveEvent.call()
            }
        }, CheckIsRatingNeededErrorConsumer)


        compositeDisposable.add(subscribe)
    }

    /**
     * Called from both success branches of setTransactionStatus.
     */
    fun notifySuccessPayment() {
        successPayLiveEvent.postValue(Unit)
    }

    /**
     * Undoes the bus registration from init, stops polling and clears all Rx subscriptions.
     */
    override fun onCleared() {
        super.onCleared()

        Events.unsubscribe(this)
        stopCheckingTransactionStatus()
        compositeDisposable.clear()
    }

    /**
     * With storeAsPermanent, the method is first saved as the user's default, and payNow then runs
     * without an explicit method. Otherwise payNow gets the chosen method directly, and nothing is
     * saved. A failed save posts FAIL_TO_SAVE_PAYMENT_METHOD to the pay stream.
     */
    @Subscribe
    @Suppress("unused")
    fun onPaymentSelected(event: OnPaymentSelected) {
        if (event.storeAsPermanent) {
            _payTransactionLiveData.postValue(Resource.loading())

            userService.credentials.user?.let { user ->

                val disposable = userService.updateUserDetail(user = user.copy(
                    simplePaymentMethod = event.method
                )).subscribe({
                    payNow()
                }, {
                    _payTransactionLiveData.postValue(Resource.error("FAIL_TO_SAVE_PAYMENT_METHOD"))
                })

                compositeDisposable.add(disposable)
            }
        } else {
            payNow(paymentMethod = event.method)
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onPaymentContinue(event: StartPaymentEvent) {
        // Forwards the bus event to the screen as a one-time startPaymentEvent.
        startPaymentEvent.call()
    }

    /**
     * Sends the rating feedback. A non-2xx response uses the server's error message when the error
     * body parses, and falls back to OPERATION_FAILED otherwise; any thrown error also becomes
     * OPERATION_FAILED.
     */
    fun sendFeedback(feedback: String?) {
        val disposable = userService.rateApp(
            comment = feedback
        ).subscribe({
            if (it.isSuccessful) {
                _rateTransactionLiveData.postValue(Resource.success(Unit))
            } else {
                _rateTransactionLiveData.postValue(
                    Resource.error(
                        it.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
                    )
                )
            }
        }, {
            _rateTransactionLiveData.postValue(Resource.error("OPERATION_FAILED"))
        })

        compositeDisposable.add(disposable)
    }

    fun openAppStore(){
        rateModule.openAppStore()
    }

    /**
     * Returns without changes when no user is logged in.
     */
    fun disableRating() {
        val loggedInUser = userService.credentials.user?: return

        store.setRatingDisplayable(user = loggedInUser, displayable = false)
    }

    /**
     * Entry point to needToShow with SuccessPayCondition; a match is saved to the store as
     * EXECUTED.
     */
    fun needToShowAtSuccessPayment(requestCode: Int): Boolean {
        return needToShow(requestCode, predicate = successPayCondition())
    }

    /**
     * When a stored action matches, the notification is still suppressed for a user with a
     * non-blank loyalty card number. By then, though, the matched action has already been saved as
     * EXECUTED.
     */
    fun showNotificationAtSuccessPayment() {
        val shouldShow = needToShowAtSuccessPayment(requestCode = 1105)

        if (shouldShow) {
            accountService.credentials.user?.postLoyaltyCardNumber?.takeIf {
                it.isNotBlank()
            }?.run { return }

            showLuaNotificationEvent.postValue(Unit)
        }
    }

    fun logInfoPopupOpen(event: String) {
        analytics.logEvent(name = event)
    }

    /**
     * Increments and persists paidBillsCount, the counter that SuccessPayCondition compares
     * against. An action with times 3 matches only when it is checked while the count is exactly
     * 3.
     */
    fun logPayAction() {
        store.telemetry.run {
            paidBillsCount += 1
            store.updateTelemetry(this)
        }
    }
}
