/*
 * Receives Firebase Cloud Messaging callbacks. onNewToken stores the token in PushConstants and
 * forwards it only when AIHelper is already initialized. onMessageReceived takes the title and
 * body from the notification part, or else from the data keys. It copies every data entry into the
 * extras of an intent for StartupActivity, wraps that intent in a PendingIntent and posts a
 * high-importance notification on one fixed channel. Nothing is posted when notifications are
 * disabled for the app.
 */
package selnevia.instagram.video.downloader.photo.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.NotificationConfig
import app.notify.NotificationChannelHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import net.garrimex.config.enums.PushPlatform
import net.garrimex.init.GarriMexSupport
import push.PushConstants
import selnevia.instagram.video.downloader.photo.aihelper.AIHelper
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity

/**
 * Push messages (FCM). A new token is kept and handed to the help desk; a message received while
 * the app runs is shown as a notification whose tap opens the app with the message's data (action,
 * data, push_name, push_title, push_body, dialog), as the system does for a message that arrives
 * while the app is in the background. The start page then takes it for a push and passes it to the
 * home (MainEntryViewModel).
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stored before the initialization check, so the latest token is kept even when it is not
        // forwarded now.
        PushConstants.fcmToken = token
        if (AIHelper.isInitialized) {
            GarriMexSupport.setPushTokenAndPlatform(token, PushPlatform.FIREBASE)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        AppLogger.logger.info("FCMManager")
        AppLogger.logger.log {
            "onMessageReceived: messageId: ${message.messageId} messageType: ${message.messageType} from: ${message.from}" +
                " to: ${message.to} data: ${message.data} title: ${message.notification?.title}" +
                " body: ${message.notification?.body} channelId: ${message.notification?.channelId}" +
                " eventTime: ${message.notification?.eventTime} clickAction: ${message.notification?.clickAction}" +
                " notificationCount: ${message.notification?.notificationCount}"
        }
        val data = message.data
        // The notification payload takes precedence over the data keys: when a message has a
        // notification title, push_title is never used.
        val title = message.notification?.title ?: data["push_title"]
        // A message with nothing to show (data only, without a title) leaves no notification.
        if (title.isNullOrEmpty()) return
        // The body may end up empty; the notification is then posted with a title only.
        val body = message.notification?.body ?: data["push_body"].orEmpty()

        val extras = Bundle()
        // All keys are copied as they are, so new data keys reach StartupActivity without any
        // change here.
        for ((key, value) in data) {
            extras.putString(key, value)
        }
        // Added under the key FCM uses for the message id on notifications that the system
        // delivers.
        message.messageId?.let { extras.putString("google.message_id", it) }
        // NEW_TASK is needed to start an activity from a service. CLEAR_TOP closes any activities
        // above an existing StartupActivity.
        val intent = Intent(this, StartupActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtras(extras)
        // One number serves as both the PendingIntent request code and the notification id.
        // Messages with different ids get different codes, so a new push neither replaces an older
        // notification nor overwrites its extras. A message without an id uses the current time
        // instead. Two messages with the same id share one code, and the second replaces the
        // first.
        val requestCode = (message.messageId ?: System.currentTimeMillis().toString()).hashCode()
        val contentIntent = PendingIntent.getActivity(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel's id, name and description are all the same string.
        val config = NotificationConfig().apply {
            channelId = CHANNEL_ID
            channelName = CHANNEL_ID
            channelDescription = CHANNEL_ID
            importance = NotificationManager.IMPORTANCE_HIGH
            visibility = NotificationCompat.VISIBILITY_PUBLIC
        }
        // The builder posts to the id that createChannel returns, not to CHANNEL_ID directly.
        val channelId = NotificationChannelHelper.createChannel(this, config)
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_app_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        val manager = NotificationManagerCompat.from(this)
        // notify throws SecurityException when the permission to post is missing. The exception is
        // caught, so a denied permission ends the callback without crashing the service.
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(requestCode, notification)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** The channel of push notifications. */
        const val CHANNEL_ID = "instagram.channel.push"
    }
}
