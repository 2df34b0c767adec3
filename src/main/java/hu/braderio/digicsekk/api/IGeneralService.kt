/*
 * Declares the unauthenticated lookups that GeneralService wraps with request sharing.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.response.CitiesResponse
import hu.braderio.digicsekk.models.response.CountriesResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IGeneralService {
    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL.
     */
    @GET("/cities")
    fun getCities(
        @Query("countryId") countryId: String, @Query("zipCode") zipCode: String?,
        @Query("nameBeginsWith") nameBeginsWith: String?
    ): Observable<Response<CitiesResponse>>

    @GET("/countries")
    fun getCountries(): Observable<Response<CountriesResponse>>

    @GET("/paymentSettings")
    fun getPaymentSettings(): Observable<Response<PaymentSettings>>
}
