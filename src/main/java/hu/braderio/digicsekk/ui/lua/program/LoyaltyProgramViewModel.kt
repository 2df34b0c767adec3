/*
 * Loads the loyalty card through the use cases and exposes it as LiveData, alongside a removal
 * result and a merged loader state. Construction wires the mediator sources and starts the first
 * load. Rx callbacks turn results into Resource values: failures become string codes, and a failed
 * load still carries the stored card info. All subscriptions live in one CompositeDisposable,
 * which is cleared with the ViewModel.
 */
package hu.braderio.digicsekk.ui.lua.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.models.LuaCardInfo
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.usecases.lua.program.ILoyaltyProgramUseCases
import hu.braderio.digicsekk.utils.SingleLiveEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.ConnectException

class LoyaltyProgramViewModel(private val programUseCases: ILoyaltyProgramUseCases) : ViewModel() {

  private val compositeDisposable = CompositeDisposable()

  private val _cardLiveData: MutableLiveData<Resource<LuaCardInfo>> = MutableLiveData()

  val cardLiveData: LiveData<Resource<LuaCardInfo>>
    get() = _cardLiveData

  /**
   * Holds the progress and outcome of removeCard(), and also feeds the loader.
   */
  val removeCardLiveEvent = SingleLiveEvent<Resource<Unit>>()

  /**
   * LOADING while either the card load or a removal is LOADING, otherwise SUCCESS. It never
   * reports an error itself.
   */
  val loaderLiveData = MediatorLiveData<Resource<Unit>>()

  init {
    // Both sources are added before loadCard(), so the first LOADING value can reach the loader.
    loaderLiveData.addSource(_cardLiveData, ::onCardStatusChanged)
    loaderLiveData.addSource(removeCardLiveEvent, ::onRemoveStatusChanged)
    loadCard()
  }

  private fun onCardLoaded(cardInfo: LuaCardInfo) {
    _cardLiveData.value = Resource.success(cardInfo)
  }

  private fun onCardRemoved() {
    removeCardLiveEvent.value = Resource.success(Unit)
  }

  private fun onCardStatusChanged(resource: Resource<LuaCardInfo>) {
    updateLoader()
  }

  private fun onLoadCardError(error: Throwable) {
    val errorMsg =
        when (error) {
          is ConnectException -> "NO_INTERNET_CONNECTION"
          else -> "LUA_CARD_NOT_AVAILABLE"
        }

    // For example, a ConnectException yields ERROR with "NO_INTERNET_CONNECTION" and whatever card
    // is stored. That stored card may be null.
    _cardLiveData.postValue(Resource(Status.ERROR, programUseCases.loadStoredCardInfo(), errorMsg))
  }

  private fun onRemoveCardError(error: Throwable) {
    val errorText =
        when (error) {
          is ConnectException -> "NO_INTERNET_CONNECTION"
          else -> "OPERATION_FAILED"
        }
    removeCardLiveEvent.postValue(Resource.error(errorText))
  }

  private fun onRemoveStatusChanged(resource: Resource<Unit>) {
    updateLoader()
  }

  /**
   * Example: card SUCCESS and removal LOADING gives loading. Card ERROR with no removal yet (null)
   * gives success.
   */
  private fun updateLoader() {
    val cardStatus = _cardLiveData.value?.status
    val removeStatus = removeCardLiveEvent.value?.status

    loaderLiveData.value =
        if (cardStatus == Status.LOADING) {
          Resource.loading()
        } else if (removeStatus == Status.LOADING) {
          Resource.loading()
        } else {
          Resource.success(Unit)
        }
  }

  /**
   * Reads the stored card info rather than the last loaded result, so it returns null when nothing
   * is stored.
   */
  fun getCardNumber(): String? {
    return programUseCases.loadStoredCardInfo()?.accountNumberText
  }

  /**
   * Also serves for retries. Each call adds another subscription and does not cancel an earlier
   * one.
   */
  fun loadCard() {
    _cardLiveData.value = Resource.loading()

    compositeDisposable.add(
        programUseCases
            .loadCardInfo()
            .subscribe(this::onCardLoaded, this::onLoadCardError)
    )
  }

  override fun onCleared() {
    super.onCleared()
    // Disposing pending subscriptions keeps their callbacks from writing LiveData after the
    // ViewModel is gone.
    compositeDisposable.clear()
  }

  fun removeCard() {
    // LOADING is set synchronously, so the loader switches before the use case answers.
    removeCardLiveEvent.value = Resource.loading()

    compositeDisposable.add(
        programUseCases.removeCard().subscribe(this::onCardRemoved, this::onRemoveCardError)
    )
  }
}
