/*
 * Button actions; type becomes the notification_action extra and the PendingIntent request code.
 */
package app.notification

internal enum class NotificationAction(val type: Int) {
    UPLOAD(1), DOWNLOAD(2), PLAY(3), CLOSE(4), SEARCH(5)
}
