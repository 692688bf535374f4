/*
 * Refreshes the browser's batch button for the WebView's current URL on each emission, ignoring
 * the value.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import kotlinx.coroutines.flow.FlowCollector

class UrlRefreshCollector(private val activity: BrowserActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val urlString = activity.webView?.url ?: ""
        activity.updateBatchButton(urlString)
    }
}
