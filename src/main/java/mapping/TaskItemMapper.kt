/*
 * Builds downloading-list rows from either a download task or a task item.
 */
package mapping

import app.download.TaskItem
import app.download4.DownloadTask
import com.synerix.android.downloader.downloading.data.LoadingTask
import com.synerix.android.downloader.downloading.data.MediaType
import mapper.toLoadingTask

/** Maps a download task to its list item (see [app.ui.actions.LoadingStateMapper]). */
object TaskItemMapper {
    fun toLoadingTask(task: DownloadTask): LoadingTask = task.toLoadingTask()

    /**
     * A row of the downloading list: from its download task once it has one, else from its parse
     * record (its link, when it was added, its parse state; no media yet).
     */
    fun toLoadingTask(item: TaskItem): LoadingTask {
        // The download task wins when present, so a row switches to the task's data as soon as one
        // is attached.
        item.downloadTask?.let { return it.toLoadingTask() }
        // Until then the source link serves as the task id, the media type is UNKNOWN and both
        // counts are zero.
        return LoadingTask(
            taskId = item.parseInfo.sourceLink,
            createTime = item.parseInfo.timestamp,
            loadingState = item.loadingState(),
            mediaType = MediaType.UNKNOWN,
            totalSubTaskSize = 0,
            completedSubTaskSize = 0,
        )
    }
}
