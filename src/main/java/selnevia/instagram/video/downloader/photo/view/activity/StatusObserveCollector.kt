/*
 * Suspends while collecting the bridge's user-name flow, handing every name to LoginNameCollector
 * for the activity.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import app.download2.BrowserJsBridge

class StatusObserveCollector(
    private val statusFlow: BrowserJsBridge,
    private val activity: BrowserActivity
) {

    suspend fun observe() {
        statusFlow.usernameState.collect(LoginNameCollector(activity))
    }
}
