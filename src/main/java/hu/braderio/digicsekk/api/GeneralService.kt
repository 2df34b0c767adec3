/*
 * Exposes city, country and payment-settings lookups built on IGeneralService. Each call runs
 * through cacheRequest so identical concurrent lookups share one request. Work is subscribed on
 * the IO scheduler and results arrive on the Android main thread.
 */
package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.PaymentSettings
import hu.braderio.digicsekk.models.response.CitiesResponse
import hu.braderio.digicsekk.models.response.CountriesResponse

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class GeneralService(credentials: ICredentials) : BaseService(credentials) {
    /**
     * Created during construction, which also triggers the lazy Retrofit build in BaseService.
     */
    private val apiService: IGeneralService = retrofit.create(IGeneralService::class.java)

    /**
     * Nulls appear literally in the key; countryId "1", no zipCode and nameBeginsWith "Bu" give
     * "GET_CITIES_1|null|Bu".
     */
    fun getCities(
        countryId: String, zipCode: String? = null,
        nameBeginsWith: String? = null
    ): Maybe<Response<CitiesResponse>> {
        // Concurrent calls with the same parameters share one request.
        return cacheRequest(
            apiService.getCities(countryId, zipCode, nameBeginsWith),
            "GET_CITIES_${countryId}|${zipCode}|${nameBeginsWith}"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getCountries(): Maybe<Response<CountriesResponse>> {
        return cacheRequest(
            apiService.getCountries(),
            "GET_COUNTRIES"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getPaymentSettings(): Maybe<Response<PaymentSettings>> {
        return cacheRequest(apiService.getPaymentSettings(), "GET_PAYMENT_SETTINGS")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
