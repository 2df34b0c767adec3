/*
 * Wraps ITransactionService so that every call returns a Maybe that is subscribed on the IO
 * scheduler and observed on the Android main thread. Retrofit's Observable emits one Response,
 * which either singleElement or BaseService.cacheRequest turns into that Maybe. Enum arguments are
 * flattened to lowercase query strings, and map bodies are built here from plain parameters.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionEventsResponse
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.TransactionsResponse
import hu.braderio.digicsekk.models.request.BasketPaymentRequest
import hu.braderio.digicsekk.models.response.InvoiceContentResponse

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * getTransactions goes through singleElement() without cacheRequest. Every other call is routed through
 * cacheRequest with a string key.
 */
class TransactionService(credentials: ICredentials) : BaseService(credentials) {


    /**
     * Created once per service instance from the Retrofit instance supplied by BaseService.
     */
    private val apiService = retrofit.create(ITransactionService::class.java)

    /**
     * The defaults ask for page 1 with 10 items, ordered by due date in ascending order.
     */
    fun getTransactions(
        state: TransactionStatus,
        pageStart: Int = 1,
        pageLength: Int = 10,
        sortingField: SortingField = SortingField.DUE_DATE,
        sortingOrder: SortingOrder = SortingOrder.ASC
    ): Maybe<Response<TransactionsResponse>> {

        // SortingOrder.ASC becomes "asc" through name.lowercase(). singleElement turns the one
        // Response that Retrofit emits into a Maybe.
        return apiService.getTransactions(
            state.value.lowercase(),
            pageStart,
            pageLength,
            sortingField.field,
            sortingOrder.name.lowercase()
        ).singleElement().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getTransaction(id: Long): Maybe<Response<Transaction>> {
        val request = apiService.getTransaction(id)
        // The key is the same for every id.
        val key = "TRANSACTION_KEY"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun payTransaction(
        id: Long,
        method: Int? = null
    ): Maybe<Response<PayResponse>> {
        // A null method leaves simplePaymentMethod out of the URL.
        val request = apiService.payTransaction(id, method)
        // For id 42 the key is PAY_TRANSACTION_KEY_ID_42, which gives each transaction its own
        // key.
        val key = "PAY_TRANSACTION_KEY_ID_$id"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun resendEmailConfirmAboutTransaction(id: Long): Maybe<Response<Void>> {
        val request = apiService.resendEmailConfirmAboutTransaction(id)
        // The id is appended, so each transaction's resend has a separate key.
        val key =
            "RESEND_CONFIRMATION_TRANSACTION_KEY_$id"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    fun refuseTransaction(id: Long): Maybe<Response<Void>> {
        val request = apiService.refuseTransaction(id)
        val key = "REFUSE_TRANSACTION_KEY"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getInvoiceOfTransaction(id: Long): Maybe<Response<InvoiceContentResponse>> {
        val request = apiService.getInvoiceUrl(id)
        val key = "TRANSACTION_INVOICE_URL_KEY"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getEventsOfTransaction(id: Long): Maybe<Response<TransactionEventsResponse>> {
        val request = apiService.getStatusOfTransaction(id)
        val key = "REFUSE_TRANSACTION_KEY"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun decodeQrData(qrData: String, force: Boolean): Maybe<Response<Transaction>> {
        // The body holds exactly two entries: the raw scanned text under qrData and the force flag
        // under forceCreate.
        val request = apiService.decodeQrData(
            hashMapOf(
                "qrData" to qrData,
                "forceCreate" to force
            )
        )
        val key = "DECODE_QR_KEY"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun addDueDateToTransaction(id: Long, dueDate: Long): Maybe<Response<Void>> {
        // The due date is sent as a Long under the dueDate key.
        val request = apiService.addDueDateToTransaction(
            id,
            hashMapOf(
                "dueDate" to dueDate
            )
        )

        // There is no separator between the prefix and the id, so id 42 gives
        // DUEDATE_TRANSACTION_KEY42.
        val key = "DUEDATE_TRANSACTION_KEY$id"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun addCommentToTransaction(id: Long, comment: String): Maybe<Response<Void>> {
        // The comment text is sent under the userComment key.
        val request = apiService.addCommentToTransaction(
            id, hashMapOf(
                "userComment" to comment
            )
        )
        val key = "COMMENT_TRANSACTION_KEY$id"
        return cacheRequest(request, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This overload has no defaults and also filters by transactionType. A null pageStart or
     * pageLength drops that query parameter instead of sending a page value.
     */
    fun getTransactions(
        state: TransactionStatus,
        pageStart: Int?,
        pageLength: Int?,
        sortingField: SortingField,
        sortingOrder: SortingOrder,
        transactionType: TransactionType
    ): Maybe<Response<TransactionsResponse>> {
        // Like the first overload, it skips cacheRequest and goes straight through singleElement.
        return apiService.getTransactionsOfType(
            state.value.lowercase(), pageStart, pageLength, sortingField.field, sortingOrder.name.lowercase(), transactionType.tag
        ).singleElement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getCheckOfTransaction(id: Long): Maybe<Response<InvoiceContentResponse>> {
        // The key includes the id, so checks for different transactions get different keys.
        return cacheRequest(apiService.getCheckOfTransaction(id), "TRANSACTION_CHECK_KEY$id").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun payTransactions(ids: List<Long>, method: Int?): Maybe<Response<PayResponse>> {
        // The key is fixed and does not include the ids, so every basket payment uses
        // PAY_TRANSACTIONS_KEY.
        return cacheRequest(apiService.payTransactions(BasketPaymentRequest(ids, method)), "PAY_TRANSACTIONS_KEY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This result is keyed by transaction id. getBasketPaymentResult below uses a payment id under
     * its own prefix.
     */
    fun getSinglePaymentResult(id: Long): Maybe<Response<PaymentResult?>> {
        return cacheRequest(apiService.getSinglePaymentResult(id), "SINGLE_PAYMENT_RESULT_KEY$id").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getBasketPaymentResult(id: Long): Maybe<Response<PaymentResult?>> {
        return cacheRequest(apiService.getBasketPaymentResult(id), "BASKET_PAYMENT_RESULT_KEY$id").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * customFields is passed through unchanged as the request body.
     */
    fun changeCustomerDataOfTransaction(id: Long, customFields: HashMap<String, Any>): Maybe<Response<Void>> {
        return cacheRequest(apiService.changeCustomerDataOfTransaction(id, customFields), "CUSTOMER_DATA_TRANSACTION_KEY$id").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The scanned raw data goes with the fields the user filled in; nulls are left out.
     */
    fun decodeQrDataWithMissing(
        qrData: String,
        force: Boolean,
        amount: Int?,
        payingIdentifier: String?,
        userNote: String?,
        customerName: String?,
        customerZipCode: String?,
        customerCity: String?,
        customerAddress: String?,
        dueDate: Long?,
        userComment: String?,
        requiredFields: List<String>,
        optionalFields: List<String>
    ): Maybe<Response<Transaction>> {
        // These four entries are always present. The two lists are sent as given, even when empty.
        val body = hashMapOf<String, Any>("qrData" to qrData, "forceCreate" to force,
            "requiredFields" to requiredFields, "optionalFields" to optionalFields)
        // Each pair is added only when its value is non-null. With amount 1500 and all the others
        // null, the body ends up with five entries, and a field passed as null is never sent at
        // all.
        listOf("amount" to amount, "payingIdentifier" to payingIdentifier, "userNote" to userNote,
            "customerName" to customerName, "customerZipCode" to customerZipCode, "customerCity" to customerCity,
            "customerAddress" to customerAddress, "dueDate" to dueDate, "userComment" to userComment)
            .forEach { (key, value) -> value?.let { body[key] = it } }
        // This uses the same endpoint and key as decodeQrData; only the body differs.
        return cacheRequest(apiService.decodeQrData(body), "DECODE_QR_KEY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
