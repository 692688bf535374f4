/*
 * Reacts to a failed parse by showing a sheet, but only for Instagram URLs. run() returns early
 * unless a resumed ComponentActivity is in front and the URL maps to Instagram. It then shows one
 * of two pages carrying the URL and logs an event naming which page was shown. Each page gets a
 * callback that dismisses that page when invoked.
 */
package app.ui.actions

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.callbacks.ComposeDownloadPage
import app.callbacks.ComposeTabPage
import app.download.AppUtil
import app.download.EventAgent
import app.events.ScreenEvent
import app.analytics.EventParams
import app.social.links.SocialAppRegistry
import app.instagram.pattern.InstagramLinkParser
import app.ui.dialogs.ParseStatusData
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.socialappsupport.AppType

internal class ParseFailedDialogTask(
    private val service: DownloadService,
    private val request: ParseStatusData
) {

    /**
     * Shows the login or VIP sheet for an Instagram URL that failed to parse,
     * if the current activity is a resumed [ComponentActivity].
     */
    fun run() {
        val url = request.url
        val activity = AppContextHolder.currentActivity() as? ComponentActivity ?: return
        // A dialog fragment is shown only while the activity is resumed; otherwise the failure
        // passes without any sheet.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        val socialApp = SocialAppRegistry.findAppByUrl(url) ?: return
        if (socialApp.appType != AppType.INSTAGRAM) return

        // Links that are neither reels nor posts get the ComposeTabPage login sheet. Reel and post
        // links get the ComposeDownloadPage sheet.
        if (!InstagramLinkParser.isReelUrl(url) && !InstagramLinkParser.isPostUrl(url)) {
            val callback = DismissOrHexFormatter(0)
            val page = ComposeTabPage()
            page.text = url
            page.callback = callback
            AppUtil.showDialogFragment(page, activity)
            EventAgent.logEventWithFrom(
                "parse_failed_login_dialog_show",
                EventParams.of(ScreenEvent.DOWNLOADING)
            )
        } else {
            val callback = DismissSheetAction()
            val page = ComposeDownloadPage()
            page.text = url
            page.callback = callback
            AppUtil.showDialogFragment(page, activity)
            EventAgent.logEventWithFrom(
                "parse_failed_vip_dialog_show",
                EventParams.of(ScreenEvent.DOWNLOADING)
            )
        }
    }
}
