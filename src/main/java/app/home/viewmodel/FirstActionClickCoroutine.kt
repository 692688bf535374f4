/*
 * Resolves the task's path with a null second argument and posts it to resolvedTaskPath; postValue
 * allows calling off the main thread.
 */
package app.home.viewmodel

import app.download4.DownloadTask
import app.aigc2.VideoThumbnailHelper

class FirstActionClickCoroutine(
    private val item: DownloadTask,
    private val viewModel: DownloadListState
) {
    operator fun invoke() {
        val resolved: String = VideoThumbnailHelper.resolveTaskPath(item, null)
        viewModel.resolvedTaskPath.postValue(resolved)
    }
}
