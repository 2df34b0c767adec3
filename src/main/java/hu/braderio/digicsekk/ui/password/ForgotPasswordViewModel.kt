/*
 * Checks an email, sends the password-reset request and publishes the outcome as Resource values
 * for the fragment. A failed check or request is posted as an error tag. Footer button presses are
 * forwarded as a separate event, which the view model can receive because it registers itself on
 * footerParams when constructed.
 */
package hu.braderio.digicsekk.ui.password

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.extensions.error
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import java.net.ConnectException

class ForgotPasswordViewModel(
    private val service: AccountService,
    val footerParams: FooterParams,
    val originalEmail: String?,
    val analytics: IAnalyticsModule
) : ViewModel(), FooterParamsListener, IAnalyticsLogger {

    /**
     * Holds the latest result: loading, success, or an error whose message is a tag.
     */
    private var _operationLiveData = MutableLiveData<Resource<Any>>()
    private val _loginLiveData = SingleLiveEvent<Any>()

    override fun footerButtonPressed() {
        _loginLiveData.postValue(true)
    }

    val loginLiveData: LiveData<Any>
        get() = _loginLiveData
    val operationLiveData: LiveData<Resource<Any>>
        get() = _operationLiveData

    /**
     * After this line, the footer params passed in keep a reference back to this view model.
     */
    init {
        footerParams.listener = this
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Forgot Password Screen", "ForgotPasswordFragment.kt")
    }

    /**
     * The checks run cheapest first. For example, "abc" fails validation and posts EMAIL_NOT_VALID
     * with no connectivity check or network call. LOADING is posted only when both checks pass.
     */
    fun resetPassword(email: String) {
        if (!Util.isValidEmail(email)) {
            _operationLiveData.postValue(Resource.error("EMAIL_NOT_VALID"))
            return
        }
        if (!Util.isInternetConnectionAvailable()) {
            _operationLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        // postValue may be called from any thread, so the subscribe callbacks can post results
        // directly.
        _operationLiveData.postValue(Resource.loading())
        service.resetPassword(email).subscribe({ response ->
            var errorMessage: String
            if (response.isSuccessful) {
                _operationLiveData.postValue(Resource.success(Unit))
            } else {
                val errorBody = response.errorBody()
                // A 404 always maps to EMAIL_NOT_FOUND. Other failure codes use the errorMessage
                // from the body's error, or OPERATION_FAILED. Only tags that the fragment
                // recognises produce a visible message.
                errorMessage = if (response.code() == 404) {
                    "EMAIL_NOT_FOUND"
                } else {
                    errorBody?.error?.errorMessage ?: "OPERATION_FAILED"
                }

                _operationLiveData.postValue(Resource.error(errorMessage))
            }
        }, {
            // Only a ConnectException counts as having no connection. Any other failure becomes
            // OPERATION_FAILED.
            val errorMessage = if (it is ConnectException) {
                "NO_INTERNET_CONNECTION"
            } else {
                "OPERATION_FAILED"
            }
            _operationLiveData.postValue(Resource.error(errorMessage))
        })
    }
}
