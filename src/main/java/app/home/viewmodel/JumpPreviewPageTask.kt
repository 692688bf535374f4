/*
 * Narrows a shared task list to tasks of the same audio or non-audio kind as the tapped task,
 * dropping successful tasks whose files are missing, and writes the result back into the Ref. It
 * then opens ZenroToActivity on the main thread with a data source that reads the same Ref and
 * holds the tapped task's index.
 */
package app.home.viewmodel

import android.app.Activity
import android.content.Context
import app.download3.DownloadStatus
import app.download4.DownloadTask
import zenroto.MediaSource
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.files.FileUtils
import app.enhance2.DispatchLambda
import app.media.TaskItemWrapper

class JumpPreviewPageTask(
    private val task: DownloadTask,
    private val taskList: Ref.ObjectRef<List<DownloadTask>>,
    private val context: Context
) {

    suspend fun run() {
        val isCurrentAudio = task.isAudio
        // Keep only tasks whose audio kind matches the current task
        taskList.element = taskList.element.filter {
            // These file checks run before the switch to Dispatchers.Main, on the caller's
            // dispatcher.
            if (it.downloadStatus == DownloadStatus.SUCCESS && FileUtils.hasMissingFile(
                    context,
                    it
                )
            ) {
                return@filter false
            }
            val isCompareAudio = it.mediaInfo.type == "audio"
            isCurrentAudio && isCompareAudio || (!isCurrentAudio && !isCompareAudio)
        }

        // indexOf gives -1 when the tapped task itself was filtered out, for example because its
        // file is missing.
        val jumpIndex = taskList.element.indexOf(task)
        val dataSource = ZenroToDataSource(taskList, jumpIndex)
        withContext(Dispatchers.Main) {
            (context as? Activity)?.let { activity ->
                ZenroToActivity.start(
                    activity,
                    dataSource,
                    "HomeTask"
                )
            }
        }
    }

    class ZenroToDataSource(
        private val taskList: Ref.ObjectRef<List<DownloadTask>>,
        private val index: Int
    ) : MediaSource() {

        override fun getCount(): Int {
            // Returns the stored index, not the list size, with -1 mapped to 0; a task at index 3
            // gives 3.
            return if (index == -1) 0 else index
        }

        override fun buildItems(): ArrayList<TaskItemWrapper> {
            return taskList.element.mapTo(ArrayList()) { TaskItemWrapper(it) }
        }

        override fun loadItems(listener: DispatchLambda) {

        }
    }
}
