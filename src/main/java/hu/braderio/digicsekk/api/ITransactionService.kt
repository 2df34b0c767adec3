package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionEventsResponse
import hu.braderio.digicsekk.models.TransactionsResponse
import hu.braderio.digicsekk.models.response.InvoiceContentResponse
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import l.a.g_2

import s.b0
import s.j0.a as Body
import s.j0.f_2 as GET
import s.j0.o_2 as POST
import s.j0.p_2 as PUT
import s.j0.s_2 as Path
import s.j0.t as Query

interface ITransactionService {

    @GET("transactions")
    @TokenNeeded
    fun getTransactions(
        @Query("status") status: String, @Query("pageStart") pageStart: Int,
        @Query("pageLength") offset: Int,
        @Query("sortingField") sortingField: String,
        @Query("sortingOrder") sortingOrder: String
    ): g_2<b0<TransactionsResponse>>

    @GET("transactions/{id}")
    @TokenNeeded
    fun getTransaction(@Path("id") id: Long): g_2<b0<Transaction>>

    @GET("transactions/{transactionId}/billPicture")
    @TokenNeeded
    fun getInvoiceUrl(@Path("transactionId") id: Long): g_2<b0<InvoiceContentResponse>>


    @GET("transactions/{transactionId}/events")
    @TokenNeeded
    fun getStatusOfTransaction(
        @Path("transactionId") id: Long
    ): g_2<b0<TransactionEventsResponse>>

    /**
     * When method is null, Retrofit leaves simplePaymentMethod out of the URL entirely.
     */
    @POST("transactions/{transactionId}/pay")
    @TokenNeeded
    fun payTransaction(
        @Path("transactionId") id: Long,
        @Query("simplePaymentMethod") method: Int?
    ): g_2<b0<PayResponse>>

    /**
     * The body is an untyped map so that strings and booleans can share one JSON object.
     */
    @POST("qrDecoder")
    @TokenNeeded
    fun decodeQrData(@Body body: HashMap<String, Any>): g_2<b0<Transaction>>

    @GET("transactions/{transactionId}/email")
    @TokenNeeded
    fun resendEmailConfirmAboutTransaction(@Path("transactionId") id: Long): g_2<b0<Void>>

    /**
     * Refusal is a PUT with no body. The path id alone selects the transaction.
     */
    @PUT("transactions/{id}")
    @TokenNeeded
    fun refuseTransaction(@Path("id") id: Long): g_2<b0<Void>>

    @PUT("transactions/{transactionId}/duedate")
    @TokenNeeded
    fun addDueDateToTransaction(
        @Path("transactionId") id: Long,
        @Body data: HashMap<String, Any>
    ): g_2<b0<Void>>

    @PUT("transactions/{transactionId}/comment")
    @TokenNeeded
    fun addCommentToTransaction(
        @Path("transactionId") id: Long,
        @Body data: HashMap<String, String>
    ): g_2<b0<Void>>

}
