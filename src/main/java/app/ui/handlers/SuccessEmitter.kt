/*
 * Flow collector that records the source URL of each download task reaching SUCCESS into a Compose
 * state set, ignoring null tasks and all other statuses.
 */
package app.ui.handlers

import androidx.compose.runtime.MutableState
import app.download3.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector
import app.download4.DownloadTask

class SuccessEmitter(private val urlsState: MutableState<HashSet<String>>) :
        FlowCollector<DownloadTask?> {
    override suspend fun emit(status: DownloadTask?) {
        if (status?.downloadStatus == DownloadStatus.SUCCESS) { // Handle successful download task
            // A new set is built and assigned instead of adding in place, so the state sees a
            // changed value; re-adding a URL already present yields an equal set and triggers no
            // update.
            val newSet = urlsState.value.toHashSet()
            val url = status.mediaInfo.source
            newSet.add(url)
            urlsState.value = newSet
        }
    }
}
