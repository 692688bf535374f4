/*
 * Selection callback for one task. Selecting sets the view model's search keyword to the task's
 * id, and deselecting clears it to an empty string.
 */
package app.download.ui

import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DownloadingViewModel

class TaskSelectCallback(
    private val task: LoadingTask,
    private val viewModel: DownloadingViewModel
) : Function1<Boolean, Unit>{
    override fun invoke(p1: Boolean) {
        if (p1) {
            viewModel.searchKeyword.value =
                task.taskId
        } else {
            viewModel.searchKeyword.value = ""
        }
    }
}
