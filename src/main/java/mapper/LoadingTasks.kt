package mapper

import app.download4.DownloadTask
import app.ui.actions.LoadingStateMapper
import com.synerix.android.downloader.downloading.data.LoadingTask

/** The list item of this download task (see [LoadingStateMapper]). */
fun DownloadTask.toLoadingTask(): LoadingTask = with(LoadingStateMapper) { this@toLoadingTask.toLoadingTask() }
