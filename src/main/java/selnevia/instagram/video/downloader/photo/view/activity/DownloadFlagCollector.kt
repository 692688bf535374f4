/*
 * Reacts to each Boolean from a flow. On true it reloads the activity's pending URL, and for three
 * entry sources it may show the download guide once, using a stored preference.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import app.guide.GuidDefaultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DownloadFlagCollector(private val activity: BrowserActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleDownloadFlag(value)
    }

    suspend fun handleDownloadFlag(flag: Boolean) {
        if (!flag) return

        // The pending URL loads before the source check, so it reloads on every true value,
        // whatever the source.
        activity.pendingUrl?.let { activity.loadPage(it) }

        if (activity.fromSource != "parse_failed" &&
            activity.fromSource != "main_menu_browser" &&
            activity.fromSource != "parse_failed_STORY"
        ) {
            return
        }

        // Publish the guide while the stored flag is set, then clear the flag
        if (withContext(Dispatchers.IO) { ReadDownloadGuid().read() }) {
            BrowserActivity.howToDownloadGuide.value = GuidDefaultData(0)
            withContext(Dispatchers.IO) {
                ResetDownloadGuid().reset()
            }
        }
    }
}
