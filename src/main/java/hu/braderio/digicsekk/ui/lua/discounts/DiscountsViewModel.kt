/*
 * Loads the discount screen items through the use case and publishes each stage as a Resource on
 * LiveData. loadScreenItems checks connectivity, posts a loading state and subscribes. The success
 * or failure callback then posts the final state. Subscriptions are collected so onCleared can
 * drop them.
 */
package hu.braderio.digicsekk.ui.lua.discounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.discounts.DiscountScreenItem
import hu.braderio.digicsekk.usecases.lua.discount.IDiscountsUseCases
import hu.braderio.digicsekk.utils.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.ConnectException

class DiscountsViewModel(private val discountsUseCases: IDiscountsUseCases) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private val _itemsLiveData = MutableLiveData<Resource<List<DiscountScreenItem>>>()
    val itemsLiveData: LiveData<Resource<List<DiscountScreenItem>>> = _itemsLiveData

    fun loadScreenItems() {
        if (!Util.isInternetConnectionAvailable()) {
            // No request is made offline, and the fragment matches this exact string.
            _itemsLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        // postValue hands the value to the main thread. If several posts land before it runs, only
        // the last is delivered.
        _itemsLiveData.postValue(Resource.loading())
        // The callbacks run on whatever scheduler the use case's stream uses. postValue lets them
        // update LiveData from any thread.
        val disposable = discountsUseCases.loadScreenItems()
            .subscribe(::onItemsLoaded, ::onLoadFailed)
        compositeDisposable.add(disposable)
    }

    private fun onItemsLoaded(screenItems: List<DiscountScreenItem>) {
        _itemsLiveData.postValue(Resource.success(screenItems))
    }

    private fun onLoadFailed(error: Throwable) {
        error.printStackTrace()
        // Only a connection failure is reported; other errors show an empty list
        val result: Resource<List<DiscountScreenItem>> = when (error) {
            is ConnectException -> Resource.error("NO_INTERNET_CONNECTION")
            else -> Resource.success(emptyList())
        }

        _itemsLiveData.postValue(result)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending subscriptions, so no callback posts after the view model is
        // gone.
        compositeDisposable.clear()
    }
}
