/*
 * Supplies preview items from a fixed task list: buildItems wraps each task in order, and getCount
 * reports itemCount, mapping -1 to 0.
 */
package app.zenroto.ui

import app.download4.DownloadTask
import app.enhance2.DispatchLambda
import app.media.TaskItemWrapper
import java.util.ArrayList
import zenroto.MediaSource

class PreviewPagerAdapter(val tasks: ArrayList<DownloadTask>, val itemCount: Int) : MediaSource() {
    override fun getCount(): Int {
        // Example: itemCount -1 reports 0 and itemCount 5 reports 5, whatever tasks holds.
        return if (itemCount == -1) {
            0
        } else itemCount
    }

    override fun buildItems(): ArrayList<TaskItemWrapper> {
        val items = tasks
        val capacity = ((items as? Collection<*>)?.size ?: 10)
        val list = ArrayList<TaskItemWrapper>(capacity)
        for (downloadTask in items) {
            list.add(TaskItemWrapper(downloadTask))
        }
        return list
    }

    override fun loadItems(callback: DispatchLambda) {
    }
}
