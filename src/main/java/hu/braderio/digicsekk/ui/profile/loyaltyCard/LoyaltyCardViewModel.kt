/*
 * Saves a loyalty card number for the current user and reports progress as Resource values that
 * the fragment observes. updateLoyaltyCardNumber emits loading and checks connectivity and the
 * card format. It then chains a user-detail fetch into an update through the service and emits
 * success or an error code string. Footer button presses arrive through the FooterParams listener
 * and are forwarded on backPressedLiveData.
 */
package hu.braderio.digicsekk.ui.profile.loyaltyCard

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.utils.Util
import java.net.ConnectException

class LoyaltyCardViewModel(
        private val service: UserService,
        val footerParams: FooterParams,
        private val analytics: IAnalyticsModule)
    : ViewModel(), FooterParamsListener, IAnalyticsLogger {

    val backPressedLiveData: MutableLiveData<Any?> = MutableLiveData()
    val updateLoyaltyNumberLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()

    init {
        // Registers this ViewModel so footer button presses reach footerButtonPressed.
        footerParams.listener = this
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Loyalty Card Screen", "LoyaltyCardFragment.kt")
        analytics.logEvent("open_loyalty_card_screen")
    }

    @SuppressLint("CheckResult")
    fun updateLoyaltyCardNumber(number: String) {

        // Loading is emitted before the checks, so even an immediate failure follows a LOADING
        // state that hides the keyboard.
        updateLoyaltyNumberLiveData.value = Resource.loading()

        // Connectivity is checked before the format, so an invalid number entered offline reports
        // NO_INTERNET_CONNECTION.
        if (!Util.isInternetConnectionAvailable()) {
            updateLoyaltyNumberLiveData.value = Resource.error("NO_INTERNET_CONNECTION")
            return
        } else if (!Util.isLoyaltyCardNumberValid(number.replace("-", ""))) {
            updateLoyaltyNumberLiveData.value = Resource.error("CARD_NUMBER_NOT_VALID")
            return
        }

        // The current user record is fetched and resent whole, so only postLoyaltyCardNumber changes.
        service.getUserDetail()
                .flatMap {
                    // The number is stored without dashes, e.g. 1234-5678 becomes 12345678, the
                    // same value validated above.
                    val user = it.body()!!.copy(postLoyaltyCardNumber = number.replace("-", ""))
                    service.updateUserDetail(user)
                }
                .subscribe({
                    if (it.isSuccessful) {
                        analytics.logEvent("lua_number_set")
                        updateLoyaltyNumberLiveData.value = Resource.success(Unit)
                    } else {
                        // A failed response uses the error message parsed from its body, or
                        // OPERATION_FAILED if none is found.
                        updateLoyaltyNumberLiveData.value = Resource.error(it.errorBody()?.getError()?.errorMessage
                                ?: "OPERATION_FAILED")
                    }
                }, {
                    it.printStackTrace()
                    // Errors thrown by either request use postValue; a ConnectException is
                    // reported as NO_INTERNET_CONNECTION, anything else as OPERATION_FAILED.
                    updateLoyaltyNumberLiveData.postValue(
                            Resource.error(
                                    if (it is ConnectException)
                                        "NO_INTERNET_CONNECTION"
                                    else
                                        "OPERATION_FAILED"
                            )
                    )
                })
    }
}
