/*
 * Holds the notification id and the channel strings; the channel's id, name and description share
 * one value, so users see that string as the channel name.
 */
package app.notification

import java.util.HashMap

public object NotificationConstants {
    public const val DEFAULT_ID: Int = 0

    public const val CHANNEL_NAME_DOWNLOAD: String = "instagram.channel.download"
    public const val CHANNEL_DESC_DOWNLOAD: String = "instagram.channel.download"
    public const val CHANNEL_ID_DOWNLOAD: String = "instagram.channel.download"

    public val CHANNELS: HashMap<String?, String?> = HashMap<String?, String?>()
}
