/*
 * Strips every "LUA" from a scanned card number, checks what remains with
 * Util.isLoyaltyCardNumberValid, and reports the result through processLiveData as a loading state
 * followed by either an error or the cleaned number.
 */
package hu.braderio.digicsekk.ui.lua.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.utils.Util
import io.reactivex.disposables.CompositeDisposable

class LoyaltyCardScanViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    private var _processLiveData = MutableLiveData<Resource<String>>()
    val processLiveData: LiveData<Resource<String>>
        get() = _processLiveData

    fun progressLuaNumber(number: String) {
        // The replace removes each occurrence, not only a prefix: "LUA1234" and "12LUA34" both
        // become "1234".
        val cardNumber = number.replace("LUA", "")
        _processLiveData.value = Resource.loading()
        if (!Util.isLoyaltyCardNumberValid(cardNumber)) {
            _processLiveData.value = Resource.error("CARD_NUMBER_NOT_VALID")
        } else {
            _processLiveData.value = Resource.success(cardNumber)
        }
    }
}
