/*
 * Two thin entry points for the empty downloading screen. One hands the guide to the downloader
 * service, and the other hands opening an app to SocialAppLauncher.
 */
package app.download.guide

import android.content.Context
import app.social.links.SocialAppData
import app.social.links.SocialAppLauncher
import com.synerix.android.downloader.downloading.DownloadingHistoryService

/** The "how to download" tip of the empty downloading screen: the service shows its guide. */
fun openHowToDownloadGuide(context: Context) {
    DownloadingHistoryService.downloaderService.onClickHowToDownload(context)
}

/** Opens one of the social apps the empty downloading screen offers (its web page if none is installed). */
fun openSocialApp(context: Context, app: SocialAppData) {
    SocialAppLauncher.openApp(context, app)
}
