/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * reads the title and body from the notification payload and passes them to sendNotification,
 * together with the sender id. sendNotification builds a tap intent to MainActivityEngine, creates
 * the channel on Android O and later, and posts the notification. A message without a notification
 * payload is logged and nothing is shown.
 */
package com.renmerel.adengine.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.renmerel.adengine.MainActivityEngine
import com.renmerel.adengine.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushNotificationService : FirebaseMessagingService() {
    /**
     * The third argument is used as the channel id, both for the builder and for the
     * NotificationChannel created below.
     */
    private fun sendNotification(title: String?, messageBody: String?, mActionUri: String?) {
        val intent = Intent(this, MainActivityEngine::class.java)
        // CLEAR_TOP brings an existing MainActivityEngine to the front and closes the activities
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there. Because request code 0 is fixed, every notification resolves to the same
        // PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val pushImage = R.drawable.status_app_icon
        // BigTextStyle lets a long body expand past one line when the notification is opened.
        val bigStyle = NotificationCompat.BigTextStyle().bigText(messageBody)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            mActionUri.toString()
        )
            .setContentTitle(title)
            .setContentText(messageBody)
            .setStyle(bigStyle)
            .setSmallIcon(pushImage)
            .setSound(defaultSoundUri)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_MAX)


        // Channels are needed from Android O. Calling createNotificationChannel again with an
        // existing id does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(mActionUri, "Notification", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The fixed id 0 makes each new notification replace the one before it, instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("from", "onMessageReceived: .. " + remoteMessage.notification?.channelId)
        var title: String? = null
        var body: String? = null
        var image: Uri? = null
        // Only messages that carry a notification payload reach sendNotification.
        if (remoteMessage.notification != null) {
            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body
            Log.d("title", "onMessageReceived: $title")
            Log.d("body", "onMessageReceived: $body")
            image = remoteMessage.notification?.imageUrl
            Log.d("image", "onMessageReceived: $image // ${remoteMessage.notification}")
            sendNotification(title, body, remoteMessage.senderId)
        }
    }
}
