/*
 * Backs the transaction export screen: it holds a date range, downloads the transactions for it
 * and writes them to a CSV file. exportFile reads the range, calls UserService.exportTransactions
 * and passes a successful response to saveCsvToFileRx, which writes the file on the io scheduler
 * and emits it on the main thread. Each outcome reaches exportTransactionLiveData as a loading,
 * success or error Resource. Footer presses are forwarded through backPressedLiveData, and
 * subscriptions are disposed in onCleared.
 */
package hu.braderio.digicsekk.ui.transactions.export

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.exception.ServerResponseException
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.FooterParamsListener
import hu.braderio.digicsekk.models.Resource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.schedulers.Schedulers
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.util.Calendar
import java.util.Date

class TransactionsExportViewModel(
    val userService: UserService,
    val footerParams: FooterParams
) : ViewModel(), FooterParamsListener {

    /**
     * Collects the export subscriptions so onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private var _startTimeLiveData: MutableLiveData<Long> = MutableLiveData()
    val startTimeLiveData: LiveData<Long>
        get() = _startTimeLiveData

    private var _endTimeLiveData: MutableLiveData<Long> = MutableLiveData()
    val endTimeLiveData: LiveData<Long>
        get() = _endTimeLiveData

    private var _exportTransactionLiveData: MutableLiveData<Resource<File>> = MutableLiveData()
    val exportTransactionLiveData: LiveData<Resource<File>>
        get() = _exportTransactionLiveData

    val backPressedLiveData = MutableLiveData<Any>()

    init {
        // Sets the default range: the end is now and the start is DEFAULT_START_OFFSET_IN_DAY days
        // earlier, so with 60 the range covers the last 60 days.
        val now = Calendar.getInstance().apply { time = Date() }
        // Registers this view model so footer presses reach footerButtonPressed.
        footerParams.listener = this
        _endTimeLiveData.value = now.timeInMillis
        now.add(Calendar.DAY_OF_YEAR, -1 * DEFAULT_START_OFFSET_IN_DAY)
        _startTimeLiveData.value = now.timeInMillis
    }

    fun exportFile(context: Context) {
        // Without a connection it reports the error at once and starts no request.
        if (!userService.isInternetConnectionAvailable()) {
            _exportTransactionLiveData.postValue(Resource.error("NO_INTERNET_CONNECTION"))
            return
        }
        _exportTransactionLiveData.value = Resource.loading()

        // The range is read again for the file name, for example
        // icsekk_transactions_1700000000000_1705184000000.csv from the two millisecond values.
        compositeDisposable.add(userService.exportTransactions(requireStartTime(), requireEndTime())
            .flatMap { response ->
                if (response.isSuccessful) {
                    saveCsvToFileRx(
                        context,
                        response,
                        "icsekk_transactions_${requireStartTime()}_${requireEndTime()}.csv"
                    )
                } else {
                    val error = response.errorBody()?.getError()
                    // Exceptions.propagate rethrows a runtime exception as it is and wraps any
                    // other in a RuntimeException; the handler below reads the server message from
                    // the cause.
                    throw Exceptions.propagate(
                        ServerResponseException(
                            error?.errorMessage ?: "OPERATION_FAILED"
                        )
                    )
                }
            }
            .subscribe({ file ->
                _exportTransactionLiveData.value = Resource.success(file)
            }, { error ->
                error.printStackTrace()
                // Maps the failure to a message key: ConnectException gives
                // NO_INTERNET_CONNECTION, a ServerResponseException cause gives its message, and
                // anything else gives OPERATION_FAILED.
                _exportTransactionLiveData.value = Resource.error(
                    when (error) {
                        is ConnectException -> "NO_INTERNET_CONNECTION"
                        else -> if (error.cause is ServerResponseException) error.cause?.message
                            ?: "OPERATION_FAILED" else "OPERATION_FAILED"
                    }
                )
            })
        )
    }

    fun saveCsvToFileRx(
        context: Context,
        response: Response<String>,
        fileName: String
    ): Observable<File> {
        return Observable.create<File> { emmitter ->
            try {
                // The file goes into the app's external Downloads directory under the given name,
                // and opening the sink truncates any file already there.
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                            + File.separator + fileName
                )

                val sink = file.sink().buffer()

                try {
                    // UTF-8 byte order mark
                    sink.writeByte(0xEF)
                    sink.writeByte(0xBB)
                    sink.writeByte(0xBF)

                    // Semicolons in the body become commas; a null body leaves a file holding only
                    // the byte order mark.
                    sink.write(
                        response.body()?.replace(";", ",")?.toByteArray() ?: byteArrayOf()
                    )
                } finally {
                    // Closing in finally releases the file even when a write fails; the outer
                    // catch then reports that IOException.
                    sink.close()
                }

                try {
                    emmitter.onNext(file)
                    emmitter.onComplete()
                } catch (e: IOException) {
                    e.printStackTrace()
                    emmitter.onError(e)
                }

            } catch (e: IOException) {
                e.printStackTrace()
                emmitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun footerButtonPressed() {
        backPressedLiveData.value = true
    }

    /**
     * LiveData változok 'kezelése'
     */
    fun requireStartTime(): Long {
        // Falls back to the current time when no start time is held.
        return startTimeLiveData.value ?: Date().time
    }

    fun setStartTime(startTime: Long) {
        _startTimeLiveData.value = startTime
    }

    fun requireEndTime(): Long {
        return endTimeLiveData.value ?: Date().time
    }

    fun setEndTime(endTime: Long) {
        _endTimeLiveData.value = endTime
    }

    /**
     * Exportálás kezelése
     */
    fun clearExported() {
        // Replaces the last result with a success that carries no file.
        _exportTransactionLiveData.value = Resource.success(null)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an export still in progress when the view model is cleared.
        compositeDisposable.dispose()
    }
}
