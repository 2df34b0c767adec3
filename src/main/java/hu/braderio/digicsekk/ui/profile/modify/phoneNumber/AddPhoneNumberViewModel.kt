/*
 * Checks a phone number, rewrites it to begin with 36, and sends it through UserService. Loading,
 * success and error Resource states are published to observers, and errors carry string codes that
 * the screen maps to messages. As the footer listener, it turns a footer button press into a back
 * signal. It also logs screen-open and save analytics events.
 */
package hu.braderio.digicsekk.ui.profile.modify.phoneNumber

import android.app.Activity
import androidx.lifecycle.LiveData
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

class AddPhoneNumberViewModel(private val service: UserService, val footerParams: FooterParams, private val analytics: IAnalyticsModule) : ViewModel(), FooterParamsListener,
    IAnalyticsLogger {

    /**
     * Only ever set to true; observers react to the emission, not the value.
     */
    val backPressedLiveData = MutableLiveData<Any>()

    private val _mobileNumberSentLiveData = MutableLiveData<Resource<Void>>()
    val mobileNumberSentLiveData: LiveData<Resource<Void>>
        get() = _mobileNumberSentLiveData

    init {
        footerParams.listener = this
    }

    /**
     * Ensures the phone number starts with the country code (36).
     */
    private fun preparePhoneNumber(phone: String?): String {
        // A null input yields an empty string.
        var number = phone ?: return ""

        when {
            // Example: "+36201234567" becomes "36201234567".
            number.startsWith("+36") -> {
                number = number.substring(3)
                number = 36.toString() + number
            }
            // Examples: "06201234567" and "201234567" both become "36201234567". A number already
            // starting with "36" is returned unchanged.
            !number.startsWith("36") -> {
                number = if (number.startsWith("06")) number.substring(2) else number
                number = 36.toString() + number
            }
        }
        return number
    }

    fun addPhoneNumber(phoneNumber: String?) {
        // Set before any check, so every call emits LOADING followed by exactly one outcome state.
        _mobileNumberSentLiveData.value = Resource.loading()

        if (!Util.isInternetConnectionAvailable()) {
            _mobileNumberSentLiveData.value = Resource.error("NO_INTERNET_CONNECTION")
            return
        }

        // isNullOrEmpty also smart-casts phoneNumber to non-null for the later calls. isBlank
        // rejects input made only of whitespace.
        if (phoneNumber.isNullOrEmpty() || phoneNumber.isBlank()) {
            _mobileNumberSentLiveData.value = Resource.error("FIELD_EMPTY")
            return
        }

        if (!Util.isValidHungarianPhoneNumber(phoneNumber)) {
            _mobileNumberSentLiveData.value = Resource.error("PHONE_NUMBER_MISSING")
            return
        }

        service.sendMobileNumber(preparePhoneNumber(phoneNumber))
            .subscribe({
                if (it.isSuccessful) {
                    analytics.logEvent("save_phone_number")
                    _mobileNumberSentLiveData.value = Resource.success(it.body())
                } else {
                    // The server's error message becomes the error code. If the body or its
                    // message is missing, it falls back to "OPERATION_FAILED".
                    _mobileNumberSentLiveData.value = Resource.error(it.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED")
                }
            }, {
                it.printStackTrace()
                // A ConnectException reports the same code as the offline pre-check, so the user
                // sees the same message in both cases.
                val message = if (it is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
                _mobileNumberSentLiveData.postValue(Resource.error(message))

            })
    }

    override fun footerButtonPressed() {
        // Turns the footer button press into a back-navigation signal for the screen.
        backPressedLiveData.value = true
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Add Phone Number Screen", "AddPhoneNumberFragment.kt")
        analytics.logEvent("open_add_phone_number_screen")
    }

}
