package hu.braderio.digicsekk.api

import hu.braderio.digicsekk.models.response.CitiesResponse
import hu.braderio.digicsekk.models.response.CountriesResponse

import l.a.g_2

import s.b0
import s.j0.f_2
import s.j0.t

interface IGeneralService {
    /**
     * The leading slash resolves from the host root, and Retrofit drops null query values.
     */
    @f_2("/cities")
    fun getCities(
        @t("countryId") countryId: String, @t("zipCode") zipCode: String?,
        @t("nameBeginsWith") nameBeginsWith: String?
    ): g_2<b0<CitiesResponse>>

    @f_2("/countries")
    fun getCountries(): g_2<b0<CountriesResponse>>
}
