/*
 * Click listener for the paused mark. It reads the holder's current item at click time rather than
 * when it was built, so a rebound holder resumes its new item.
 */
package app.compose

import android.view.View
import app.download3.DownloadManager
import app.floating3.MediaAdapter

/**
 * A tap on the paused mark of a floating-window item: the item's download resumes from where it
 * stopped. Nothing happens while the holder has no item or the item has no task.
 */
class DownloadRecords(private val holder: MediaAdapter.MediaViewHolder, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val task = holder.currentItem?.downloadTask ?: return
        DownloadManager.retryTask(task)
    }
}
