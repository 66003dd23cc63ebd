/*
 * Receives Firebase Cloud Messaging messages and turns their notification payloads into system
 * notifications. onMessageReceived reads the title and body and logs them. It passes them to
 * sendNotification with the sender id, which doubles as the notification channel id.
 * sendNotification builds a notification that opens NewSplashActivity when tapped. On Android O
 * and later it creates a high-importance channel first, then posts under a fixed id.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import videoplayer.musicplayer.mp4player.mediaplayer.NewSplashActivity
import videoplayer.musicplayer.mp4player.mediaplayer.R

class PushNotificationService : FirebaseMessagingService() {
    private fun sendNotification(title: String?, body: String?, channelId: String?) {
        val intent = Intent(this, NewSplashActivity::class.java)
        // If NewSplashActivity is already in the task, activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android 12 (S) and later require an explicit mutability flag. Older versions use
        // FLAG_UPDATE_CURRENT so the extras of the existing PendingIntent with request code 0 are
        // replaced.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // Create the notification manager
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create the notification builder with necessary parameters
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, channelId.toString())
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setSmallIcon(R.drawable.status_app_icon)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)

        // Check for Android Oreo and create a notification channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves the existing channel's importance
            // unchanged. On O and later this channel importance, not setPriority, controls how
            // intrusive the notification is.
            val channel = NotificationChannel(
                channelId, "Notification", NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Build the notification and pass it to the notification manager
        val notificationBuild: Notification = notificationBuilder.build()

        // The fixed id 0 means each new message replaces the previously shown notification rather
        // than adding another.
        notificationManager.notify(0, notificationBuild)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("from", "onMessageReceived: .. " + remoteMessage.notification?.channelId)
        // Data-only messages carry no notification payload, so they produce no notification here.
        if (remoteMessage.notification != null) {
            val title: String? = remoteMessage.notification!!.title
            val body: String? = remoteMessage.notification!!.body
            Log.d("title", "onMessageReceived: $title")
            Log.d("body", "onMessageReceived: $body")
            Log.d(
                "image",
                "onMessageReceived: " + remoteMessage.notification?.imageUrl + " // " + remoteMessage.notification
            )
            sendNotification(title, body, remoteMessage.senderId)
        }
    }
}
