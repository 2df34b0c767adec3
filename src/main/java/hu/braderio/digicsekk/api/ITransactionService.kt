/*
 * Declares the transaction endpoints as a Retrofit interface, which TransactionService turns into
 * a working proxy with retrofit.create and then wraps call by call. Every method carries
 * @TokenNeeded and returns an Observable of a Retrofit Response. An HTTP error status therefore
 * arrives as a normal emission whose isSuccessful is false; only transport or conversion failures
 * reach onError. All paths are relative and resolve against the base URL of the Retrofit instance
 * that creates the proxy.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionEventsResponse
import hu.braderio.digicsekk.models.TransactionsResponse
import hu.braderio.digicsekk.models.request.BasketPaymentRequest
import hu.braderio.digicsekk.models.response.InvoiceContentResponse
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ITransactionService {

    /**
     * The parameter named offset is sent as the pageLength query, not as an offset.
     */
    @GET("transactions")
    @TokenNeeded
    fun getTransactions(
        @Query("status") status: String, @Query("pageStart") pageStart: Int,
        @Query("pageLength") offset: Int,
        @Query("sortingField") sortingField: String,
        @Query("sortingOrder") sortingOrder: String
    ): Observable<Response<TransactionsResponse>>

    @GET("transactions/{id}")
    @TokenNeeded
    fun getTransaction(@Path("id") id: Long): Observable<Response<Transaction>>

    @GET("transactions/{transactionId}/billPicture")
    @TokenNeeded
    fun getInvoiceUrl(@Path("transactionId") id: Long): Observable<Response<InvoiceContentResponse>>


    /**
     * Despite its name, this call returns the transaction's event list from the events resource.
     */
    @GET("transactions/{transactionId}/events")
    @TokenNeeded
    fun getStatusOfTransaction(
        @Path("transactionId") id: Long
    ): Observable<Response<TransactionEventsResponse>>

    /**
     * When method is null, Retrofit leaves the simplePaymentMethod query out of the URL entirely.
     */
    @POST("transactions/{transactionId}/pay")
    @TokenNeeded
    fun payTransaction(
        @Path("transactionId") id: Long,
        @Query("simplePaymentMethod") method: Int?
    ): Observable<Response<PayResponse>>

    @POST("qrDecoder")
    @TokenNeeded
    fun decodeQrData(@Body body: HashMap<String, Any>): Observable<Response<Transaction>>

    /**
     * This GET asks the server to resend a confirmation. The Void body means only the status code
     * shows whether it worked.
     */
    @GET("transactions/{transactionId}/email")
    @TokenNeeded
    fun resendEmailConfirmAboutTransaction(@Path("transactionId") id: Long): Observable<Response<Void>>

    @PUT("transactions/{id}")
    @TokenNeeded
    fun refuseTransaction(@Path("id") id: Long): Observable<Response<Void>>

    @PUT("transactions/{transactionId}/duedate")
    @TokenNeeded
    fun addDueDateToTransaction(
        @Path("transactionId") id: Long,
        @Body data: HashMap<String, Any>
    ): Observable<Response<Void>>

    @PUT("transactions/{transactionId}/comment")
    @TokenNeeded
    fun addCommentToTransaction(
        @Path("transactionId") id: Long,
        @Body data: HashMap<String, String>
    ): Observable<Response<Void>>

    // Endpoints of the other version's basket payment, payment results and QR with missing data.
    @GET("transactions")
    @TokenNeeded
    fun getTransactionsOfType(
        @Query("status") status: String, @Query("pageStart") pageStart: Int?,
        @Query("pageLength") offset: Int?,
        @Query("sortingField") sortingField: String,
        @Query("sortingOrder") sortingOrder: String,
        @Query("transactionType") transactionType: String
    ): Observable<Response<TransactionsResponse>>

    @GET("transactions/{transactionId}/check")
    @TokenNeeded
    fun getCheckOfTransaction(@Path("transactionId") id: Long): Observable<Response<InvoiceContentResponse>>

    /**
     * Several transactions are paid in one request, with the ids and method carried in
     * BasketPaymentRequest instead of in the path.
     */
    @POST("transactions/pay")
    @TokenNeeded
    fun payTransactions(@Body body: BasketPaymentRequest): Observable<Response<PayResponse>>

    /**
     * The type argument is nullable, so even a successful response may give a null body that
     * callers have to handle.
     */
    @GET("transactions/{transactionId}/paymentResult")
    @TokenNeeded
    fun getSinglePaymentResult(@Path("transactionId") id: Long): Observable<Response<PaymentResult?>>

    /**
     * This result is keyed by a payment id under payments/, while the single-payment result is
     * keyed by transaction id.
     */
    @GET("payments/{paymentId}/paymentResult")
    @TokenNeeded
    fun getBasketPaymentResult(@Path("paymentId") id: Long): Observable<Response<PaymentResult?>>

    /**
     * The map is sent unchanged as the body, so its keys decide which custom fields the request
     * carries.
     */
    @PUT("transactions/{transactionId}/customFields")
    @TokenNeeded
    fun changeCustomerDataOfTransaction(
        @Path("transactionId") id: Long,
        @Body data: HashMap<String, Any>
    ): Observable<Response<Void>>
}
