/*
 * Collects a customer's name, zip code, city and address through four autocomplete fields,
 * pre-filled from an initial customer and offering suggestions built from customer lists. The
 * constructor does all the wiring: it creates the presenter, fills the fields, attaches length
 * counters and input filters, loads the suggestion adapters and registers listeners that forward
 * to companion functions taking the dialog as an argument. Zip and city are kept in step through
 * presenter lookups, and every such programmatic setText is wrapped in
 * disableAutoComplete/enableAutoComplete. Submitting checks that all four fields are non-empty,
 * passes a new Customer to the listener registered via addOnActionListener, then dismisses.
 */
package hu.braderio.digicsekk.ui.dialog.data

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.AutoCompleteCustomerAdapter
import hu.braderio.digicsekk.api.GeneralService
import hu.braderio.digicsekk.databinding.DialogCustomerBinding
import hu.braderio.digicsekk.extensions.hideBy
import hu.braderio.digicsekk.extensions.hideKeyboard
import hu.braderio.digicsekk.extensions.setupCustomerAddressList
import hu.braderio.digicsekk.models.City
import hu.braderio.digicsekk.models.Customer
import hu.braderio.digicsekk.models.CustomerPicker
import hu.braderio.digicsekk.utils.Constants

/**
 * customerNames feeds only the name suggestions, while customerData feeds the zip, city and
 * address suggestions and the stored-address list, and its emptiness decides the address selector
 * button's visibility.
 */
