/*
 * Holds the loyalty card balance and a paged points history, and merges them into one display
 * list: a header row with the balance followed by history rows. Three entry points feed
 * pointsLiveData. A first load fetches page one, a next-page load shows a loader row and appends
 * new rows without duplicates, and a refresh refetches all loaded pages in one request. A
 * MediatorLiveData rebuilds screenItems whenever the card info or the points state changes.
 * currentPage, lastItemCount and previousItemCount together track paging, and a failed next page
 * rolls them back so it can be retried.
 */
package hu.braderio.digicsekk.ui.lua.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.models.LuaCardResponse
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.points.PointItem
import hu.braderio.digicsekk.usecases.lua.history.ILoyaltyPointHistoryUseCases
import hu.braderio.digicsekk.utils.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.ConnectException

/**
 * Page size; a page returning exactly this many rows signals that more may follow.
 */
const val DEFAULT_LENGTH = 20
/**
 * Page numbers start at 1, and fetching this page replaces the list instead of appending to it.
 */
const val DEFAULT_START_POS = 1

class LoyaltyPointsHistoryViewModel(
    private val luaPointsUseCases: ILoyaltyPointHistoryUseCases
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _cardInfoLiveData = MutableLiveData<LuaCardResponse?>()
    val cardInfoLiveData: LiveData<LuaCardResponse?>
        get() = _cardInfoLiveData

    private val _pointsLiveData = MutableLiveData<Resource<List<PointItem>>>()
    val pointsLiveData: LiveData<Resource<List<PointItem>>>
        get() = _pointsLiveData

    private val _screenItems = MediatorLiveData<List<PointItem>>()
    val screenItems: MediatorLiveData<List<PointItem>>
        get() = _screenItems

    val lastItemCount: Int
        get() = _lastItemCount
    /**
     * Rows in the last page-sized response, or 0 while a next page is in flight; the fragment
     * compares it with DEFAULT_LENGTH.
     */
    private var _lastItemCount = 0
    /**
     * Value of _lastItemCount before the current next-page request, restored if that request
     * fails.
     */
    private var previousItemCount = 0

    /**
     * Last page requested; refresh uses it to size one request covering every loaded page.
     */
    private var currentPage = DEFAULT_START_POS

    init {
        // Both sources rebuild the full list, so the header balance and the rows stay in step
        // whichever changes first.
        _screenItems.addSource(_cardInfoLiveData) {
            _screenItems.value = updateScreenItems(
                card = it,
                points = requireScreenItems()
            )
        }

        _screenItems.addSource(_pointsLiveData) {
            _screenItems.value = updateScreenItems(
                card = _cardInfoLiveData.value,
                points = requireScreenItems()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending subscriptions so their results are not posted after the ViewModel is
        // gone.
        compositeDisposable.clear()
    }

    private fun requireScreenItems(): List<PointItem> {
        // SUCCESS data counts, so while loading the screen shows just the header. After an error
        // the history entries already shown stay.
        return if (_pointsLiveData.value?.status == Status.SUCCESS) {
            _pointsLiveData.value?.data ?: emptyList()
        } else if (_pointsLiveData.value?.status == Status.ERROR) {
            _screenItems.value?.filterIsInstance<PointItem.ListItem>() ?: emptyList()
        } else {
            emptyList()
        }
    }

    private fun updateScreenItems(
        card: LuaCardResponse?,
        points: List<PointItem>
    ): List<PointItem> {
        // The header always comes first; with no card info yet its balance is 0.
        return mutableListOf<PointItem>().apply {
            add(
                PointItem.HeaderItem(
                    card?.card?.availableBalance ?: 0L
                )
            )
            addAll(points)
        }
    }

    fun loadPointHistory() {
        if (!Util.isInternetConnectionAvailable()) {
            _pointsLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        loadCardInfo()

        // Zeroed so the scroll listener cannot request page 2 before page 1 has arrived.
        _lastItemCount = 0
        _pointsLiveData.postValue(Resource.loading())
        currentPage = DEFAULT_START_POS
        fetchPointHistory(DEFAULT_START_POS, DEFAULT_LENGTH)
    }

    fun loadMorePointHistory() {
        if (!Util.isInternetConnectionAvailable()) {
            _pointsLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        previousItemCount = _lastItemCount
        _lastItemCount = 0
        // addLoaderElement uses setValue, so the loader row appears at once; setValue requires the
        // main thread, which is where the scroll callback runs.
        currentPage++
        addLoaderElement()
        fetchPointHistory(currentPage, DEFAULT_LENGTH)
    }

    fun refreshPointHistory() {
        if (!Util.isInternetConnectionAvailable()) {
            _pointsLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        loadCardInfo()

        // Example: after three pages, currentPage is 3 and one request fetches 60 rows from page
        // 1. The length differs from DEFAULT_LENGTH, so lastItemCount keeps its value. No loading
        // state is posted, so the current list stays visible.
        val totalLength = currentPage * DEFAULT_LENGTH
        fetchPointHistory(DEFAULT_START_POS, totalLength)
    }

    private fun fetchPointHistory(page: Int, length: Int) {
        compositeDisposable.add(luaPointsUseCases.loadPointHistories(
            page,
            length
        )
            .subscribe({ result ->
                if (length == DEFAULT_LENGTH) {
                    // Only page-sized requests update the count; a refresh's larger total would
                    // otherwise stop paging.
                    _lastItemCount = result.lastListItemCount
                }
                // Page one replaces everything; later pages are merged into what is shown.
                if (page == DEFAULT_START_POS) {
                    _pointsLiveData.postValue(Resource.success(result.getPointItems()))
                } else {
                    appendLoadMoreContent(result.getPointItems())
                }
            }, ::onFetchPointHistoryError))
    }

    private fun appendLoadMoreContent(newItems: List<PointItem>) {
        // Example: rows with ids 1 to 20 are shown and the next page returns 19 to 38 because
        // entries shifted; only 21 to 38 are appended, and the loader row is dropped.
        val items = requireScreenItems().filter { it !is PointItem.Loader }.toMutableList()
        newItems.filterIsInstance<PointItem.ListItem>()
            .forEach { newList ->
                if (items.none { item -> item.id == newList.id }) {
                    items += newList
                }
            }

        _pointsLiveData.postValue(Resource.success(items))
    }

    private fun addLoaderElement() {
        // Any existing loader is removed first, so at most one stays at the end.
        val items = requireScreenItems().filter { it !is PointItem.Loader }.toMutableList()
        items += PointItem.Loader

        _pointsLiveData.value = Resource.success(items)
    }

    fun hasElements(): Boolean {
        // Header and loader rows do not count; only history rows do.
        return requireScreenItems().any { it is PointItem.ListItem }
    }

    private fun setCardInfo(response: LuaCardResponse) {
        _cardInfoLiveData.value = response
    }

    private fun loadCardInfo() {
        // Card failures are only printed, so the header keeps the last balance, or 0.
        compositeDisposable.add(luaPointsUseCases.loadCardInfo()
            .subscribe(::setCardInfo, Throwable::printStackTrace))
    }

    private fun onFetchPointHistoryError(e: Throwable) {
        e.printStackTrace()
        // Only a connection failure becomes an error state. Other failures are printed, and a failed
        // next page drops its loader row so paging can go on.
        if (e is ConnectException) {
            _pointsLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
        } else if (requireScreenItems().any { it is PointItem.Loader }) {
            // Steps back to the failed page and restores the full-page count, so the fragment's
            // next scroll to the bottom requests that page again.
            currentPage--
            _lastItemCount = previousItemCount
            appendLoadMoreContent(emptyList())
        }
    }
}
