package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.response.CitiesResponse
import hu.braderio.digicsekk.models.response.CountriesResponse

import l.a.d
import l.a.n.a.a

import s.b0

class GeneralService(credentials: ICredentials) : BaseService(credentials) {
    /**
     * Built at construction, which forces the lazy Retrofit setup.
     */
    private val apiService: IGeneralService = retrofit.b(IGeneralService::class.java)

    fun getCities(
        countryId: String, zipCode: String? = null,
        nameBeginsWith: String? = null
    ): d<b0<CitiesResponse>> {
        // Concurrent calls for the same countryId share one request.
        return cacheRequest(
            apiService.getCities(countryId, zipCode, nameBeginsWith),
            "GET_CITIES_$countryId"
        ).h(l.a.u.a.b_3).e(a.a())
    }

    /**
     * Concurrent callers share a single countries request.
     */
    fun getCountries(): d<b0<CountriesResponse>> {
        return cacheRequest(
            apiService.getCountries(),
            "GET_COUNTRIES"
        ).h(l.a.u.a.b_3).e(a.a())
    }
}
