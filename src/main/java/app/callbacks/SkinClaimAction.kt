/*
 * No-argument action chosen by kind: 0 passes a ComposeDownloadPage to its callback, 1 opens a web
 * page in InsWebViewActivity from a Context, 2 runs each pending request of a PendingLaunchers in
 * list order, and other kinds return a log string about a WelfareSkinState.
 */
package app.callbacks

import android.content.Context
import app.download.EventAgent
import app.permission.PendingLaunchers
import app.settings.compose.SettingsComposeHost
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareSkinState

class SkinClaimAction(private val payload: Any?, private val kind: Int) :
    () -> Any? {
    /**
     * The host argument is not used; this only builds a kind-1 action for the given Context.
     */
    constructor(host: SettingsComposeHost, context: Context) : this(context, 1)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val page = payload as ComposeDownloadPage
            page.callback?.invoke(page)
            Unit
        }

        1 -> {
            val context = payload as Context
            // A failure to start the web screen is printed and passed to EventAgent.recordError
            // instead of being thrown to the caller.
            try {
                InsWebViewActivity.start(context, "https://terms.example/terms-of-use", "")
            } catch (th: Throwable) {
                th.printStackTrace()
                EventAgent.recordError(th)
            }
            Unit
        }

        2 -> {
            val launchers = payload as PendingLaunchers
            val list = launchers.pendingRequests
            for (function0 in list) {
                (function0 as () -> Any?).invoke()
            }
            Unit
        }

        else -> "claimSkin success: ${payload as WelfareSkinState?}"
    }
}
