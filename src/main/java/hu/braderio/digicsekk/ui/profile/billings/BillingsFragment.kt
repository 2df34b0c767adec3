/*
 * Runs a billing-details form. It inflates a data-bound layout, connects the country and city
 * autocomplete fields and the zip field to the view model, and observes the view model's LiveData
 * streams to fill the inputs. City suggestions travel through a stored callback: the city
 * adapter's filter passes its result lambda here, the view model is asked for suggestions, and the
 * lambda is called when citiesLiveData succeeds. Whenever city text is set in code, the
 * autocomplete adapters are detached first so the new text does not run a filter. Errors appear
 * either on the matching input or in a snackbar.
 */
package hu.braderio.digicsekk.ui.profile.billings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.AutoCompleteCitiesAdapter
import hu.braderio.digicsekk.adapter.AutoCompleteCountriesAdapter
import hu.braderio.digicsekk.adapter.OnPerformCityFilter
import hu.braderio.digicsekk.databinding.BillingsFragmentBinding
import hu.braderio.digicsekk.models.City
import hu.braderio.digicsekk.models.Country
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BillingsFragment : Fragment() {

    companion object {
        fun newInstance() = BillingsFragment()
    }

    private var citiesAdapter: AutoCompleteCitiesAdapter? = null
    private var countriesAdapter: AutoCompleteCountriesAdapter? = null
    /**
     * Holds only the result lambda from the most recent city filter request. Suggestions that
     * arrive before any filter has run are dropped.
     */
    private var suggestionsCallback: ((List<City>) -> Unit)? = null
    /**
     * Koin builds this lazily with the replyNeeded navigation argument and two footer string ids.
     * Because args is also lazy, the first access in onCreateView is what reads the fragment
     * arguments.
     */
    private val viewModel: BillingsViewModel by viewModel {
        parametersOf(args.replyNeeded, FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step))
    }
    private lateinit var bindings: BillingsFragmentBinding
    private val args: BillingsFragmentArgs by navArgs()

    /**
     * With no adapter, an AutoCompleteTextView does not filter or open its dropdown. Text set in
     * code between these two calls therefore stays quiet.
     */
    private fun disableAutoComplete() {
        bindings.billingsCityValueAT.setAdapter(null)
        bindings.billingsCountryValueAT.setAdapter(null)
    }

    private fun enableAutoComplete() {
        bindings.billingsCityValueAT.setAdapter(citiesAdapter)
        bindings.billingsCountryValueAT.setAdapter(countriesAdapter)
    }

    // Field errors are shown on the inputs; everything else goes to a snackbar.
    private fun handleError(error: String?) = when (error) {
        "BILLING_ADDRESS_NOT_VALID" -> {
            bindings.billingsAddress1.error = getString(R.string.error_empty_field)
            null
        }
        "BILLING_ZIP_NOT_VALID" -> {
            bindings.billingsZip.error = getString(R.string.invalid_or_empty_field)
            null
        }
        "COUNTRY_NOT_SELECTED" -> {
            getString(R.string.error_country_not_selected)
        }
        "BILLING_CITY_NOT_VALID" -> {
            // The single-space error puts the zip field into its error state without a visible
            // message. The message itself is shown under the city field.
            bindings.billingsZip.error = " "
            bindings.billingsCity.error = getString(R.string.invalid_or_empty_field)
            null
        }
        "CITY_NOT_FOUND_WITH_ZIPCODE" -> {
            // This code gets neither a field error nor a snackbar. Note that a null error code
            // falls through to the else branch and shows the unknown-error message.
            null
        }
        "PHONE_NUMBER_NOT_VALID" -> {
            bindings.billingsPhone.error = getString(R.string.invalid_phone_number_field)
            null
        }
        "CITY_NOT_FOUND" -> getString(R.string.error_cities_not_found)
        "FAIL_TO_SAVE_BILLINGS" -> getString(R.string.error_fail_to_save_billings)
        "BILLING_NAME_NOT_VALID" -> {
            bindings.billingsName.error = getString(R.string.invalid_or_empty_field)
            null
        }
        "BILLING_DATA_NOT_VALID" -> getString(R.string.invalid_billing_data)
        else -> getString(R.string.error_unknown)
    }?.let { message ->
        Snackbar.make(bindings.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun setupAutoCompleteInputs() {
        countriesAdapter = AutoCompleteCountriesAdapter(requireContext())
        bindings.billingsCountryValueAT.setAdapter(countriesAdapter)
        // Choosing a country makes the old zip, state and city invalid, so all three are cleared.
        bindings.billingsCountryValueAT.setOnItemClickListener { _, _, position, _ ->
            countriesAdapter?.getItem(position)?.let { selectedCountry ->
                viewModel.setSelectedCountry(selectedCountry)
                bindings.billingsZipValueET.setText("")
                bindings.billingsStateValueET.setText("")
                // The city is cleared with adapters detached so the empty text does not start a
                // suggestion search.
                disableAutoComplete()
                bindings.billingsCityValueAT.setText("")
                enableAutoComplete()
            }
        }
        citiesAdapter = AutoCompleteCitiesAdapter(requireContext()).apply {
            // The adapter's filter is answered later, not directly: it keeps the lambda and asks
            // the view model, and the citiesLiveData observer calls the lambda with the loaded
            // list.
            performCityFilterListener = object : OnPerformCityFilter {
                override fun performFiltering(name: String, result: (List<City>) -> Unit) {
                    suggestionsCallback = result
                    viewModel.preLoadCitySuggestions(name)
                }
            }
        }

        bindings.billingsCityValueAT.setAdapter(citiesAdapter)
        bindings.billingsCityValueAT.setOnItemClickListener { _, _, position, _ ->
            citiesAdapter?.getItem(position)?.let { selectedCity ->
                bindings.billingsZipValueET.setText(if (viewModel.hasMultipleZip(selectedCity)) "" else selectedCity.zipCode)
                bindings.billingsStateValueET.setText(selectedCity.stateName)
                viewModel.setSelectedCity(selectedCity)
            }
        }

        // IME "next" on a non-empty zip looks up its city. Returning false leaves the default
        // "next" handling in place.
        bindings.billingsZipValueET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (bindings.billingsZipValueET.text.toString().isNotEmpty()) {
                    viewModel.loadCityByZip(bindings.billingsZipValueET.text.toString())
                }
            }
            false
        }
        // Leaving the zip field with text in it also triggers the city lookup, which covers users
        // who tap away instead of pressing "next".
        bindings.billingsZipValueET.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (bindings.billingsZipValueET.text.toString().isNotEmpty()) {
                    viewModel.loadCityByZip(bindings.billingsZipValueET.text.toString())
                }
            }
        }
    }

    private fun setupClicks() {
        // These four field errors are reset before validation so only the errors from this save
        // remain visible.
        bindings.saveButton.setOnClickListener {
            bindings.billingsCity.error = null
            bindings.billingsZip.error = null
            bindings.billingsAddress1.error = null
            bindings.billingsPhone.error = null
            // Arguments go in this order: name, city, zip, state, first address line, an empty
            // string, phone.
            viewModel.saveData(
                bindings.billingsNameValueET.text.toString(),
                bindings.billingsCityValueAT.text.toString(),
                bindings.billingsZipValueET.text.toString(),
                bindings.billingsStateValueET.text.toString(),
                bindings.billingsAddress1ValueET.text.toString(),
                "",
                bindings.billingsPhoneValueET.text.toString()
            )
        }
    }

    private fun setupObservables() {
        viewModel.backPressedLiveData.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // When countries load, the adapter is refreshed. If the country field is still blank, the
        // entry with id "HU" is preselected when the list contains it.
        viewModel.countriesLiveData.observe(viewLifecycleOwner) { countries ->
            when (countries.status) {
                Status.SUCCESS -> {
                    countriesAdapter?.update(countries.data ?: emptyList())
                    if (bindings.billingsCountryValueAT.text.toString().trim().isEmpty()) {
                        countries.data?.firstOrNull { it.id == "HU" }?.let { hungary ->
                            bindings.billingsCountryValueAT.setText(hungary.name)
                            viewModel.setSelectedCountry(hungary)
                        }
                    }
                }
                Status.ERROR -> handleError(countries.message)
                else -> { }
            }
        }

        viewModel.citiesLiveData.observe(viewLifecycleOwner) { cities ->
            when (cities.status) {
                // The loaded suggestions are handed back to the pending filter request, if one
                // exists.
                Status.SUCCESS -> suggestionsCallback?.invoke(cities.data ?: emptyList())
                Status.ERROR -> handleError(cities.message)
                else -> { }
            }
        }

        // This stream delivers the result of a zip lookup. The city loader is hidden on both
        // success and error, while other statuses are ignored.
        viewModel.cityLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // City and state are filled with adapters detached so the new city text does
                    // not open suggestions.
                    disableAutoComplete()
                    bindings.billingsCityValueAT.setText(response.data?.name)
                    bindings.billingsStateValueET.setText(response.data?.stateName)
                    enableAutoComplete()
                    bindings.billingsCityLoader.visibility = View.GONE
                }
                Status.ERROR -> {
                    bindings.billingsCityLoader.visibility = View.GONE
                    handleError(response.message)
                }
                else -> { }
            }
        }

        // The saved user's billing country and city are rebuilt into Country and City objects,
        // with null fields replaced by empty strings, so the view model starts from the stored
        // selection.
        viewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            when (user.status) {
                Status.SUCCESS -> {
                    disableAutoComplete()
                    user.data?.let {
                        viewModel.setSelectedCountry(
                            Country(
                                id = it.billingCountryId ?: "",
                                name = it.billingCountryName ?: "",
                                enName = it.billingCountryName ?: ""
                            )
                        )
                        viewModel.setSelectedCity(
                            City(
                                id = it.billingCityId,
                                countryId = it.billingCountryId ?: "",
                                countryName = it.billingCountryName ?: "",
                                zipCode = it.billingZipCode ?: "",
                                name = it.billingCityName ?: "",
                                stateName = it.billingState ?: ""
                            )
                        )
                    }
                    // executePendingBindings applies the user data to the inputs immediately,
                    // while the adapters are still detached. Only after that are they reattached.
                    bindings.user = user.data
                    bindings.executePendingBindings()
                    enableAutoComplete()
                }
                Status.ERROR -> handleError(user.message)
                else -> { }
            }
        }
    }

    /**
     * The action bar is hidden while this fragment is attached and shown again in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the setup calls because each of them reads views from it.
        bindings = DataBindingUtil.inflate(inflater, R.layout.billings_fragment, container, false)
        bindings.viewModel = viewModel
        bindings.executePendingBindings()

        // Adapters are created before the observers are registered so the countries observer finds
        // a non-null adapter. Loading starts only after every observer is in place.
        setupAutoCompleteInputs()
        setupObservables()
        setupClicks()

        viewModel.loadBillings()

        return bindings.root
    }

    override fun onDetach() {
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        super.onDetach()
    }
}
