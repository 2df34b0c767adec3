/*
 * Validates a verification code and submits it, publishing each attempt's progress as Resource
 * values on a LiveEvent that the fragment observes. sendVerificationCode first emits loading, then
 * either a local error code or the outcome of a two-step request chain. That chain is the
 * verification call, followed on success by a user-detail fetch. Both HTTP errors and thrown
 * failures end as error Resources carrying a string code, while success carries no data. The view
 * model also listens to the footer and turns a button press into a backPressedLiveData value.
 */
package hu.braderio.digicsekk.ui.profile.mobileVerification

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent

import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.utils.Util

import io.reactivex.Observable

import java.net.ConnectException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

import retrofit2.Response

class MobileVerificationViewModel(
    private val service: UserService,
    val footerParams: FooterParams,
    private val analytics: IAnalyticsModule
) : ViewModel(), FooterParamsListener, IAnalyticsLogger {

    val backPressedLiveData = MutableLiveData<Any>()

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    private val _verificationSentLiveData = LiveEvent<Resource<Void>>()

    val verificationSentLiveData: LiveData<Resource<Void>>
        get() = _verificationSentLiveData

    init {
        // Without this registration, the footer button press would never reach footerButtonPressed
        // or backPressedLiveData.
        footerParams.listener = this
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(
            activity,
            "Phone Number Verification Screen",
            "MobileVerificationFragment.kt"
        )

        analytics.logEvent("open_phone_number_verification_screen")
    }

    fun sendVerificationCode(verificationCode: String?) {
        _verificationSentLiveData.value = Resource.loading()

        // The checks run in this order, so a blank code entered while offline reports
        // NO_INTERNET_CONNECTION rather than FIELD_EMPTY.
        when {
            !Util.isInternetConnectionAvailable() -> {
                _verificationSentLiveData.value =
                    Resource.error("NO_INTERNET_CONNECTION")
            }
            verificationCode.isNullOrBlank() -> {
                _verificationSentLiveData.value = Resource.error("FIELD_EMPTY")
            }
            !Util.isVerificationCodeValid(verificationCode) -> {
                _verificationSentLiveData.value = Resource.error("CODE_NOT_VALID")
            }
            else -> {
                service.sendMobileVerification(verificationCode)
                    .flatMap {
                        // A failed verification response becomes an error Response<User> that
                        // keeps its status code and body. The subscriber therefore handles a
                        // single type, and the user-detail call is skipped.
                        if (it.isSuccessful) {
                            service.getUserDetail()
                        } else {
                            // Carry the failed verification response on as an error response
                            Observable.just(
                                Response.error<User>(
                                    it.code(),
                                    it.errorBody() ?: ResponseBody.create("Error".toMediaTypeOrNull(), it.message())
                                )
                            )
                        }
                    }
                    .subscribe({
                        // Success is reported only when the user-detail fetch after verification
                        // also succeeds.
                        if(it.isSuccessful) {
                            analytics.logEvent("verify_phone_number")
                            _verificationSentLiveData.setValue(Resource.success(null))
                        } else {
                            // The error body's errorMessage becomes the error code; for example,
                            // MNUM_VALIDATION_CODE_INVALID is shown by the fragment as the
                            // code-not-valid text. When no message can be read, the code falls
                            // back to OPERATION_FAILED.
                            val errorMessage = it.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
                            this._verificationSentLiveData.setValue(Resource.error(errorMessage))
                        }
                    }, {
                        it.printStackTrace()

                        val error = when(it) {
                            is ConnectException -> "NO_INTERNET_CONNECTION"
                            else -> "OPERATION_FAILED"
                        }

                        // Unlike setValue, postValue may be called from any thread. A
                        // ConnectException maps to NO_INTERNET_CONNECTION, and any other throwable
                        // maps to OPERATION_FAILED.
                        this._verificationSentLiveData.postValue(Resource.error(error))
                    })
            }
        }
    }

}
