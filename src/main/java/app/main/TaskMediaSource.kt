/*
 * Media source over a fixed list of download tasks. Each task becomes one TaskItemWrapper, in list
 * order; attach does nothing, and preview always starts at position 0.
 */
package app.main

import app.media.TaskItemWrapper
import app.download4.DownloadTask
import app.preview.PreviewHost
import zenroto.MediaSource

internal class TaskMediaSource(private val tasks: ArrayList<DownloadTask>) : MediaSource() {

    override fun createItems(): ArrayList<TaskItemWrapper> {
        return ArrayList<TaskItemWrapper>(tasks.size).apply {
            for (task in tasks) {
                add(TaskItemWrapper(task))
            }
        }
    }

    override fun attach(host: PreviewHost) {

    }

    override fun initialPosition(): Int {
        return 0
    }
}
