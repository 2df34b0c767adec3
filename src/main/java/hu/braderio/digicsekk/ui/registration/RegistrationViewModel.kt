/*
 * Drives a registration screen: loadTerms fetches the terms into termsLiveData, and registration
 * checks the form input locally before sending the account request. Results arrive in
 * registrationLiveData as loading, success or error Resources, with string error codes.
 * loadingMerger relays every value from both streams, so one observer can follow either request.
 * Footer button presses become loginLiveData events. All Rx subscriptions share one
 * CompositeDisposable, which is released when the ViewModel is cleared.
 */
package hu.braderio.digicsekk.ui.registration

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.models.UserRegistrationReq
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util.isInternetConnectionAvailable
import hu.braderio.digicsekk.utils.Util.isValidEmail
import hu.braderio.digicsekk.utils.Util.isValidPassword
import io.reactivex.disposables.CompositeDisposable
import java.net.ConnectException
import kotlin.math.min

class RegistrationViewModel(
    private val service: AccountService,
    private val store: PrefManager,
    val footerParams: FooterParams,
    private val analytics: IAnalyticsModule
) : ViewModel(),
    FooterParamsListener, IAnalyticsLogger {

    private val _registrationLiveData = MutableLiveData<Resource<Any>>()
    private val _termsLiveData = MutableLiveData<Resource<List<Term>>>()
    /**
     * Whichever source posted last decides its value, so a terms error can be replaced by a later
     * registration loading state.
     */
    val loadingMerger = MediatorLiveData<Resource<Any>>()
    private val _loginLiveData = SingleLiveEvent<Any>()
    private val compositeDisposable = CompositeDisposable()

    init {
        loadingMerger.addSource(registrationLiveData) { loadingMerger.postValue(it) }
        loadingMerger.addSource(termsLiveData) { loadingMerger.postValue(it) }
        // Registers this ViewModel so that footerButtonPressed is called on footer clicks.
        footerParams.listener = this
    }

    /**
     * Returns null when terms are not loaded yet, loading failed or no term has this type. Callers
     * then skip the required check for that type.
     */
    private fun requireTerm(type: TermType) = termsLiveData.value?.data?.firstOrNull {
        it.termType == type
    }

    override fun footerButtonPressed() = _loginLiveData.postValue(true)

    val registrationLiveData: LiveData<Resource<Any>>
        get() = _registrationLiveData

    val termsLiveData: LiveData<Resource<List<Term>>>
        get() = _termsLiveData

    val loginLiveData: LiveData<Any>
        get() = _loginLiveData

    /**
     * Posts loading first, then either success with the response terms (null if the body is
     * missing) or an error code. A ConnectException maps to NO_INTERNET_CONNECTION and any other
     * failure to TERMS_LOAD_FAILED.
     */
    fun loadTerms() {
        _termsLiveData.postValue(Resource.loading())
        val disposable = service.getTerms().subscribe({
            if (it.isSuccessful)
                _termsLiveData.postValue(Resource.success(it.body()?.terms))
            else
                _termsLiveData.postValue(Resource.error("TERMS_LOAD_FAILED"))
        }, { throwable ->
            _termsLiveData.postValue(
                Resource.error(
                    if (throwable is ConnectException)
                        "NO_INTERNET_CONNECTION" else "TERMS_LOAD_FAILED"
                )
            )
        })
        // Kept so that onCleared can dispose the request.
        compositeDisposable.add(disposable)
    }

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Registration Screen", "RegistrationFragment.kt")
    }

    fun registration(
        email: String, password: String, reEnteredPassword: String,
        isATAccepted: Boolean, isASZAccepted: Boolean, isDmAccepted: Boolean
    ) {
        // Checks run in this order and stop at the first failure, so with no connection and an
        // invalid email only NO_INTERNET_CONNECTION is posted.
        if (!isInternetConnectionAvailable()) {
            _registrationLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        if (!isValidEmail(email)) {
            _registrationLiveData.postValue(Resource.error("EMAIL_NOT_VALID"))
            return
        }

        if (!isValidPassword(password)) {
            _registrationLiveData.postValue(Resource.error("PASSWORD_NOT_VALID"))
            return
        }

        if (!isValidPassword(reEnteredPassword)) {
            _registrationLiveData.postValue(Resource.error("RE_ENTERED_PASSWORD_NOT_VALID"))
            return
        }

        if (password != reEnteredPassword) {
            _registrationLiveData.postValue(Resource.error("PASSWORDS_NOT_MATCH"))
            return
        }

        // A missing term, or one whose required is not true, never blocks. All three term types
        // use the same TERMS_AND_CONDITIONS code.
        if (requireTerm(TermType.AT)?.required == true && !isATAccepted) {
            _registrationLiveData.postValue(Resource.error("TERMS_AND_CONDITIONS"))
            return
        }

        if (requireTerm(TermType.ASZF)?.required == true && !isASZAccepted) {
            _registrationLiveData.postValue(Resource.error("TERMS_AND_CONDITIONS"))
            return
        }

        if (requireTerm(TermType.DM)?.required == true && !isDmAccepted) {
            _registrationLiveData.postValue(Resource.error("TERMS_AND_CONDITIONS"))
            return
        }
        _registrationLiveData.postValue(Resource.loading())
        val disposable = service.registration(
            UserRegistrationReq(
                email = email,
                // The full name is the e-mail address, cut to at most 30 characters
                nickName = email.substring(0, min(email.length, 30)),
                password = password,
                langCode = store.language
            ), _termsLiveData.value?.data?.map {
                // Sets accepted on the same Term objects held by termsLiveData. For example, with
                // only isDmAccepted true, the AT and ASZF terms are sent as false and DM as true.
                // If the terms never loaded, an empty list is sent.
                it.accepted = when {
                    it.termType == TermType.AT && isATAccepted -> true
                    it.termType == TermType.ASZF && isASZAccepted -> true
                    it.termType == TermType.DM && isDmAccepted -> true
                    else -> false
                }
                it
            } ?: emptyList(), isDmAccepted
        )
            .subscribe({
                // Only status 201 counts as success. Any other response, even 200, posts the
                // server's errorMessage if one can be read, otherwise REGISTRATION_FAILED.
                if (it.code() == 201)
                    _registrationLiveData.postValue(Resource.success(Unit))
                else
                    _registrationLiveData.postValue(
                        Resource.error(
                            it.errorBody()?.getError()?.errorMessage
                                ?: "REGISTRATION_FAILED"
                        )
                    )
            }, { throwable ->
                _registrationLiveData.postValue(
                    Resource.error(
                        if (throwable is ConnectException)
                            "NO_INTERNET_CONNECTION" else "REGISTRATION_FAILED"
                    )
                )
            })
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so that their callbacks stop posting once the ViewModel is
        // cleared.
        compositeDisposable.clear()
    }
}
