/*
 * Drives the mobile top-up screen. It loads providers from TopupsService, then the products of the
 * chosen provider, and keeps the selected provider, product and phone number, rebuilding the menu
 * rows after each change. Selection reads by index from the last successful query result, so
 * queryProviders must succeed before selectProvider, and a provider must be chosen before
 * queryProducts or topup will go further. Each request reports loading, success or an error code
 * string through its own observable field, and the footer button is forwarded as a back event.
 */
package hu.braderio.digicsekk.ui.mobile

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.api.TopupsService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Product
import hu.braderio.digicsekk.models.Provider
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowBuilder
import hu.braderio.digicsekk.models.RowType
import hu.braderio.digicsekk.models.SortProductCollection
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.TopupProductsResponse
import hu.braderio.digicsekk.models.TopupProvidersResponse
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailIds
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import java.net.ConnectException

class MobileTopupViewModel(
        private val service: TopupsService,
        val footerParams: FooterParams,
        val analytics:IAnalyticsModule
): ViewModel(),
        ITopupOperation,
        FooterParamsListener {

    /**
     * Written only by selectProvider; read by queryProducts, topup and the menu rows.
     */
    private var _provider: Provider? = null
    val provider: Provider? get() = _provider

    /**
     * Cleared whenever a new provider is picked, so it always belongs to the current provider's
     * product list.
     */
    private var _product: Product? = null
    val product: Product? get() = _product

    /**
     * Only addPhoneNumber sets this, so it always holds the normalised form.
     */
    override var phoneNumber: String? = null
        private set

    private val _menuLiveData = MutableLiveData<Resource<List<Row>>>()
    fun getMenuLiveData(): LiveData<Resource<List<Row>>> = _menuLiveData

    var providersLiveData = SingleLiveEvent<Resource<List<Provider>>>()
    var productsLiveData = SingleLiveEvent<Resource<List<Product>>>()
    var topupLiveData = SingleLiveEvent<Resource<Transaction>>()


    val backPressedEvent = SingleLiveEvent<Unit>()

    init {
        // Registers for footer clicks, which arrive in footerButtonPressed.
        footerParams.listener = this
    }

    override fun addPhoneNumber(number: String) {
        // Spaces are stripped first, so "06 30 123 4567" becomes "06301234567" and then
        // "+36301234567"; "301234567" becomes "+36301234567"; a number already starting with "+36"
        // is kept as is.
        var tempNumber = number.replace(" ", "")
        tempNumber = when {
            tempNumber.startsWith("06") -> {
                tempNumber = tempNumber.substring(2)
                "+36$tempNumber"
            }
            !tempNumber.startsWith("+36") -> "+36$tempNumber"
            else -> tempNumber
        }
        phoneNumber = tempNumber
        // Rebuilds the rows so the phone number row shows the new value.
        loadMenuItems()
    }

    @SuppressLint("CheckResult")
    fun queryProviders() {
        // An offline device gets the error code without a request being made.
        if (!Util.isInternetConnectionAvailable()) {
            providersLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        providersLiveData.postValue(Resource.loading())
        service.getProviders()
                .subscribe({
                    // A successful response with an empty body yields success with null data; a
                    // failed response uses the server's error message when it can be parsed.
                    providersLiveData.postValue(
                            if(it.isSuccessful)
                                Resource.success(it.body()?.topupProviders)
                            else
                                Resource.error(it.errorBody()?.getError()?.errorMessage?:"OPERATION_FAILED")
                    )
                },{
                    // Only a ConnectException maps to the no-connection code; every other failure
                    // becomes OPERATION_FAILED.
                    providersLiveData.postValue(
                            Resource.error(if(it is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED")
                    )
                })
    }

    @SuppressLint("CheckResult")
    fun queryProducts() {
        if (!Util.isInternetConnectionAvailable()) {
            productsLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        // Products are listed per provider, so nothing is fetched until selectProvider has stored
        // one.
        if(provider == null) {
            productsLiveData.postValue(Resource.error("PROVIDER_NOT_SELECTED"))
            return
        }

        productsLiveData.postValue(Resource.loading())
        service.getProductsOf(provider?.topupProviderId ?: -1)
                .subscribe({
                    // The list is ordered by the key from SortProductCollection.sortByPrice, and
                    // selectProduct indexes into this sorted order, so the UI must show it
                    // unchanged.
                    productsLiveData.postValue(
                            if(it.isSuccessful)
                                Resource.success(it
                                        .body()
                                        ?.topupProducts
                                        ?.sortedBy { SortProductCollection.sortByPrice(it) }
                                )
                            else
                                Resource.error(it.errorBody()?.getError()?.errorMessage?:"OPERATION_FAILED")
                    )
                },{
                    productsLiveData.postValue(
                            Resource.error(if(it is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED")
                    )
                })
    }

    /**
     * Builds all six rows from scratch on every call; unselected values appear as null row values.
     * postValue lets callers run this off the main thread.
     */
    fun loadMenuItems() {

        val menuItems = ArrayList<Row>()
        menuItems.add(RowBuilder()
                .setId(TransactionDetailIds.HEADER_ROW.name)
                .withRowTitle(R.string.screen_topup)
                .withRowValue(R.string.screen_topup_sub)
                .withRowType(RowType.HEADER)
                .build())

        // Row ids come from the enum names, which lets click handling tell the rows apart.
        menuItems.add(RowBuilder()
                .setId(MobileTopupsIds.PROVIDER.name)
                .withRowTitle(R.string.mobile_topup_issuer_name_title_text)
                .withRowValue(provider?.name)
                .withRowType(RowType.CLICKABLE)
                .build())

        menuItems.add(RowBuilder()
                .setId(MobileTopupsIds.PRODUCT.name)
                .withRowTitle(R.string.mobile_topup_amount_title_text)
                .withRowValue(product?.name)
                .withRowType(RowType.CLICKABLE)
                .build())

        menuItems.add(RowBuilder()
                .setId(MobileTopupsIds.PHONE_NUMBER.name)
                .withRowTitle(R.string.mobile_topup_phone_number_title_text)
                .withRowValue(phoneNumber)
                .withRowType(RowType.CLICKABLE)
                .withDividerNeeded(false)
                .withRowValueIcon(R.drawable.ic_right_red_arrow)
                .build()
                )

        menuItems.add(RowBuilder()
                .setId(TransactionDetailIds.EMPTY_ROW.name)
                .withRowType(RowType.EMPTY)
                .build())

        menuItems.add(RowBuilder()
                .setId(MobileTopupsIds.TOPUP_BUTTON.name)
                .withRowType(RowType.BUTTON)
                .withRowTitle(R.string.mobile_topup_button_title_text)
                .build())

        // The menu is always published as success; it has no loading or error state.
        _menuLiveData.postValue(Resource.success(menuItems))
    }

    fun logScreenOpen(activity: Activity,screenName:String,screenOverrideName:String) = analytics.logScreen(activity,screenName,screenOverrideName)

    /**
     * Ignored unless the last provider result was SUCCESS; index must lie within that list. The
     * menu is rebuilt either way.
     */
    fun selectProvider(index: Int) {
        providersLiveData.value?.let {
            if(it.status == Status.SUCCESS) {
                _provider = providersLiveData
                        .value
                        ?.data
                        ?.get(index)

                // The previous product belonged to the old provider, so it is dropped.
                _product = null
            }
        }
        loadMenuItems()
    }

    /**
     * Reads from the sorted list posted by queryProducts, and only when that result was SUCCESS.
     */
    fun selectProduct(index: Int) {
        productsLiveData.value?.let {
            if(it.status == Status.SUCCESS) {
                _product = productsLiveData
                        .value
                        ?.data
                        ?.get(index)
            }
        }

        loadMenuItems()

    }

    @SuppressLint("CheckResult")
    fun topup(commentOfTopup: String) {

        // Checks run in a fixed order (connection, provider, product, phone number), so only the
        // first missing item is reported.
        if (!Util.isInternetConnectionAvailable()) {
            topupLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        if(provider == null) {
            topupLiveData.postValue(Resource.error("PROVIDER_NOT_SELECTED"))
            return
        }

        if(product == null) {
            topupLiveData.postValue(Resource.error("PRODUCT_NOT_SELECTED"))
            return
        }

        if(phoneNumber == null) {
            topupLiveData.postValue(Resource.error("PHONE_NUMBER_MISSING"))
            return
        }

        // Local copies let the compiler treat the nullable properties as non-null for the call.
        val phoneNumber = phoneNumber
        val product = product
        if(phoneNumber != null && product != null)
        // The provider id sent comes from the product, not from the stored provider.
        service.createTopup(
                product.topupProviderId,
                product.topupProductId,
                phoneNumber,
                commentOfTopup)
                .subscribe({
                    // Unlike the query methods, these callbacks assign the value directly instead
                    // of posting it.
                    topupLiveData.value =
                            if(it.isSuccessful)
                                Resource.success(it.body())
                            else
                                Resource.error(it.errorBody()?.getError()?.errorMessage?:"OPERATION_FAILED")
                },{
                    it.printStackTrace()
                    topupLiveData.value =
                            Resource.error(if(it is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED")

                })

    }

    /**
     * Turns the shared footer button into a back navigation signal for the screen.
     */
    override fun footerButtonPressed() {
        backPressedEvent.call()
    }
}
