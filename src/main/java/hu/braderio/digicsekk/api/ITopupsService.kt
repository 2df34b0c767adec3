/*
 * Declares the top-up endpoints: listing providers, listing products for one provider or for all
 * providers, and creating a top-up that returns the resulting Transaction. All of them carry
 * TokenNeeded.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.TopupProductsResponse
import hu.braderio.digicsekk.models.TopupProvidersResponse
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.utils.retroauth.TokenNeeded

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ITopupsService {

    @TokenNeeded
    @GET("topups/providers")
    fun getProviders(): Observable<Response<TopupProvidersResponse>>

    @TokenNeeded
    @GET("topups/providers/{providerId}/products")
    fun getProductsOf(@Path("providerId") providerId: Long): Observable<Response<TopupProductsResponse>>

    @TokenNeeded
    @GET("topups/products")
    fun getProducts(): Observable<Response<TopupProductsResponse>>

    @TokenNeeded
    @POST("topups")
    fun createTopup(
        @Body data: HashMap<String, Any>
    ): Observable<Response<Transaction>>

}
