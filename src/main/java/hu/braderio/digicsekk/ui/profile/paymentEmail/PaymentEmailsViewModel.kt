/*
 * Fetches the user's details once, at construction, and saves a changed simplePayEmail. Both
 * report loading, success or error Resources on userLiveData. A finished save or a footer press is
 * signalled on backPressedLiveData. All Rx subscriptions live in compositeDisposable until
 * onCleared.
 */
package hu.braderio.digicsekk.ui.profile.paymentEmail

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Resource.Companion.error
import hu.braderio.digicsekk.models.Resource.Companion.loading
import hu.braderio.digicsekk.models.Resource.Companion.success
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.utils.Util
import io.reactivex.disposables.CompositeDisposable

class PaymentEmailsViewModel(
    val userService: UserService,
    val footerParams: FooterParams,
    private val analytics: IAnalyticsModule
) : ViewModel(),
    FooterParamsListener, IAnalyticsLogger {

    /**
     * Disposing this in onCleared stops pending fetch or save callbacks from writing to the
     * LiveData.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Only the emission matters: the footer sends true and a save sends Unit.
     */
    val backPressedLiveData = MutableLiveData<Any>()

    private var _userLiveData = MutableLiveData<Resource<User?>>()

    val userLiveData: LiveData<Resource<User?>>
        get() = _userLiveData

    init {
        // After registering as the footer's listener, the fetch starts right away, so it runs once
        // per view model rather than once per view.
        footerParams.listener = this
        updateUserData()
    }

    private fun updateUserData() {
        _userLiveData.value = loading()
        val subscription = userService
            .getUserDetail()
            .subscribe(
                {
                    // A non-2xx response and a thrown error both map to FAIL_TO_FETCH_USER.
                    if (it.isSuccessful) {
                        _userLiveData.value = success(it.body())
                    } else {
                        _userLiveData.value = error("FAIL_TO_FETCH_USER")
                    }
                },
                {
                    it.printStackTrace()
                    _userLiveData.value = error("FAIL_TO_FETCH_USER")
                }
            )
        compositeDisposable.add(subscription)
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Payment Email Screen", "PaymentEmailsFragment.kt")
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Reads the cached credentials user, not the value loaded into userLiveData.
     */
    fun requireUser(): User? = userService.credentials.user

    fun savePrimaryEmailAddress(email: String?) {
        // The displayed user stays as it is, because the fragment rebinds only on SUCCESS.
        if (!Util.isValidEmail(email)) {
            _userLiveData.value = error("EMAIL_NOT_VALID")
            return
        }
        userService.credentials.user?.let { user ->
            // Only send an update when the address actually changed
            if (user.simplePayEmail != email) {
                // A successful save emits nothing more here. It only triggers navigation.
                _userLiveData.value = loading()
                // The copy changes only simplePayEmail. Every other field is sent as cached.
                compositeDisposable.add(
                    userService
                        .updateUserDetail(user.copy(simplePayEmail = email))
                        .subscribe(
                            {
                                if (it.isSuccessful) {
                                    backPressedLiveData.value = Unit
                                } else {
                                    _userLiveData.value = error("OPERATION_FAILED")
                                }
                            },
                            {
                                it.printStackTrace()
                                _userLiveData.value = error("OPERATION_FAILED")
                            }
                        )
                )
            }
        }
    }
}
