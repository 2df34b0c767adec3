/*
 * Sends scanned QR text to TransactionService.decodeQrData and publishes the outcome through
 * processLiveData as a Resource<Transaction>: first loading, then success with the response body
 * or an error with a tag string. Tags come from the server's error body or are set locally as
 * NO_INTERNET_CONNECTION or OPERATION_FAILED. createTransaction remembers the text so that
 * retryTransaction can resend it with the second argument set to true. Each request also logs an
 * analytics event.
 */
package hu.braderio.digicsekk.ui.qr

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics

import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.utils.Util

import java.net.ConnectException

class QrReaderViewModel(
    private val service: TransactionService,
    private val analytics: IAnalyticsModule
) : ViewModel(), IAnalyticsLogger {

    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(
            activity,
            "Pay With QR Code Screen",
            "QrReaderFragment.kt"
        )
    }

    /**
     * postValue is used so that results can be set from whatever thread the service callbacks run
     * on.
     */
    private val _processLiveData: MutableLiveData<Resource<Transaction>> = MutableLiveData()
    val processLiveData: LiveData<Resource<Transaction>>
        get() = _processLiveData

    /**
     * Replaces a handled result with a success that carries no bill, so a view recreated on the
     * way back from the bill's detail doesn't open it again.
     */
    fun clearProcessed() {
        _processLiveData.value = Resource.success(null)
    }

    /**
     * Set only by createTransaction and kept until the next scan replaces it. A retry before any
     * scan therefore gets OPERATION_FAILED.
     */
    private var previousQrData: String? = null

    fun retryTransaction() {
        // The connectivity check comes before logging, so no analytics event is recorded while
        // offline.
        if (!Util.isInternetConnectionAvailable()) {
            _processLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        logForceReadOfQrData()
        if (previousQrData != null) {
            _processLiveData.postValue(Resource.loading())
            this.service.decodeQrData(previousQrData!!, true)
                .subscribe({ response ->
                    _processLiveData.postValue(
                        if (response.isSuccessful)
                            Resource.success(response.body()).also {
                                logBillWasCreatedByQr(response.body()?.id)
                            }
                        else
                            Resource.error(response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED")
                    )
                }, { e -> _processLiveData.postValue(
                    if(e is ConnectException){
                        Resource.error("NO_INTERNET_CONNECTION")
                    }else{
                        Resource.error("OPERATION_FAILED")
                    }
                ) })
        } else
            _processLiveData.postValue(Resource.error("OPERATION_FAILED"))
    }

    fun createTransaction(data: String) {
        if (!Util.isInternetConnectionAvailable()) {
            _processLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        logNormalReadOfQrData()
        // Stored before the request is sent, so that a retry after a server error resends exactly
        // this text.
        previousQrData = data
        _processLiveData.postValue(Resource.loading())
        this.service.decodeQrData(data, false)
            .subscribe({ response ->
                _processLiveData.postValue(
                    if (response.isSuccessful)
                        Resource.success(response.body()).also {
                            logBillWasCreatedByQr(response.body()?.id)
                        }
                    else
                        Resource.error(response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED")
                )
            }, { e ->
                e.printStackTrace()

                _processLiveData.postValue(
                    if(e is ConnectException){
                        Resource.error("NO_INTERNET_CONNECTION")
                    }else{
                        Resource.error("OPERATION_FAILED")
                    }
                )
            })
    }

    private fun logNormalReadOfQrData(){
        Bundle().also {
            analytics.logEvent("read_of_qr_code", it)
        }
    }

    private fun logForceReadOfQrData(){
        Bundle().also {
            analytics.logEvent("force_read_of_qr_code", it)
        }
    }

    /**
     * Logs the event even without an id. ITEM_ID is added only when the response body carried one.
     */
    private fun logBillWasCreatedByQr(id: Long?){
        Bundle().also {
            if(id != null)
                it.putLong(FirebaseAnalytics.Param.ITEM_ID, id)

            analytics.logEvent("bill_was_created_by_qr", it)
        }
    }
}
