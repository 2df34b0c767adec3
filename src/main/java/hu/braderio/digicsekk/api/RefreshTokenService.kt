/*
 * Refreshes the auth token as background work through JobIntentService and turns two known server
 * error codes into app-wide events. startRefresh enqueues the work, and onHandleWork calls
 * AccountService.refreshToken. For a failed response it reads the parsed error body and posts a
 * delayed event for an invalid refresh token or an unsupported app version. Successful responses
 * get no handling here.
 */
package hu.braderio.digicsekk.api

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.InvalidRefreshTokenEvent
import hu.braderio.digicsekk.event.UpdateAppVersionEvent
import hu.braderio.digicsekk.extensions.getError

import org.koin.android.ext.android.getKoin

class RefreshTokenService : JobIntentService() {

    private val TAG: String = "RefreshTokenService"

    // Resolved lazily from the dependency injection container
    private val service: AccountService by lazy {
        // Resolved from Koin on first access, which happens inside onHandleWork.
        getKoin().get(AccountService::class, null, null) as AccountService
    }


    companion object {

        private const val JOB_ID = 1221

        fun startRefresh(context: Context) {
            // Every enqueue for this service class uses the same JOB_ID. The empty Intent carries
            // no extras because onHandleWork never reads it.
            enqueueWork(context, RefreshTokenService::class.java, JOB_ID, Intent())
        }
    }


    @SuppressLint("CheckResult")
    override fun onHandleWork(intent: Intent) {
        service.refreshToken()
            .subscribe({ result ->
                if (!result.isSuccessful) {

                    result.errorBody()?.let {
                        val res = it.getError()
                        // Error messages other than the two matched codes map to null, so nothing
                        // is posted for them.
                        res?.let { error ->
                            val event = when (error.errorMessage) {
                                "JWT_INVALIDREFRESHTOKEN" -> InvalidRefreshTokenEvent()
                                "APPVERSION_NOT_SUPPORTED" -> UpdateAppVersionEvent()
                                else -> null
                            }

                            event?.run {
                                // The event is posted with a delay argument of 1000, not right
                                // away.
                                Events.postEventDelayed(this, 1000L)
                            }
                        }
                    }
                }
            }, { error -> error.printStackTrace() })

    }

}
