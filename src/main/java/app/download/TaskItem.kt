/*
 * Pairs a parse record with its optional download task and maps the pair to a single LoadingState.
 * Data-class equality covers all three fields, so a changed prefix makes two rows unequal while
 * key() still returns the same source link.
 */
package app.download

import app.download4.DownloadTask
import app.purchase.ParseInfo
import app.ui.actions.LoadingStateMapper
import app.ui.actions.LoadingStateMapper.downloadStateToLoadingState
import com.synerix.android.downloader.downloading.data.LoadingState

/**
 * One row of the task list: a parse record and, once the link downloads, its download task.
 * prefix changes whenever the row's shown state does (parse status, or download status, retries
 * and title).
 */
data class TaskItem(
    val parseInfo: ParseInfo,
    val downloadTask: DownloadTask? = null,
    val prefix: String = "",
) {
    /** Rows for the same link share a key, whatever their state. */
    fun key(): String = parseInfo.sourceLink

    /** The download's state once there is a download task, else the parse state. */
    fun loadingState(): LoadingState {
        // The elvis returns early, so the parse status is never consulted once a task is attached.
        val task = downloadTask ?: return LoadingStateMapper.parseStatusToLoadingState(parseInfo.parseStatus)
        // The task itself is passed to the mapper along with its status.
        return task.downloadStatus.downloadStateToLoadingState(task)
    }
}