class CustomerDialog(
        context: Context,
        generalService: GeneralService,
        initial: Customer,
        customerNames: List<Customer>,
        customerData: List<Customer>
) : Dialog(context), CustomerDialogView {

    /**
     * Inflated with no parent and installed as the content view in init.
     */
    private val mBinding: DialogCustomerBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_customer, null, false)

    /**
     * One adapter per field so each keeps its own suggestion list; onCitiesSuggestionsAvailable
     * later replaces the contents of the zip and city adapters only.
     */
    private val nameAdapter = AutoCompleteCustomerAdapter(context)
    private val zipAdapter = AutoCompleteCustomerAdapter(context)
    private val cityAdapter = AutoCompleteCustomerAdapter(context)
    private val addressAdapter = AutoCompleteCustomerAdapter(context)

    /**
     * With no listener set, a valid submit still dismisses the dialog but delivers the data
     * nowhere.
     */
    private var actionListener: OnCustomerDataPickerAction? = null
    /**
     * True while the new-address inputs are showing; the selector button flips it on each press.
     */
    private var isAddNewAddressEnabled = true
    private val presenter: CustomerDialogPresenter

    init {
        this.presenter = CustomerDialogPresenter(this, generalService)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        // Width comes from a fixed dimension and height wraps the content; the transparent
        // background leaves only the layout's own drawing visible.
        window?.setLayout(
                context.resources.getDimensionPixelSize(R.dimen.dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        initial.let {
            // Watchers are attached before the initial setText calls so the counters already
            // reflect the pre-filled values.
            mBinding.customerNameValueAT .addTextChangedListener(lengthUpdater(mBinding.customerNameValueAT,mBinding.customerNameCounterDisplayTv))
            mBinding.customerZipValueAT .addTextChangedListener(lengthUpdater(mBinding.customerZipValueAT,mBinding.customerZipCounterDisplayTv))
            mBinding.customerCityValueAT .addTextChangedListener(lengthUpdater(mBinding.customerCityValueAT,mBinding.customerCityCounterDisplayTv))
            mBinding.customerAddressValueAT .addTextChangedListener(lengthUpdater(mBinding.customerAddressValueAT,mBinding.customerAddressCounterDisplayTv))
            mBinding.customerNameValueAT.setText(it.customerName)
            mBinding.customerZipValueAT.setText(it.customerZipCode)
            mBinding.customerCityValueAT.setText(it.customerCity)
            mBinding.customerAddressValueAT.setText(it.customerAddress)
            // Adapters are attached only after the initial text is set, so pre-filling does not
            // filter against them.
            enableAutoComplete()
        }

        mBinding.customerNameDropDown.setOnClickListener { onNameDropDownClicked(this, it) }
        mBinding.customerZipDropDown.setOnClickListener { onZipDropDownClicked(this, it) }
        mBinding.customerCityDropDown.setOnClickListener { onCityDropDownClicked(this, it) }
        mBinding.customerAddressDropDown.setOnClickListener { onAddressDropDownClicked(this, it) }

        // Visibility of the stored-address button depends on whether customerData is empty.
        mBinding.customerAddressInputSelectorButton.hideBy(customerData.isEmpty())
        // Toggles between stored and new address entry; the button text names the mode the next
        // press switches to.
        mBinding.customerAddressInputSelectorButton.setOnClickListener {
            if (isAddNewAddressEnabled) {
                hideKeyboard(context, mBinding.customerNameValueAT)
                // The list is rebuilt on each opening; picking an entry copies zip, city and
                // address (never the name) into the fields and switches back to the inputs.
                mBinding.customerPreviousAddressesContainer.setupCustomerAddressList(customerData) {
                    disableAutoComplete()
                    mBinding.customerZipValueAT.setText(it.customerZipCode)
                    mBinding.customerCityValueAT.setText(it.customerCity)
                    mBinding.customerAddressValueAT.setText(it.customerAddress)
                    enableAutoComplete()
                    mBinding.customerPreviousAddressesContainer.visibility = View.GONE
                    mBinding.customerNewAddressesContainer.visibility = View.VISIBLE
                    isAddNewAddressEnabled = true
                    mBinding.customerAddressInputSelectorButton.text =
                            context.getString(R.string.transaction_customer_stored_addresses)
                }
                mBinding.customerPreviousAddressesContainer.visibility = View.VISIBLE
                mBinding.customerNewAddressesContainer.visibility = View.GONE
                isAddNewAddressEnabled = false
                mBinding.customerAddressInputSelectorButton.text =
                        context.getString(R.string.transaction_customer_add_addresses)
            } else {
                mBinding.customerPreviousAddressesContainer.visibility = View.GONE
                mBinding.customerNewAddressesContainer.visibility = View.VISIBLE
                isAddNewAddressEnabled = true
                mBinding.customerAddressInputSelectorButton.text =
                        context.getString(R.string.transaction_customer_stored_addresses)
            }
        }

        // Assigning filters replaces any already on the view, so the emoji filter and the
        // tag-based length limit are the only ones left.
        mBinding.customerNameValueAT.filters = arrayOf(Constants.emojiFilter, mBinding.customerNameValueAT.getLengthFilter())
        mBinding.customerZipValueAT.filters = arrayOf(Constants.emojiFilter, mBinding.customerZipValueAT.getLengthFilter())
        mBinding.customerCityValueAT.filters = arrayOf(Constants.emojiFilter, mBinding.customerCityValueAT.getLengthFilter())
        mBinding.customerAddressValueAT.filters = arrayOf(Constants.emojiFilter, mBinding.customerAddressValueAT.getLengthFilter())

        // set suggestions
        nameAdapter.update(customerNames.map { CustomerPicker(it.customerName ?: "", it) }.filter { it.displayTitle.isNotEmpty() })
        // Null values become "" and are then dropped, so a customer without a zip code adds no zip
        // suggestion; each picker keeps its source Customer.
        zipAdapter.update(customerData.map { CustomerPicker(it.customerZipCode ?: "", it) }.filter { it.displayTitle.isNotEmpty() })
        cityAdapter.update(customerData.map { CustomerPicker(it.customerCity ?: "", it) }.filter { it.displayTitle.isNotEmpty() })
        addressAdapter.update(customerData.map { CustomerPicker(it.customerAddress ?: "", it) }.filter { it.displayTitle.isNotEmpty() })

        // Picking a city fills the zip; picking, confirming or leaving the zip fills the city.
        mBinding.customerCityValueAT.setOnItemClickListener { adapterView, view, i, l -> onCityItemClicked(this, adapterView, view, i, l) }
        mBinding.customerZipValueAT.setOnEditorActionListener { textView, i, keyEvent -> onZipEditorAction(this, textView, i, keyEvent) }
        mBinding.customerZipValueAT.setOnFocusChangeListener { view, b -> onZipFocusChanged(this, view, b) }
        // The text is read after the dropdown pick has been written into the field, so the lookup
        // uses the chosen zip.
        mBinding.customerZipValueAT.setOnItemClickListener { _, _, _, _ ->
            val currentZip = mBinding.customerZipValueAT.text.toString()
            if (currentZip.isNotEmpty()) {
                disableAutoComplete()
                mBinding.customerCityValueAT.setText(presenter.getCity(currentZip))
                enableAutoComplete()
            }
        }
        mBinding.customerCancelTv.setOnClickListener { onCancelClicked(this, it) }
        mBinding.customerOkTv.setOnClickListener { onSubmitClicked(this, it) }
    }

    /**
     * Reads the maximum length from the view's tag: tag "50" gives LengthFilter(50); a missing tag
     * becomes the string "null", which is not digits, so the limit is Int.MAX_VALUE; tag "0" gives
     * LengthFilter(0), which rejects all input.
     */
    private fun AutoCompleteTextView.getLengthFilter(): InputFilter.LengthFilter {
        val length = this.tag.toString()
        return if (length.isNotEmpty() && TextUtils.isDigitsOnly(length)) {
            InputFilter.LengthFilter(length.toInt())
        } else {
            InputFilter.LengthFilter(Int.MAX_VALUE)
        }
    }

    /**
     * Detaching the adapters leaves a following setText nothing to filter against; every caller
     * restores them with enableAutoComplete right after.
     */
    private fun disableAutoComplete() {
        mBinding.customerNameValueAT.setAdapter(null)
        mBinding.customerZipValueAT.setAdapter(null)
        mBinding.customerCityValueAT.setAdapter(null)
        mBinding.customerAddressValueAT.setAdapter(null)
    }

    private fun enableAutoComplete() {
        mBinding.customerNameValueAT.setAdapter(nameAdapter)
        mBinding.customerZipValueAT.setAdapter(zipAdapter)
        mBinding.customerCityValueAT.setAdapter(cityAdapter)
        mBinding.customerAddressValueAT.setAdapter(addressAdapter)
    }

    /**
     * Presenter callback; the new entries carry no Customer and take the place of the
     * customer-based zip and city suggestions.
     */
    override fun onCitiesSuggestionsAvailable(cities: List<City>) {
        zipAdapter.update(cities.map { CustomerPicker(it.zipCode, null) }.filter { it.displayTitle.isNotEmpty() })
        cityAdapter.update(cities.map { CustomerPicker(it.name, null) }.filter { it.displayTitle.isNotEmpty() })
    }

    /**
     * Returns the dialog itself so the call can be chained after construction.
     */
    fun addOnActionListener(listener: OnCustomerDataPickerAction): CustomerDialog {
        this.actionListener = listener
        return this
    }

    /**
     * The counter is refreshed after every change, including programmatic setText and dropdown
     * picks.
     */
    fun lengthUpdater(view: AutoCompleteTextView, counter: TextView): TextWatcher {
        return object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                updateCounter(view,counter)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        }
    }

    /**
     * Shows "current/max" from the tag limit, e.g. tag "50" and text "Budapest" display "8/50";
     * the counter is hidden when the tag is missing, non-numeric or 0.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCounter(view: AutoCompleteTextView, counter: TextView) {
        val length = view.tag.toString()
        if (length.isNotEmpty() && TextUtils.isDigitsOnly(length)) {
            val count = length.toInt()
            if (count > 0) {
                counter.visibility = View.VISIBLE
                val displayValue = view.text.toString().length.toString() + "/" + count
                counter.text = displayValue
            } else {
                counter.visibility = View.GONE
            }
        } else {
            counter.visibility = View.GONE
        }
    }

    /**
     * Delegates entirely to the presenter.
     */
    override fun onClear() {
        presenter.onClear()
    }

    /**
     * Handlers take the dialog explicitly; as members of the companion they can still reach its
     * private binding, adapters and presenter.
     */
    companion object {
        /**
         * The dropdown buttons open the suggestion list without the user typing anything.
         */
        private fun onNameDropDownClicked(dialog: CustomerDialog, view: View) {
            dialog.mBinding.customerNameValueAT.showDropDown()
        }

        private fun onZipDropDownClicked(dialog: CustomerDialog, view: View) {
            dialog.mBinding.customerZipValueAT.showDropDown()
        }

        private fun onCityDropDownClicked(dialog: CustomerDialog, view: View) {
            dialog.mBinding.customerCityValueAT.showDropDown()
        }

        private fun onAddressDropDownClicked(dialog: CustomerDialog, view: View) {
            dialog.mBinding.customerAddressValueAT.showDropDown()
        }

        /**
         * Position i indexes cityAdapter, the adapter attached to the city field when the click
         * happens.
         */
        private fun onCityItemClicked(dialog: CustomerDialog, adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            dialog.cityAdapter.getItem(i)?.let {
                dialog.disableAutoComplete()
                // When the city maps to several zips the zip field is cleared for the user to
                // choose; otherwise it gets the single zip from the presenter.
                if (dialog.presenter.hasMultipleZip(it.displayTitle)) {
                    dialog.mBinding.customerZipValueAT.setText("")
                } else {
                    dialog.mBinding.customerZipValueAT.setText(dialog.presenter.getZip(it.displayTitle))
                }
                dialog.enableAutoComplete()
            }
        }

        /**
         * Reacts only to IME_ACTION_NEXT; returning false leaves the action unconsumed so the
         * default handling still runs.
         */
        private fun onZipEditorAction(dialog: CustomerDialog, textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                val currentZip = dialog.mBinding.customerZipValueAT.text.toString()
                if (currentZip.isNotEmpty()) {
                    dialog.disableAutoComplete()
                    dialog.mBinding.customerCityValueAT.setText(dialog.presenter.getCity(currentZip))
                    dialog.enableAutoComplete()
                }
            }
            return false
        }

        /**
         * b is false when the zip field loses focus; an empty zip leaves the city untouched.
         */
        private fun onZipFocusChanged(dialog: CustomerDialog, view: View?, b: Boolean) {
            val currentZip = dialog.mBinding.customerZipValueAT.text.toString()
            if (!b && currentZip.isNotEmpty()) {
                dialog.disableAutoComplete()
                dialog.mBinding.customerCityValueAT.setText(dialog.presenter.getCity(currentZip))
                dialog.enableAutoComplete()
            }
        }

        private fun onCancelClicked(dialog: CustomerDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Errors from the previous attempt are cleared first, then every field is checked without
         * stopping early so all empty fields are marked at once.
         */
        private fun onSubmitClicked(dialog: CustomerDialog, view: View) {
            dialog.let {
                it.mBinding.customerNameTil.error = null
                it.mBinding.customerZipTil.error = null
                it.mBinding.customerCityTil.error = null
                it.mBinding.customerAddressTil.error = null
                var passed = true
                if (it.mBinding.customerNameValueAT.text.isEmpty()) {
                    passed = false
                    // A single-space error marks the field without showing any message text.
                    it.mBinding.customerNameTil.error = " "
                }
                if (it.mBinding.customerZipValueAT.text.isEmpty()) {
                    passed = false
                    it.mBinding.customerZipTil.error = " "
                }
                if (it.mBinding.customerCityValueAT.text.isEmpty()) {
                    passed = false
                    it.mBinding.customerCityTil.error = " "
                }
                if (it.mBinding.customerAddressValueAT.text.isEmpty()) {
                    passed = false
                    it.mBinding.customerAddressTil.error = " "
                }
                // The Customer is built from the current texts with null as its fifth argument;
                // the dialog stays open when any field is empty.
                if (passed) {
                    it.actionListener?.onDataPicked(
                            Customer(
                                    it.mBinding.customerNameValueAT.text.toString(),
                                    it.mBinding.customerZipValueAT.text.toString(),
                                    it.mBinding.customerCityValueAT.text.toString(),
                                    it.mBinding.customerAddressValueAT.text.toString(),
                                    null
                            )
                    )
                    it.dismiss()
                }
            }
        }
    }
}
