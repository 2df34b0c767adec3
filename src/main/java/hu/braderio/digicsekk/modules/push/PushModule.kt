/*
 * Requests the current Firebase instance token and sends it through UserService. It can also start
 * PushMessagingService explicitly. The upload result is only logged: a success writes a debug line
 * and a failure prints the stack trace.
 */
package hu.braderio.digicsekk.modules.push

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId

import hu.braderio.digicsekk.api.UserService

class PushModule(private val context: Context, private val userService: UserService) : IPushModule {

    override fun refreshPushToken() {
        // The upload runs only after the token request succeeds; a failed request produces no
        // callback here.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { response ->
            userService.updateFcmToken(response.token).subscribe({
                Log.d("PushModule", "--> Push token updated <--")
            }, { e ->
                e.printStackTrace()
            })
        }
    }

    override fun registerPushToken() {
        // This only starts the service with an explicit Intent; no token is requested here.
        context.startService(Intent(context, PushMessagingService::class.java))
    }
}
