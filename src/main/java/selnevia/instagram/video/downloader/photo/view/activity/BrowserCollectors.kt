package selnevia.instagram.video.downloader.photo.view.activity

import app.download2.BrowserJsBridge
import kotlinx.coroutines.CoroutineScope

/** Follows the user name the page reports (on the IO dispatcher): see [LoginNameCollector]. */
class JsHolderIoCollector(
    private val holder: BrowserJsBridge,
    private val activity: BrowserActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StatusObserveCollector(holder, activity).observe()
    }
}

/** Follows the login state: once logged in, see [DownloadFlagCollector]. */
class BrowserStateCollector(private val activity: BrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadStatusCollector(activity).observe()
    }
}
