/*
 * Collects DownloadManager's active-task state for as long as the calling coroutine runs. For each
 * non-null task it logs a first_download_result event through logOnceEvent.
 */
package app.ui.actions

import androidx.core.os.bundleOf
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.instagram.pattern.InstagramLinkParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiRepositoryInitLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here for the whole life of the flow, so nothing after this call would
        // run while the flow is active.
        DownloadManager.activeTaskState.collect(FailedDownloadLogger)
    }

    object FailedDownloadLogger : FlowCollector<DownloadTask?> {
        override suspend fun emit(value: DownloadTask?) {
            if (value == null) {
                return
            }
            val info = value.mediaInfo
            val bundle = bundleOf()
            // The type is fail for every non-null emission, whatever the task's state.
            bundle.putString("type", "fail")
            // The reel check comes before the story check. Any source matching neither is reported
            // as post.
            bundle.putString("from", if (InstagramLinkParser.isReelUrl(info.source)) {
                "reel"
            } else if (InstagramLinkParser.isStoryUrl(info.source)) {
                "story"
            } else {
                "post"
            })
            UiRepository.logOnceEvent("FIRST_DOWNLOAD", "first_download_result", bundle)
        }
    }
}
