/*
 * Maps three top-bar actions onto the browser activity: finishing it, reloading it, or loading a
 * typed link exactly as given. Only the refresh sends an analytics event, with the activity's
 * fromSource as "from". Closing and entering an address are not logged.
 */
package browser

import android.os.Bundle
import app.download.EventAgent
import app.download2.BrowserAction
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * The browser's top bar: close, refresh and a typed address. The menu's actions go to
 * [MenuCallback]; any other action is ignored here. [kind] is 0, the only use.
 */
class TopBarCallback(
    private val activity: BrowserActivity,
    @Suppress("unused") private val kind: Int
) : (BrowserAction) -> Unit {
    override fun invoke(action: BrowserAction) {
        when (action) {
            // finish() closes the whole browser screen, not only the current page.
            BrowserAction.Dismiss -> activity.finish()
            BrowserAction.Cancel -> {
                EventAgent.logEvent("browser_refresh_click", Bundle().apply { putString("from", activity.fromSource) })
                activity.reload()
            }
            is BrowserAction.EnterAction -> activity.loadPage(action.linkUrl)
            else -> Unit
        }
    }
}
