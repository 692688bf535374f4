/*
 * Registers a notification channel built from a NotificationConfig and returns its id. On API 26
 * and above, the channel takes the config's id, name, description, importance and lockscreen
 * visibility, has vibration turned off, and is created through NotificationManager. On older
 * devices nothing is registered and an empty string is returned.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.notification.NotificationConfig

object NotificationChannelHelper {
    internal fun createChannel(context: Context, config: NotificationConfig): String {
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = config.channelId
            val channelName: CharSequence = config.channelName
            val channelDescription = config.channelDescription
            val importance: Int = config.importance
            val visibility: Int = config.visibility
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            channel.enableVibration(false)
            channel.lockscreenVisibility = visibility

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return channelId
    }
}
