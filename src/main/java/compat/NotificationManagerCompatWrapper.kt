/*
 * Wraps NotificationManagerCompat for a context and swaps the argument order of notify.
 */
package compat

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The notification manager of context, with the notification given before its id.
 */
class NotificationManagerCompatWrapper(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    // The callers check areNotificationsEnabled() first.
    @SuppressLint("MissingPermission")
    fun notify(notification: Notification, id: Int) {
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        notificationManager.notify(id, notification)
    }
}
