/*
 * Loads the signed-in user's profile from UserService, exposes it as a Resource, and derives the
 * list of rows the profile screen displays. contentLiveData follows the user load through LOADING,
 * ERROR and SUCCESS. A successful load is turned into rows by getRowItems. Account deletion
 * reports its progress through a separate live data. In init the view model registers itself as
 * the footer listener and as an event-bus subscriber, and onCleared removes the bus subscription,
 * so an UpdateProfileEvent reloads the profile while the model is alive. Failures are reported as
 * string codes such as "NO_INTERNET_CONNECTION", "OPERATION_FAILED" and "SESSION_EXPIRED", or as a
 * message taken from the server's error body.
 */
package hu.braderio.digicsekk.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.UpdateProfileEvent
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowBuilder
import hu.braderio.digicsekk.models.RowType
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.utils.SingleLiveEvent
import hu.braderio.digicsekk.utils.Util
import com.squareup.otto.Subscribe
import java.net.ConnectException

class ProfileViewModel(private val service: UserService,
                       private val store: PrefManager,
                       val footerParams: FooterParams,
                       private val analytics: IAnalyticsModule
) : ViewModel(), FooterParamsListener, IAnalyticsLogger {


    /**
     * Backing field written only by getUserDetail, so the UI sees just the read-only userLiveData.
     */
    private val _userLiveData = MutableLiveData<Resource<User>>()
    /**
     * Carries delete-account results separately from the profile load, so a delete error does not
     * replace the displayed profile.
     */
    val deleteUserOperationLiveData: SingleLiveEvent<Resource<Unit>> = SingleLiveEvent()

    val userLiveData: LiveData<Resource<User>>
        get() = _userLiveData

    /**
     * The mapping relies on every error Resource carrying a message, because of the non-null
     * assertion. A SUCCESS with a null user becomes an empty row list instead of an error.
     */
    val contentLiveData: LiveData<Resource<List<Row>>> = _userLiveData.map {
        when (it.status) {
            Status.LOADING -> Resource.loading()
            Status.ERROR -> Resource.error(it.message!!)
            Status.SUCCESS -> {
                Resource.success(it.data?.let { getRowItems(it) } ?: listOf())
            }
        }
    }

    /**
     * The names become the Row ids, for example "EMAIL", which lets clicks be matched back to a
     * row.
     */
    enum class ProfileIds {
        HEADER, EMAIL, PAYMENT_EMAIL, LOYALTY_CARD, BILLINGS, MOBILE_NUMBER, CHANGE_PASSWORD
    }

    /**
     * Set to true by the footer button and reset to null by the two clear methods.
     */
    val backPressedLiveData: MutableLiveData<Any?> = MutableLiveData()


    init {

        // The footer calls footerButtonPressed on this listener.
        footerParams.listener = this
        Events.subscribe(this)

    }


    @SuppressLint("CheckResult")
    fun deleteUser() {
        // The connectivity check runs before the loading state is posted, so when offline the
        // service is never called and no loading state appears.
        if (!Util.isInternetConnectionAvailable()) {
            deleteUserOperationLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        // postValue is used here and in both callbacks, so these updates may come from a
        // background thread.
        deleteUserOperationLiveData.postValue(Resource.loading())
        service.deleteUser().subscribe(
            { it ->
                if (it.isSuccessful) {
                    deleteUserOperationLiveData.postValue(Resource.success(null))
                } else {
                    // For a non-2xx response, the message parsed from the error body is preferred,
                    // with "OPERATION_FAILED" as the fallback.
                    val didentityError = it.errorBody()?.getError()?.errorMessage
                    deleteUserOperationLiveData.postValue(Resource.error(didentityError ?: "OPERATION_FAILED"))
                }
            },
            {
                // Transport failures: a ConnectException maps to the no-internet code, and any
                // other throwable maps to the generic failure.
                deleteUserOperationLiveData.postValue(
                    Resource.error(
                        if (it is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
                    )
                )
            }
        )
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }


    /**
     * Always builds seven rows in a fixed order: header, email, payment email, loyalty card,
     * billings, mobile number, change password. The payment email falls back to the account email
     * when no separate one is set.
     */
    private fun getRowItems(user: User): List<Row> {

        val result = ArrayList<Row>()

        // Header

        result.add(
            RowBuilder()
                .setId(ProfileIds.HEADER.name)
                .withRowType(RowType.HEADER)
                .withRowTitle(R.string.menu_profile_item)
                .build()
        )

        // User email

        result.add(
            RowBuilder()
                .setId(ProfileIds.EMAIL.name)
                .withRowTitle(R.string.profile_email)
                .withRowValue(user.email)
                .build()
        )

        // Simple Pay email

        result.add(
            RowBuilder()
                .setId(ProfileIds.PAYMENT_EMAIL.name)
                .withRowTitle(R.string.profile_payment_email)
                .withRowValue(user.simplePayEmail ?: user.email)
                .withRowType(RowType.CLICKABLE)
                .withRowValueIcon(R.drawable.ic_right_red_arrow)
                .build()
        )

        // Loyalty card

        result.add(
            RowBuilder()
                .setId(ProfileIds.LOYALTY_CARD.name)
                .withRowTitle(R.string.profile_loyalty_card)
                .withRowValue(user.loyaltyCardNumber)
                .withRowType(RowType.CLICKABLE)
                .withRowValueIcon(R.drawable.ic_right_red_arrow)
                .build()
        )

        // Billings

        result.add(
            RowBuilder()
                .setId(ProfileIds.BILLINGS.name)
                .withRowTitle(R.string.profile_billings)
                .withRowType(RowType.CLICKABLE)
                .withRowValueIcon(R.drawable.ic_right_red_arrow)
                .build()
        )

        // Mobile number

        val mobileNumber = RowBuilder()
            .setId(ProfileIds.MOBILE_NUMBER.name)
            .withRowTitle(R.string.profile_mobile_number)
            .withRowValue(Util.formHungarianPhoneNumber(if (user.mobileValidated) user.mobileNumber else null))

        // An unvalidated mobile number is shown as a null value and made clickable with an arrow,
        // so the user can start verification. A validated number is shown but not clickable.
        if (!user.mobileValidated) {
            result.add(
                mobileNumber
                    .withRowValueIcon(R.drawable.ic_right_red_arrow)
                    .withRowType(RowType.CLICKABLE)
                    .build()
            )
        } else {
            result.add(mobileNumber.build())
        }

        // Change password

        result.add(
            RowBuilder()
                .setId(ProfileIds.CHANGE_PASSWORD.name)
                .withRowValueIcon(R.drawable.ic_right_red_arrow)
                .withRowTitle(R.string.profile_change_password)
                .withRowValue("\u25cf\u25cf\u25cf\u25cf\u25cf\u25cf\u25cf\u25cf")
                .withRowType(RowType.CLICKABLE)
                .withDividerNeeded(false)
                .build()
        )

        // The change-password row is last and disables its divider, so no line is drawn below the
        // list.
        return result

    }


    @SuppressLint("CheckResult")
    fun getUserDetail() {

        // The offline error is posted before any loading state, which mirrors deleteUser.
        if (!Util.isInternetConnectionAvailable()) {
            _userLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }

        // setValue must run on the main thread. The success callback also uses setValue, while the
        // error callback posts.
        _userLiveData.value = Resource.loading()

        service.getUserDetail().subscribe(
            { it ->
                _userLiveData.value = if (it.isSuccessful) {
                    // The body may be null. contentLiveData then shows an empty list.
                    Resource.success(it.body())
                } else {
                    // A 401 is checked before the error body is parsed, so an expired session
                    // always yields "SESSION_EXPIRED".
                    Resource.error(
                        if (it.code() == 401) {
                            "SESSION_EXPIRED"
                        } else {
                            it.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
                        }
                    )
                }
            },
            {
                it.printStackTrace()
                _userLiveData.postValue(
                    Resource.error(
                        if (it is ConnectException) "NO_INTERNET_CONNECTION" else "OPERATION_FAILED"
                    )
                )
            }
        )
    }


    /**
     * Both clear methods reset the same backPressedLiveData, so the footer signal is consumed only
     * once.
     */
    fun clearLoyaltyCardLiveData() {
        backPressedLiveData.value = null
    }


    fun clearMobileVerificationLiveData() {
        backPressedLiveData.value = null
    }


    fun isDeleteEnabled(): Boolean {
        // Prefers the flag on the cached credentials user and falls back to the stored preference
        // when there is no user.
        return service.credentials.user?.braderioEnabled ?: store.braderioIsEnabled
    }


    override fun logScreenOpen(activity: Activity) {
        // Logs this screen under a fixed screen name and source name.
        analytics.logScreen(activity, "Profile Detail Screen", "ProfileFragment.kt")
    }


    override fun onCleared() {
        super.onCleared()
        // Pairs with the subscribe in init, so a cleared model no longer receives events.
        Events.unsubscribe(this)
    }


    @Subscribe
    fun onUpdateEventReceived(event: UpdateProfileEvent) {
        // Any profile update triggers a full reload, which emits loading again before the new
        // result.
        getUserDetail()
    }


}
