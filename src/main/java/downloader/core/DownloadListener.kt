/*
 * Callbacks through which one download task reports its lifecycle: start, progress, per-spec
 * statistics, cache outcome, retries, errors and completion. Every call carries the task id and
 * URL, so one listener can serve several tasks.
 */
package downloader.core

import app.ui2.CacheEditor
import download.progress.SpecProgressInfo

interface DownloadListener {

    fun onStarted(
        taskId: String,
        url: String,
    )

    fun onCompleted(
        taskId: String,
        url: String,
    )

    fun onStatistics(
        cost: Long,
        speed: Long,
        totalBytes: Long,
        id: Long,
        taskId: String,
        url: String,
        specProgress: Map<Int, SpecProgressInfo>,
    )

    fun onCacheResult(
        taskId: String,
        url: String,
        id: Long,
        downloadType: CacheEditor,
        duplicate: Boolean,
    )

    fun onError(
        taskId: String,
        url: String,
        error: Throwable,
    )

    fun onRetry(
        round: Int,
        taskId: String,
        url: String,
        willRetry: Boolean,
    )

    fun onProgress(progress: Int, taskId: String, url: String, writtenBytes: Long)
}
