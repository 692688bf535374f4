/*
 * Posts to App.mainHandler because updateBatchButton works on views, and the bridge calls this
 * from its own thread.
 */
package callbacks

import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * The browser bridge's data callback: the page's script delivered more posts (on the bridge's
 * thread), so the batch button is re-checked for the current page on the main thread. [kind] is
 * 2, the only use.
 */
class JsHolderCallback(
    private val activity: BrowserActivity,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // If the WebView is gone or has no url yet, an empty string is passed and the update still
        // runs.
        App.mainHandler.post { activity.updateBatchButton(activity.webView?.url ?: "") }
    }
}
