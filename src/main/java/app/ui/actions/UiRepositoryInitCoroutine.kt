/*
 * Collects DownloadManager.updateState for as long as the coroutine runs and gives each value to a
 * collector that logs first_download_result. The event has type success and the kind of the source
 * link. The FIRST_DOWNLOAD gate in logOnceEvent lets the event log only once for the stored
 * preferences, while collection keeps going.
 */
package app.ui.actions

import androidx.core.os.bundleOf
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.instagram.pattern.InstagramLinkParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine started by the repository init: reports the first finished download once.
 */
class UiRepositoryInitCoroutine : suspend (CoroutineScope) -> Unit {

    object FirstDownloadCollector : FlowCollector<DownloadTask?> {

        override suspend fun emit(value: DownloadTask?) {
            // Null updates are skipped.
            val downloadTask = value ?: return
            val mediaInfo = downloadTask.mediaInfo
            val bundle = bundleOf()
            bundle.putString("type", "success")
            val source = mediaInfo.source
            // Reel is checked before story, and any other link, such as a post, counts as post.
            val from = if (InstagramLinkParser.isReelUrl(source)) {
                "reel"
            } else if (InstagramLinkParser.isStoryUrl(source)) {
                "story"
            } else {
                "post"
            }
            bundle.putString("from", from)
            UiRepository.logOnceEvent("FIRST_DOWNLOAD", "first_download_result", bundle)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        DownloadManager.updateState.collect(FirstDownloadCollector)
    }
}
