/*
 * Holds the payment-selection state: the chosen PaymentMethod, the result of loading the user, and
 * a back signal. It starts at NOT_SET and registers itself as the footer listener, so a footer
 * press becomes a backPressedLiveData emission. fetchUserData publishes loading, then on success
 * seeds the chosen method from the user's saved simple payment method before publishing the user.
 * Subscriptions are collected and disposed in onCleared.
 */
package hu.braderio.digicsekk.ui.settings.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.PayResponse
import hu.braderio.digicsekk.models.PaymentMethod
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable

class PaymentSelectionViewModel(
    private val transactionId: Long,
    private val userService: UserService,
    private val service: TransactionService,
    private val store: PrefManager,
    private val analytics: IAnalyticsModule,
    val footerParams: FooterParams
) : ViewModel(), FooterParamsListener {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Emits Unit on each footer press. Only the arrival of a value matters, not its content.
     */
    val backPressedLiveData = MutableLiveData<Any>()
    private var _userLiveData  = MutableLiveData<Resource<User>>()
    private var _paymentMethodLiveData = MutableLiveData<PaymentMethod>()
    private var _payTransactionLiveData = SingleLiveEvent<Resource<PayResponse>>()

    init {
        _paymentMethodLiveData.value = PaymentMethod.NOT_SET

        footerParams.listener = this
    }

    val payTransactionLiveData: SingleLiveEvent<Resource<PayResponse>>
        get() = _payTransactionLiveData

    val paymentMethodLiveData: LiveData<PaymentMethod>
        get() = _paymentMethodLiveData

    val userLiveData: LiveData<Resource<User>>
        get() = _userLiveData

    fun fetchUserData() {
        _userLiveData.value = Resource.loading()
        val disposable = userService.getUserDetail()
            .subscribe({
                if (it.isSuccessful) {
                    // A null body yields NOT_SET. This also replaces any method the user tapped
                    // before the response arrived. The method is set before the user is published,
                    // so observers of the user already see it.
                    _paymentMethodLiveData.value = it.body()?.simplePaymentMethod ?: PaymentMethod.NOT_SET
                    _userLiveData.value = Resource.success(it.body())
                } else {
                    // A non-successful HTTP response and a thrown error publish the same error
                    // code.
                    _userLiveData.value = Resource.error("FAIL_TO_LOAD_PAYMENT_INFO")
                }
            }, {
                it.printStackTrace()
                _userLiveData.value = Resource.error("FAIL_TO_LOAD_PAYMENT_INFO")
            })

        compositeDisposable.add(disposable)
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = Unit
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels a request still in flight, so its callbacks cannot write to the
        // LiveData after the view model is cleared.
        compositeDisposable.dispose()
    }

    fun setPaymentMethod(method: PaymentMethod) {
        // The last call wins, until a later successful fetch overwrites the value.
        _paymentMethodLiveData.value = method
    }
}
