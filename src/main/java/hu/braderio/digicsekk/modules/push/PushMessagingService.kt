/*
 * Receives Firebase Cloud Messaging callbacks: shows incoming notification payloads as system
 * notifications and stores each new token. A tapped notification opens MainActivity. When a token
 * arrives, it is saved through PrefManager together with a flag marking that it needs updating.
 */
package hu.braderio.digicsekk.modules.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.MainActivity

import org.koin.android.ext.android.inject

class PushMessagingService : FirebaseMessagingService() {

    /**
     * Injected lazily by Koin; it is first resolved when onNewToken runs.
     */
    val storage : PrefManager by inject()

    private fun sendNotification(title: String?, messageBody: String?) {
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are closed and it is
        // reused rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The fixed request code with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and each new one updates it instead of creating another.
        val pendingIntent = PendingIntent.getActivity(
            this,
            OPEN_APP_REQ_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Android 8.0 and later require a channel before a notification can be posted. Creating a
        // channel with an existing id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        with(NotificationCompat.Builder(this, channelId)) {
            setSmallIcon(R.drawable.ic_notification)
            setColor(ContextCompat.getColor(this@PushMessagingService, R.color.orange_FFB252))
            setContentTitle(title)
            setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            setContentText(messageBody)
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)

            // The notification id is the body's hash, so a second message with the same body
            // replaces the first. A null body hashes to 0.
            notificationManager.notify(messageBody.hashCode(), build())
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only messages with a notification payload are shown; data-only messages produce no
        // notification here.
        remoteMessage.notification?.let { sendNotification(it.title, it.body) }
    }

    override fun onNewToken(token: String) {
        // The token is stored first, then marked as needing an update.
        storage.saveFcmToken(token)
        storage.setIsFcmTokenUpdateNeeded(true)
    }

    companion object {
        private const val OPEN_APP_REQ_CODE = 1121
    }
}
