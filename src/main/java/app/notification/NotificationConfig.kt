/*
 * Mutable settings holder filled through apply before the channel and builder are made; defaults
 * are zeros and empty strings, except importance 3 and color -1.
 */
package app.notification

import android.app.PendingIntent

internal class NotificationConfig(){
    var smallIconRes: Int = 0
    var largeIconRes: Int = 0
    var channelId: String = ""
    var channelName: String = ""
    var channelDescription: String = ""
    var priority: Int = 0
    var importance: Int = 3
    var visibility: Int = 0 //private
    var badgeCount: Int = 0
    var contentIntent: PendingIntent? = null
    var color = -1
    var title: String = ""
    var text: String = ""
}
