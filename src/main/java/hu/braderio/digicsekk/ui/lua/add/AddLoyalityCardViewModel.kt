/*
 * Holds the state of the add-card screen. That state is a LuaRegData, seeded with the previously
 * stored card number and updated by the user's date choice and by card numbers posted on the event
 * bus, plus a one-shot screen state. verifyLuaCard reads that data, sends it to the use case for
 * validation and turns the outcome into an AddLoyaltyCardViewState.
 */
package hu.braderio.digicsekk.ui.lua.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.LuaCardScannedEvent
import hu.braderio.digicsekk.exceptions.FieldValidationException
import hu.braderio.digicsekk.usecases.lua.add.IAddLuaUseCases
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.ConnectException
import hu.braderio.digicsekk.utils.SingleLiveEvent
import com.squareup.otto.Subscribe

class AddLoyalityCardViewModel(private val luaUseCases: IAddLuaUseCases) : ViewModel() {

    // Holds the subscriptions started by this view model
    private val compositeDisposable = CompositeDisposable()
    val screenStateLiveEvent  = SingleLiveEvent<AddLoyaltyCardViewState>()

    private val _dataLiveData = MutableLiveData<LuaRegData>()
    val dataLiveData
        get() = _dataLiveData as LiveData<LuaRegData>

    init {
        // Registers with the bus so onLuaCardNumberScanned gets called. onCleared undoes this and
        // also disposes any pending validation.
        Events.subscribe(this)
        _dataLiveData.value = LuaRegData(luaUseCases.getPreviouslyStoredCardNumber())
    }

    override fun onCleared() {
        super.onCleared()
        Events.unsubscribe(this)
        compositeDisposable.dispose()
    }

    @Subscribe
    fun onLuaCardNumberScanned(event: LuaCardScannedEvent) {
        saveCardNumber(event.cardNumber)
    }

    fun saveBirthMMDD(month: Int, day: Int) {
        synchronized(_dataLiveData) {
            // Mutates the stored object in place and sets it again so observers are notified.
            // Nothing happens while no LuaRegData is held.
            _dataLiveData.value?.let {
                it.month = month
                it.day = day
                _dataLiveData.value = it
            }
        }
    }

    fun saveCardNumber(cardNumber: String?) {
        synchronized(_dataLiveData) {
            _dataLiveData.value?.let {
                // The value is set again only when the number differs, so repeated identical scans
                // don't notify observers again, although the field is still written.
                val changed = it.cardNumber != cardNumber
                it.cardNumber = cardNumber
                if (changed)
                    _dataLiveData.value = it
            }
        }
    }

    fun verifyLuaCard() {
        // Loading is posted before the checks, so a missing field replaces it with the matching
        // Empty state.
        screenStateLiveEvent.value = AddLoyaltyCardViewState.Loading
        dataLiveData.value?.let { data ->
            val cardNumber = data.cardNumber ?: return(AddLoyaltyCardViewState.EmptyCardNumber.let{screenStateLiveEvent.value = it})
            // dateValue is null unless both month and day are set.
            val birthday = data.dateValue ?: return(AddLoyaltyCardViewState.EmptyBirthMMDD.let{screenStateLiveEvent.value = it})
            // The use case receives the card number with "2" put in front of it.
            val valCard = ("2" + cardNumber)
            val disposable = luaUseCases.validateLuaCard(valCard, birthday)
                .subscribe(
                    { screenStateLiveEvent.value = AddLoyaltyCardViewState.Success },
                    { error -> when {
                        error is ConnectException -> AddLoyaltyCardViewState.NoInternetConnection
                        error is FieldValidationException -> AddLoyaltyCardViewState.InvalidCardNumber
                        error.message?.contains("LUA_CARD_ERROR") == true -> AddLoyaltyCardViewState.ApiError
                        else -> AddLoyaltyCardViewState.OperationFailed
                    }.let {
                        screenStateLiveEvent.value = it
                    }}
                )

            // Kept so that onCleared can dispose a validation that is still in flight.
            compositeDisposable.add(disposable)
        }
    }
}
