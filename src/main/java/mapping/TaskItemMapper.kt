package mapping

import app.download4.DownloadTask
import com.synerix.android.downloader.downloading.data.LoadingTask
import mapper.toLoadingTask

/** Maps a download task to its list item (see [app.ui.actions.LoadingStateMapper]). */
object TaskItemMapper {
    fun toLoadingTask(task: DownloadTask): LoadingTask = task.toLoadingTask()
}
