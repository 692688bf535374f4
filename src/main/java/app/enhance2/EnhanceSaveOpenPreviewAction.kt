/*
 * Opens the saved result in the preview screen. It wraps the link in a synthetic download task
 * already marked successful, then passes that task through a static field on the preview activity
 * before starting it.
 */
package app.enhance2

import app.download.EventAgent
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.social.links.SocialAppRegistry
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import android.content.Intent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import app.zenroto.ui.PreviewPagerAdapter

class EnhanceSaveOpenPreviewAction(
    private val activity: EnhanceSaveActivity,
    private val linkUrl: String
) : Function0<Unit> {
    public override fun invoke() {
        EventAgent.logEvent("enhance_save_click_preview", activity.analyticsParams)
        val now = System.currentTimeMillis()
        val sourceName = activity.sourceName
        // The type code depends only on whether the source name is exactly "photo".
        val mediaType = if (activity.sourceName == "photo") 13 else 14
        // A link that no registered app matches falls back to Instagram.
        val appType = SocialAppRegistry.findAppByUrl(linkUrl)?.appType ?: AppType.INSTAGRAM
        val mediaInfo = MediaInfo(
            linkUrl, "", "", null, "",
            "", linkUrl, 0L, now, sourceName, 0L, -1, mediaType,
            null, 0, null,
            false, appType.value, now, null)
        val linkInfos = arrayListOf(LinkInfo.create(linkUrl, activity.sourceName))
        val downloadTask = DownloadTask(mediaInfo, linkInfos)
        downloadTask.downloadStatus = DownloadStatus.SUCCESS
        val handle = PreviewPagerAdapter(arrayListOf(downloadTask), 0)
        val intent = Intent(activity, ZenroToActivity::class.java)
        intent.putExtra("from", "EnhanceSave")
        // The adapter travels through a static field rather than the intent, so it must be set
        // before startActivity is called.
        ZenroToActivity.pendingData = handle
        activity.startActivity(intent)
    }
}
