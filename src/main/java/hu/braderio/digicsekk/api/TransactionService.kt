package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionEventsResponse
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionsResponse
import hu.braderio.digicsekk.models.response.InvoiceContentResponse

import l.a.d
import l.a.n.a.a
import l.a.u.a.b_3

import s.b0

/**
 * getTransactions goes through g() without cacheRequest. Every other call is routed through
 * cacheRequest with a string key.
 */
class TransactionService(credentials: ICredentials) : BaseService(credentials) {


    private val apiService = retrofit.b(ITransactionService::class.java)

    /**
     * Defaults: page 1, ten items per page, sorted by due date ascending.
     */
    fun getTransactions(
        state: TransactionStatus,
        pageStart: Int = 1,
        pageLength: Int = 10,
        sortingField: SortingField = SortingField.DUE_DATE,
        sortingOrder: SortingOrder = SortingOrder.ASC
    ): d<b0<TransactionsResponse>> {

        // Status value and order name are lowercased, so ASC is sent as "asc". sortingField.field
        // is passed unchanged.
        return apiService.getTransactions(
            state.value.toLowerCase(),
            pageStart,
            pageLength,
            sortingField.field,
            sortingOrder.name.toLowerCase()
        ).g().h(b_3)
            .e(a.a())

    }

    fun getTransaction(id: Long): d<b0<Transaction>> {
        val request = apiService.getTransaction(id)
        val key = "TRANSACTION_KEY"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun payTransaction(
        id: Long,
        method: Int? = null
    ): d<b0<PayResponse>> {
        val request = apiService.payTransaction(id, method)
        // The id is appended to the key, so id 42 gives "PAY_TRANSACTION_KEY_ID_42".
        val key = "PAY_TRANSACTION_KEY_ID_$id"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun resendEmailConfirmAboutTransaction(id: Long): d<b0<Void>> {
        val request = apiService.resendEmailConfirmAboutTransaction(id)
        val key =
            "RESEND_CONFIRMATION_TRANSACTION_KEY_$id"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }


    fun refuseTransaction(id: Long): d<b0<Void>> {
        val request = apiService.refuseTransaction(id)
        val key = "REFUSE_TRANSACTION_KEY"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun getInvoiceOfTransaction(id: Long): d<b0<InvoiceContentResponse>> {
        val request = apiService.getInvoiceUrl(id)
        val key = "TRANSACTION_INVOICE_URL_KEY"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun getEventsOfTransaction(id: Long): d<b0<TransactionEventsResponse>> {
        val request = apiService.getStatusOfTransaction(id)
        val key = "REFUSE_TRANSACTION_KEY"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    /**
     * force travels as the boolean forceCreate next to the raw qrData string.
     */
    fun decodeQrData(qrData: String, force: Boolean): d<b0<Transaction>> {
        val request = apiService.decodeQrData(
            hashMapOf(
                "qrData" to qrData,
                "forceCreate" to force
            )
        )
        val key = "DECODE_QR_KEY"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun addDueDateToTransaction(id: Long, dueDate: Long): d<b0<Void>> {
        // dueDate is sent as a Long under "dueDate", with no conversion here.
        val request = apiService.addDueDateToTransaction(
            id,
            hashMapOf(
                "dueDate" to dueDate
            )
        )

        // There is no separator before the id, so id 42 gives "DUEDATE_TRANSACTION_KEY42".
        val key = "DUEDATE_TRANSACTION_KEY$id"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

    fun addCommentToTransaction(id: Long, comment: String): d<b0<Void>> {
        // The comment text is sent under the body field "userComment".
        val request = apiService.addCommentToTransaction(
            id, hashMapOf(
                "userComment" to comment
            )
        )
        val key = "COMMENT_TRANSACTION_KEY$id"
        return cacheRequest(request, key).h(b_3).e(a.a())
    }

}
