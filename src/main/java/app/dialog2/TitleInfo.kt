/*
 * Pairs a title string resource with a size value, defaulting to 17.
 */
package app.dialog2

import androidx.annotation.StringRes
import instagram.video.downloader.story.saver.ig.R

data class TitleInfo(
    @StringRes val title: Int = R.string.notification_request_per_title,
    val size: Int = 17
)
