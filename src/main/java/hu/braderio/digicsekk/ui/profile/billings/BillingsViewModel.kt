/*
 * Backs a billing-details form: it loads the user and the country list, preloads the cities of a
 * chosen country, filters them locally for autocomplete and zip lookup, validates the typed fields
 * and writes them onto the user. The chosen country and city live in billingData, set through
 * setSelectedCountry and setSelectedCity, and the validator, loadCityByZip and the autocomplete
 * stream all read them from there. City lookups go through requireCities, which sees a list only
 * after preLoadCityOf has succeeded. Every subscription is added to compositeDisposable and
 * cleared in onCleared, and results reach the UI as Resource values in LiveData.
 */
package hu.braderio.digicsekk.ui.profile.billings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.braderio.digicsekk.api.GeneralService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.StartPaymentEvent
import hu.braderio.digicsekk.models.Billing
import hu.braderio.digicsekk.models.City
import hu.braderio.digicsekk.models.Country
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.User

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import okhttp3.Protocol
import okhttp3.Request

import retrofit2.Response

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * requestReply decides whether a successful save also posts a StartPaymentEvent before the screen
 * is left.
 */
class BillingsViewModel(
    private val userService: UserService,
    private val generalService: GeneralService,
    private val requestReply: Boolean,
    val footerParams: FooterParams
) : ViewModel(), FooterParamsListener {

    /**
     * Set to true by the footer button and to Unit after a successful save, so observers should
     * react to any value, not a specific one.
     */
    val backPressedLiveData: MutableLiveData<Any> = MutableLiveData()
    private var compositeDisposable = CompositeDisposable()
    private var _userLiveData: MutableLiveData<Resource<User>> = MutableLiveData()
    private var _countriesLiveData: MutableLiveData<Resource<List<Country>>> = MutableLiveData()
    private val autoCompleteCityPublishSubject = PublishSubject.create<String>()
    private var _citiesLiveData: MutableLiveData<Resource<List<City>>> = MutableLiveData()
    /**
     * Full city list of the selected country; it is never exposed and is read only through
     * requireCities.
     */
    private var currentCitiesLiveData: MutableLiveData<Resource<List<City>>> = MutableLiveData()
    private var _cityLiveData: MutableLiveData<Resource<City>> = MutableLiveData()
    /**
     * Holds the selected country and city between calls; the validator takes both from here, not
     * from its arguments.
     */
    private var billingData = Billing()


    init {
        // Registering as listener routes the footer button press to footerButtonPressed.
        footerParams.listener = this
        compositeDisposable = CompositeDisposable()
        // Debouncing on the computation scheduler means only the last prefix typed before a 400 ms
        // pause is filtered, and distinctUntilChanged skips a prefix equal to the previous one.
        compositeDisposable.add(
            autoCompleteCityPublishSubject
                .debounce(400, TimeUnit.MILLISECONDS, Schedulers.computation())
                .distinctUntilChanged()
                .switchMap { namePrefix: String ->
                    val selectedCountry = billingData.country
                    // Matching is a case-insensitive prefix test, so "bu" matches "Budapest";
                    // collecting through a HashSet drops equal entries but loses the list order.
                    if (selectedCountry?.id != null) {
                        // postValue is needed because this runs on the computation thread that
                        // debounce emits on.
                        _citiesLiveData.postValue(Resource.loading())
                        val cities = HashSet<City>().apply {
                            addAll(requireCities().filter {
                                it.name.lowercase(Locale.getDefault()).startsWith(namePrefix.lowercase(Locale.getDefault()))
                            })
                        }.toList()
                        // The preloaded cities are filtered locally and wrapped in a synthetic response
                        val response = Response.success(
                            cities,
                            okhttp3.Response.Builder()
                                .code(200)
                                .message("OK")
                                .protocol(Protocol.HTTP_1_1)
                                .request(Request.Builder().url("http://localhost/").build())
                                .build()
                        )
                        Observable.just(response)
                    } else {
                        // The error handler below recognises this case only by this exact message
                        // string.
                        Observable.error(Throwable("COUNTRY_NOT_SELECTED"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    _citiesLiveData.postValue(Resource.success(response.body() ?: listOf()))
                }, {
                    it.printStackTrace()
                    // Only the missing-country case becomes an error; any other failure is shown
                    // as an empty suggestion list.
                    _citiesLiveData.postValue(
                        if (it.message == "COUNTRY_NOT_SELECTED") {
                            Resource.error("COUNTRY_NOT_SELECTED")
                        } else {
                            Resource.success(listOf())
                        }
                    )
                })
        )
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    val citiesLiveData: LiveData<Resource<List<City>>>
        get() {
            return _citiesLiveData
        }

    val cityLiveData: LiveData<Resource<City>>
        get() {
            return _cityLiveData
        }

    val countriesLiveData: LiveData<Resource<List<Country>>>
        get() {
            return _countriesLiveData
        }


    val userLiveData: MutableLiveData<Resource<User>>
        get() {
            return _userLiveData
        }

    /**
     * Status is loading until the request finishes, so requireCities returns nothing meanwhile; a
     * failure is stored as an empty success, indistinguishable from a country with no cities.
     */
    private fun preLoadCityOf(countryId: String) {
        currentCitiesLiveData.value = Resource.loading()
        val subs = generalService.getCities(countryId)
            .subscribe({ response ->
                currentCitiesLiveData.value =
                    Resource.success(response.body()?.cities ?: listOf())
            }, {
                it.printStackTrace()
                currentCitiesLiveData.value =
                    Resource.success(listOf())
            })
        compositeDisposable.add(subs)
    }

    /**
     * Called from loadBillings once the user request answers, whether or not that response was
     * successful; failures again become an empty list.
     */
    private fun preLoadCountrySuggestions() {
        _countriesLiveData.value = Resource.loading()
        val subs = generalService.getCountries()
            .subscribe({ response ->
                _countriesLiveData.value =
                    Resource.success(response.body()?.countries ?: listOf())
            }, {
                it.printStackTrace()
                _countriesLiveData.value =
                    Resource.success(listOf())
            })
        compositeDisposable.add(subs)
    }

    /**
     * Each failed check writes its own error code to _userLiveData, each overwriting the previous,
     * and any failure ends with BILLING_DATA_NOT_VALID; the callback runs only when every check
     * passes and receives name, country id and name, city id and name, zip, state, both address
     * lines and phone.
     */
    private fun validator(
        fullName: String?,
        cityName: String?,
        zipCode: String?,
        stateName: String?,
        addr1: String?,
        addr2: String?,
        phoneNumber: String?,
        validCallback: (
            String?,
            String?,
            String?,
            Long?,
            String?,
            String?,
            String?,
            String?,
            String?,
            String?,
        ) -> Unit
    ) {
        var isValid = true
        // The " " placeholder is never sent, because isValid is already false.
        val name = if (fullName == null) {
            _userLiveData.value = Resource.error("BILLING_NAME_NOT_VALID")
            isValid = false
            " "
        } else {
            if (fullName.isEmpty()) {
                _userLiveData.value =
                    Resource.error("BILLING_NAME_NOT_VALID")
                isValid = false
            }
            fullName
        }

        val countryId: String?
        val countryName: String?

        billingData.country.let {
            if (it != null) {
                countryId = it.id
                countryName = it.name
            } else {
                _userLiveData.value =
                    Resource.error("COUNTRY_NOT_SELECTED")
                countryId = ""
                countryName = ""
                isValid = false
            }
        }

        val cityId: Long?
        val cityName2: String?
        var zipCode2: String?
        var stateName2: String?

        billingData.city.let {
            // A city must be selected and carry an id even when a different city name is typed; a
            // zip argument takes precedence over the city's own zip.
            if (it != null && it.id != null) {
                cityId = it.id
                cityName2 = it.name
                zipCode2 = zipCode ?: it.zipCode
                stateName2 = it.stateName
            } else {
                stateName2 = ""
                _userLiveData.value =
                    Resource.error("BILLING_CITY_NOT_VALID")
                cityId = null
                cityName2 = ""
                zipCode2 = ""
                isValid = false
            }
        }

        // A typed city name that differs from the selected city is sent without a city id
        val city = if (cityName == null || cityName.isBlank() || cityName2 == cityName) {
            cityId to cityName2
        } else {
            stateName2 = stateName!!
            // A typed city name needs its own non-blank zip: with "Pécs" (id 5) selected, typing
            // "Pécs" sends (5, "Pécs"), while typing "Kistelek" sends (null, "Kistelek") plus the
            // typed zip and state.
            if (zipCode != null && !zipCode.isBlank()) {
                zipCode2 = zipCode
            } else {
                _userLiveData.value = Resource.error("BILLING_ZIP_NOT_VALID")
                isValid = false
            }
            null to cityName
        }

        val addr = if (addr1 == null || addr1.isBlank()) {
            _userLiveData.value =
                Resource.error("BILLING_ADDRESS_NOT_VALID")
            isValid = false
            ""
        } else {
            addr1
        }

        // A null or empty phone number passes; only length above 20 characters is rejected.
        if ((phoneNumber?.length ?: 0) > 20) {
            _userLiveData.value =
                Resource.error("PHONE_NUMBER_NOT_VALID")
            isValid = false
        }


        if (isValid) {
            validCallback(
                name,
                countryId,
                countryName,
                city.first,
                city.second,
                zipCode2,
                stateName2,
                addr,
                addr2,
                phoneNumber
            )
        } else {
            _userLiveData.value = Resource.error("BILLING_DATA_NOT_VALID")
        }
    }

    /**
     * Counts same-named entries in the preloaded list, e.g. two "Budapest" rows with different
     * zips give true; with no list loaded the result is false.
     */
    fun hasMultipleZip(city: City): Boolean {
        return requireCities().filter { it.name == city.name }.size > 1
    }

    /**
     * _userLiveData is updated only for a successful response; the country list is requested
     * either way.
     */
    fun loadBillings() {
        _userLiveData.value = Resource.loading()
        val subs = userService.getUserDetail()
            .subscribe({ response ->
                preLoadCountrySuggestions()
                if (response.isSuccessful) {
                    _userLiveData.value = Resource.success(response.body())
                }
            }, {
                it.printStackTrace()
            })
        compositeDisposable.add(subs)
    }

    /**
     * Takes the first exact zip match from the preloaded cities and also makes it the selected
     * city, so a later save uses it.
     */
    fun loadCityByZip(zipCode: String) {
        val selectedCountry = billingData.country
        if (selectedCountry?.id != null) {
            _cityLiveData.value = Resource.loading()
            _cityLiveData.value =
                requireCities().find { it.zipCode == zipCode }?.let { city ->
                    setSelectedCity(city)
                    Resource.success(city)
                } ?: Resource.error("CITY_NOT_FOUND_WITH_ZIPCODE")
        } else {
            _cityLiveData.value = Resource.error("COUNTRY_NOT_SELECTED")
        }
    }

    /**
     * Disposes pending requests together with the autocomplete stream.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun preLoadCitySuggestions(namePrefix: String) {
        autoCompleteCityPublishSubject.onNext(namePrefix)
    }

    /**
     * Returns data only in the SUCCESS state; before a country is chosen or while loading it
     * returns an empty list.
     */
    fun requireCities(): List<City> {
        return if (currentCitiesLiveData.value?.status == Status.SUCCESS) {
            currentCitiesLiveData.value?.data ?: listOf()
        } else {
            listOf()
        }
    }

    fun saveData(
        fullName: String?,
        cityName: String?,
        zipCode: String?,
        stateName: String?,
        addr1: String?,
        addr2: String?,
        phoneNumber: String?,
    ) {
        // Loading is shown first and is replaced either by a validation error or, after the
        // network calls, by the save result.
        _userLiveData.value = Resource.loading()

        validator(
            fullName,
            cityName,
            zipCode,
            stateName,
            addr1,
            addr2,
            phoneNumber
        ) { billingName, billingCountryId, billingCountryName, billingCityId, billingCityName, billingZipCode, billingStateName, billingAddress, address2, phoneNumber ->
            val subs = userService.getUserDetail()
                .flatMap {
                    // The user is fetched again and copied so that only the billing fields change
                    // and every other field keeps its server value.
                    val user = it.body()
                    if (user != null) {
                        userService.updateUserDetail(
                            user.copy(
                                billingName = billingName,
                                billingCountryId = billingCountryId,
                                billingCountryName = billingCountryName,
                                billingCityId = billingCityId,
                                billingCityName = billingCityName,
                                billingZipCode = billingZipCode,
                                billingState = billingStateName,
                                billingAddress = billingAddress,
                                billingAddress2 = address2,
                                billingPhoneNumber = phoneNumber
                            )
                        )
                    } else {
                        // A missing body ends in the error handler and is reported as
                        // FAIL_TO_SAVE_BILLINGS.
                        Observable.error(Throwable("User not found"))
                    }
                }
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        _userLiveData.value = Resource.success(response.body())
                        // The payment event is posted before the back signal, so it is sent while
                        // this screen is still active.
                        if (requestReply) {
                            Events.postEvent(StartPaymentEvent())
                        }
                        backPressedLiveData.value = Unit
                    } else {
                        _userLiveData.value = Resource.error("FAIL_TO_SAVE_BILLINGS")
                    }
                }, {
                    it.printStackTrace()
                    _userLiveData.value = Resource.error("FAIL_TO_SAVE_BILLINGS")
                })
            compositeDisposable.add(subs)
        }
    }

    fun setSelectedCity(city: City) {
        billingData.city = city
    }

    /**
     * The country is stored even with an empty id, but then no city list is requested for it.
     */
    fun setSelectedCountry(country: Country) {
        billingData.country = country
        if (country.id.isNotEmpty()) {
            preLoadCityOf(country.id)
        }
    }
}
