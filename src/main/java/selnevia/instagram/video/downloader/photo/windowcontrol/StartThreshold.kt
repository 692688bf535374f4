package selnevia.instagram.video.downloader.photo.windowcontrol

import androidx.annotation.Keep

/**
 * 首次弹窗门槛
 */
@Keep
data class StartThreshold(
    val times: Int,
    val currentDay: Boolean
)
