/*
 * Loads the transactions of one status page by page through TransactionService and publishes them
 * as Resource values on a MediatorLiveData. Every request first checks connectivity, then posts
 * loading, success or error into a private MutableLiveData. The mediator mirrors that source and
 * caches each successful list in currentTransactions. requireTransactions falls back to that cache
 * while the source holds a loading or error value. loadTransaction resets to the first page and
 * sets the sorter; loadMoreTransaction and refreshCurrentTransaction reuse that page, sorter and
 * order. The instance stays registered on the Events bus until onCleared, which also disposes
 * pending requests.
 */
package hu.braderio.digicsekk.ui.transactions.list

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.RefreshWaitingBillsEvent
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.SortingField
import hu.braderio.digicsekk.models.SortingOrder
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.TransactionsResponse
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.net.ConnectException
import com.squareup.otto.Subscribe

class TransactionsViewModel(
    val status: TransactionStatus,
        private val accountService: AccountService, private val service: TransactionService,
        private val store: PrefManager, private val analytics: IAnalyticsModule
    ) : ViewModel(), ITransactionViewModel {
    private val compositeDisposable = CompositeDisposable()
    private val _transactionLiveData: MutableLiveData<Resource<List<Transaction>>> = MutableLiveData()

    override val transactionsLiveData: MediatorLiveData<Resource<List<Transaction>>> = MediatorLiveData()

    private val _filterStatusLiveData: MutableLiveData<SortingField> = MutableLiveData()

    private val _updateTransactionsLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()


    /**
     * One-based page index; after two load-mores it is 3, so a refresh asks for 3 * 20 = 60 rows
     * from page 1.
     */
    private var currentPage = 1
    /**
     * Size of the last page received; loadTransaction and loadMoreTransaction reset it to 0 before
     * requesting, and it stays 0 if the request fails.
     */
    private var _lastTransactionsCount = 0

    private var currentSorter = SortingField.DUE_DATE
    private var currentOrder = SortingOrder.DESC

    /**
     * Last list published with SUCCESS, possibly including the loader placeholder; read by
     * requireTransactions when the source is not a success.
     */
    private var currentTransactions: List<Transaction> = listOf()

    init {
        Events.subscribe(this)
        transactionsLiveData.addSource(_transactionLiveData) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with null data is cached as an empty list, so the cache is never
                    // null.
                    currentTransactions = it.data ?: listOf()
                    transactionsLiveData.postValue(Resource.success(currentTransactions))
                }
                Status.ERROR -> transactionsLiveData.postValue(Resource.error(it.message!!))
                Status.LOADING -> transactionsLiveData.postValue(Resource.loading())
            }
        }
    }

    /**
     * Drops any existing LOADER row and appends exactly one placeholder, so repeated calls never
     * stack loaders; its timestamp id keeps it from matching a real id in appendLoadMoreContent.
     */
    private fun addLoaderElement() {
        val list = requireTransactions().filter { it.status != TransactionStatus.LOADER }.toMutableList()
        list.add(
            Transaction(
                System.currentTimeMillis(), "", 0, "", 0L, TransactionType.QR,
                TransactionStatus.LOADER, 0L, 0L, 0L, false, null, null, null, ""
            )
        )
        // setValue rather than postValue, so the placeholder is visible to requireTransactions
        // immediately; this must run on the main thread.
        _transactionLiveData.value = Resource.success(list)
    }

    /**
     * Keeps current rows minus the loader and adds only bills whose id is not present yet; an
     * empty input just removes the loader.
     */
    private fun appendLoadMoreContent(transactions: List<Transaction>) {
        val list = requireTransactions().filter { it.status != TransactionStatus.LOADER }.toMutableList()
        for (bill in transactions) {
            if (list.any { it.id == bill.id }.not()) {
                list.add(bill)
            }
        }
        _transactionLiveData.postValue(Resource.success(list))
    }

    private fun setCurrentSorter(value: SortingField) {
        currentSorter = value
        // PAID_DATE sorts newest first, every other field ascending.
        currentOrder = if (value == SortingField.PAID_DATE) SortingOrder.DESC else SortingOrder.ASC
        _filterStatusLiveData.value = value
    }


    fun getFilterStatusLiveData(): LiveData<SortingField> {
        return _filterStatusLiveData
    }

    fun getLastTransactionCount(): Int {
        return _lastTransactionsCount
    }

    fun getUpdateTransactionsLiveData(): LiveData<Unit> = _updateTransactionsLiveData

    override fun loadMoreTransaction() {
        if (Util.isInternetConnectionAvailable().not()) {
            _transactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        _lastTransactionsCount = 0
        // The page advances before the request; the error handler rolls it back.
        currentPage++
        addLoaderElement()
        compositeDisposable.add(
            service.getTransactions(status, currentPage, DEFAULT_LENGTH, currentSorter, currentOrder)
                .subscribe(Consumer<retrofit2.Response<TransactionsResponse>> {
                    val response = it.body()
                    if (response != null && response.transactions != null) {
                        _lastTransactionsCount = response.transactions!!.size
                        appendLoadMoreContent(response.transactions!!)
                    } else {
                        _transactionLiveData.postValue(Resource.error("EMPTY_LIST"))
                    }
                }, { error ->
                    error.printStackTrace()
                    // Rolling back lets the next load-more retry the same page, and appending
                    // nothing removes the placeholder.
                    currentPage--
                    appendLoadMoreContent(listOf())
                })
        )
    }

    override fun loadTransaction(sortingField: SortingField) {
        if (Util.isInternetConnectionAvailable().not()) {
            _transactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        _lastTransactionsCount = 0

        // Loading is posted before the page and sorter change, so observers see it while the first
        // page is fetched.
        _transactionLiveData.postValue(Resource.loading())
        currentPage = DEFAULT_START_POS
        setCurrentSorter(sortingField)

        compositeDisposable.add(
            service.getTransactions(status, currentPage, DEFAULT_LENGTH, currentSorter, currentOrder)
                .subscribe(Consumer<retrofit2.Response<TransactionsResponse>> {
                    val response = it.body()
                    if (response != null && response.transactions != null) {
                            // Only the OPEN list maintains the stored open count, set to the first
                            // page's size here and to 0 when the body is empty.
                            if (status == TransactionStatus.OPEN){
                                store.openTransactionsCount = response.transactions!!.size
                            }
                        _lastTransactionsCount = response.transactions!!.size
                        _transactionLiveData.value = Resource.success(response.transactions!!)
                    } else {
                        if (status == TransactionStatus.OPEN){
                            store.openTransactionsCount = 0
                        }
                        _transactionLiveData.postValue(Resource.error("EMPTY_LIST"))
                    }
                }, {
                    it.printStackTrace()
                    // A ConnectException is reported as NO_INTERNET_CONNECTION; any other failure
                    // as EMPTY_LIST.
                    _transactionLiveData.postValue(
                        Resource.error(
                            if (it is ConnectException) {
                                "NO_INTERNET_CONNECTION"
                            } else {
                                "EMPTY_LIST"
                            }
                        )
                    )

                })
        )
    }

    @Suppress("unused")
    fun logPaidTabOpenAction() {
        // Reads the stored telemetry, increments the paid-tab counter and writes the whole object
        // back.
        store.telemetry.also {
            it.paidTabOpenCount += 1
        }.let {
            store.updateTelemetry(it)
        }
    }

    @Suppress("unused")
    fun logScreenOpen(activity: Activity, screenName: String, screenClassOverrideName: String) {
        analytics.logScreen(activity, screenName, screenClassOverrideName)
    }

    override fun onCleared() {
        Events.unsubscribe(this)
        compositeDisposable.dispose()
        super.onCleared()
    }

    @Subscribe
    fun onRefreshWaitingEvent(event: RefreshWaitingBillsEvent) {
        // The bus event only signals observers through a single-shot event; no request is made
        // here.
        _updateTransactionsLiveData.call()
    }

    fun refreshCurrentTransaction() {
        if (Util.isInternetConnectionAvailable().not()) {
            _transactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        addLoaderElement()
        compositeDisposable.add(
            service.getTransactions(status, DEFAULT_START_POS, currentPage * DEFAULT_LENGTH, currentSorter, currentOrder)
                .subscribe(Consumer<retrofit2.Response<TransactionsResponse>> {
                    val response = it.body()
                    if (response != null && response.transactions != null) {
                        if (status == TransactionStatus.OPEN){
                            store.openTransactionsCount = response.transactions!!.size
                        }
                        _transactionLiveData.postValue(Resource.success(response.transactions!!))
                    } else {
                        _transactionLiveData.postValue(Resource.error("EMPTY_LIST"))
                    }
                }, { error ->
                    error.printStackTrace()
                    // Strips the placeholder from the cache so the list shown after the error has
                    // no loader row.
                    currentTransactions = requireTransactions().filter { it.status != TransactionStatus.LOADER }
                    _transactionLiveData.postValue(
                        Resource.error(if (error is ConnectException) "NO_INTERNET_CONNECTION" else "EMPTY_LIST")
                    )
                })
        )
    }

    //region Helper functions
    fun requireTransactions(): List<Transaction> {
        // A missing, loading or error source falls back to the cached list; a success returns its
        // data, or empty for null data.
        return if (_transactionLiveData.value == null || _transactionLiveData.value!!.status != Status.SUCCESS) {
            currentTransactions
        } else {
            _transactionLiveData.value!!.data ?: listOf()
        }
    }
    //endregion
}
