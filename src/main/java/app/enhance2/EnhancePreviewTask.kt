/*
 * Wraps a locally made enhance result as a one-link DownloadTask that is already marked SUCCESS,
 * so the download preview can show it like any finished download.
 */
package app.enhance2

import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.social.links.SocialAppRegistry
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo

/**
 * A finished download task for media the app made itself (an enhance result at [url]), so that
 * the full-screen preview can show it. [sourceName] is "photo" or "video".
 */
fun enhancePreviewTask(url: String, sourceName: String): DownloadTask {
    val now = System.currentTimeMillis()
    // Every source name other than "photo" takes 14, so "video" and any unknown name share the
    // same type.
    val mediaType = if (sourceName == "photo") 13 else 14
    // A URL that no registered app matches falls back to the Instagram app type.
    val appType = SocialAppRegistry.findAppByUrl(url)?.appType ?: AppType.INSTAGRAM
    val mediaInfo = MediaInfo(
        url, "", "", null, "",
        "", url, 0L, now, sourceName, 0L, -1, mediaType,
        null, 0, null,
        false, appType.value, now, null)
    val task = DownloadTask(mediaInfo, arrayListOf(LinkInfo.create(url, sourceName)))
    task.downloadStatus = DownloadStatus.SUCCESS
    return task
}
