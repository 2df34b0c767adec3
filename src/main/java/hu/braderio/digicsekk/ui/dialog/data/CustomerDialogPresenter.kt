/*
 * Loads the cities of the country with id "HU" on construction and answers zip and city-name
 * lookups against that list. The request chain is getCountries, then a search for that country,
 * then getCities for its id. A successful result replaces the cached list and is pushed to the
 * view. Call onClear on teardown; after it, pending requests are disposed and later fetches do
 * nothing.
 */
package hu.braderio.digicsekk.ui.dialog.data

import hu.braderio.digicsekk.api.GeneralService
import hu.braderio.digicsekk.models.City
import hu.braderio.digicsekk.models.Country
import hu.braderio.digicsekk.models.response.CitiesResponse
import hu.braderio.digicsekk.models.response.CountriesResponse
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class CustomerDialogPresenter(private var view: CustomerDialogView?, private var generalService: GeneralService?) {

    private val compositeDisposable = CompositeDisposable()

    val cities: List<City>
        get() = _cities
    /**
     * Stays empty until the first successful load, so lookups return null or false before then.
     */
    private var _cities: List<City> = listOf()

    init {
        fetchHungarianCities()
    }

    fun onClear() {
        compositeDisposable.clear()
        this.view = null
        this.generalService = null
    }

    fun getCity(zip: String): String? {
        return cities.find { it.zipCode == zip }?.name
    }

    fun getZip(cityName: String): String? = cities.find { it.name == cityName }?.zipCode

    /**
     * Example: a city listed once with zip 1011 and once with 1012 gives true, and getZip then
     * returns only the first of the two.
     */
    fun hasMultipleZip(name: String): Boolean {
        return cities.filter {
            it.name == name
        }.size > 1
    }

    fun fetchHungarianCities() {
        // In RxJava 2 a null from map, meaning no "HU" country or no response body, fails the
        // chain into onCitiesError, so the old list stays.
        generalService?.getCountries()
                ?.map<Country> { countries -> findHungarianCountry(countries.body()) }
                ?.flatMap { country -> fetchCitiesForCountry(country) }
                ?.subscribe(this::onCitiesResponse, this::onCitiesError)
                ?.let { compositeDisposable.add(it) }
    }

    private fun findHungarianCountry(response: CountriesResponse?) : Country? {
        return response?.countries?.find { country -> country.id == "HU" }
    }

    private fun fetchCitiesForCountry(country: Country): Maybe<Response<CitiesResponse>>? {
        return generalService?.getCities(country.id)
    }

    private fun onCitiesResponse(response: Response<CitiesResponse>) {
        _cities = response.body()?.cities ?: listOf()
        view?.onCitiesSuggestionsAvailable(_cities)
    }

    private fun onCitiesError(error: Throwable) {
        // Errors are ignored; the current city list is kept.
    }
}
