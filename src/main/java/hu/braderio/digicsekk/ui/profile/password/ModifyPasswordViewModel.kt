/*
 * Validates a password change and sends it through UserService, publishing each outcome as a
 * Resource on passwordSentLiveData. Errors are string codes that come from local checks, from the
 * server's error body or from the thrown exception. As the footer's listener, it turns the footer
 * button press into a backPressedLiveData event, and it logs screen opens under a fixed name.
 */
package hu.braderio.digicsekk.ui.profile.password

import android.annotation.SuppressLint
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

class ModifyPasswordViewModel(
    private val service: UserService,
    val footerParams: FooterParams,
    private val analytics: IAnalyticsModule
) : ViewModel(),
    FooterParamsListener, IAnalyticsLogger {

    /**
     * The posted value is never read; any emission means navigate back.
     */
    val backPressedLiveData = MutableLiveData<Any>()
    private var _passwordSentLiveData = MutableLiveData<Resource<Void>>()

    /**
     * Registers with the injected footer so that footerButtonPressed below receives its presses.
     */
    init {
        footerParams.listener = this
    }

    val passwordSentLiveData: LiveData<Resource<Void>>
        get() = _passwordSentLiveData

    @SuppressLint("CheckResult")
    fun changePassword(oldPassword: String?, newPassword: String?, newPasswordAgain: String?) {
        // The checks run in order and the first failure wins: offline with an empty old password
        // gives NO_INTERNET_CONNECTION, and an invalid new password that also differs from its
        // repeat gives PASSWORD_NOT_VALID.
        when {
            !Util.isInternetConnectionAvailable() -> {
                _passwordSentLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            }
            oldPassword.isNullOrEmpty() -> {
                _passwordSentLiveData.postValue(Resource.error("OLD_PASSWORD_NOT_VALID"))
            }
            !Util.isValidPassword(newPassword) -> {
                _passwordSentLiveData.postValue(Resource.error("PASSWORD_NOT_VALID"))
            }
            newPassword != newPasswordAgain -> {
                _passwordSentLiveData.postValue(Resource.error("PASSWORDS_NOT_MATCH"))
            }
            else -> {
                // Set directly instead of posted, so LOADING is in place before the request
                // starts.
                _passwordSentLiveData.value = Resource.loading()
                service.changePassword(oldPassword, newPassword!!)
                    .subscribe({ response ->
                        _passwordSentLiveData.value = if (response.isSuccessful) {
                            Resource.success(response.body())
                        } else {
                            // Uses the errorMessage parsed from the error body when there is one,
                            // otherwise OPERATION_FAILED.
                            Resource.error(
                                response.errorBody()?.let { errorBod ->
                                    errorBod.getError()
                                }?.errorMessage ?: "OPERATION_FAILED"
                            )
                        }
                    }, { throwable ->
                        throwable.printStackTrace()
                        // A refused connection is reported as a missing network; any other failure
                        // gets the generic code.
                        if (throwable is ConnectException) {
                            _passwordSentLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
                        } else {
                            _passwordSentLiveData.postValue(Resource.error("OPERATION_FAILED"))
                        }
                    })
            }
        }
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Change Password Screen", "ModifyPasswordFragment.kt")
    }
}
