/*
 * Turns each menu action into a call on the browser activity, a system share or clipboard step, or
 * the launch of another screen. Every handled branch sends an analytics event. The callback keeps
 * no state besides the activity, so one instance can take any number of actions. Actions it does
 * not match fall to the empty else branch.
 */
package browser

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.core.AppUtils
import app.dialog.GarriMexLauncher
import app.download.EventAgent
import app.download2.BrowserAction
import app.guide.GuidDefaultData
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * The browser's menu: back, forward and home over the page, share or copy its link, the download
 * history, the how-to-download guide and feedback. Each logs its click with the browser's entry
 * point first. [kind] is 0, the only use.
 */
class MenuCallback(
    private val activity: BrowserActivity,
    @Suppress("unused") private val kind: Int
) : (BrowserAction) -> Unit {

    /**
     * A fresh Bundle is built for each event, so "from" carries the activity's fromSource at click
     * time, not the value it had when the callback was made.
     */
    private fun log(event: String) {
        EventAgent.logEvent(event, Bundle().apply { putString("from", activity.fromSource) })
    }

    override fun invoke(action: BrowserAction) {
        when (action) {
            BrowserAction.Back -> {
                log("browser_home_click")
                activity.loadPage(BrowserActivity.defaultUrl())
            }
            BrowserAction.OpenBrowser -> {
                log("browser_forward_click")
                activity.webView?.goForward()
            }
            BrowserAction.Download -> {
                log("browser_back_click")
                activity.webView?.goBack()
            }
            is BrowserAction.CopyLink -> {
                // The link is copied before the event is logged and the toast is shown. The toast
                // text comes from the net.garrimex resource set, not from R.
                AppUtils.copyToClipboard(action.linkUrl)
                log("browser_copy_link_click")
                Toast.makeText(activity, net.garrimex.R.string.garrimex_copy_success, Toast.LENGTH_SHORT).show()
            }
            is BrowserAction.ShareLink -> {
                log("browser_share_click")
                val title = activity.getString(R.string.share_link_to_download)
                // ACTION_SEND with type text/plain offers the link to any app that accepts plain
                // text. The same title is used as EXTRA_TITLE and as the chooser's heading.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TITLE, title)
                    putExtra(Intent.EXTRA_TEXT, action.linkUrl)
                    type = "text/plain"
                }
                // Wrapping the intent in createChooser makes the system show its picker each time
                // instead of reusing a default app.
                activity.startActivity(Intent.createChooser(intent, title))
            }
            BrowserAction.OpenSettings -> {
                log("browser_download_history_click")
                DownloadHistoryActivity.Launcher.start(activity, 4, "browser")
            }
            BrowserAction.Refresh -> {
                log("browser_how_to_download_click")
                // The bottom panel shows the guide while this holds a value.
                BrowserActivity.howToDownloadGuide.value = GuidDefaultData(0)
            }
            BrowserAction.Retry -> {
                log("browser_feedback_click")
                // The feedback dialog is told it was opened from "browser".
                GarriMexLauncher.show(activity, "browser")
            }
            else -> Unit
        }
    }
}
