/*
 * Dispatches a click by mode. Mode 0 treats the target as a no-argument function, calls it and
 * logs a retry event. Any other mode treats the target as the enhance history screen and the value
 * as an enhance result, then opens that result's saved file locally. Each mode casts its inputs,
 * so a caller that passes the wrong types fails at the cast.
 */
package app.ui.actions

import android.net.Uri
import app.download.EventAgent
import app.download.results.PhotoEnhanceResult
import com.google.common.net.MediaType
import app.ui.wallpaper.openLocalFile
import com.synerix.android.downloads.db.LinkInfo
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity

/**
 * Mode 0 retries an invalid link; any other mode opens a clicked enhance history item.
 */
class ClickHandler(val target: Any?, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.mode) {
            0 -> {
                run {
                    val actionFun = target as (() -> Unit)
                    // 重新下载
                    actionFun()
                    EventAgent.logEvent(
                        "download_link_invalid_retry_click",
                        null
                    )
                }
            }

            else -> {
                run {
                    val activity = target as MediaEnhanceHistoryActivity
                    val it = value as PhotoEnhanceResult
                    val path = it.savedUri
                    val uriPath = path?.let { provider -> Uri.parse(provider).path }
                    val info = if (path != null && uriPath != null) {
                        val mediaType = it.mediaType
                        val type = if (mediaType.`is`(MediaType.ANY_VIDEO_TYPE)) {
                            "video"
                        } else if (mediaType.`is`(MediaType.ANY_IMAGE_TYPE)) {
                            "photo"
                        } else {
                            "audio"
                        }
                        LinkInfo.fromPath(uriPath, type)
                    } else {
                        null
                    }
                    if (info != null) {
                        info.openLocalFile(activity, activity.intentLauncher)
                    }
                    EventAgent.logEvent(
                        "enhance_history_item_wallpaper_click",
                        null
                    )
                }
            }
        }
    }
}
