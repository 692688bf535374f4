/*
 * Wraps each download task in a TaskItemWrapper to feed a MediaSource; loadItems does nothing.
 */
package app.main

import app.enhance2.DispatchLambda
import app.media.TaskItemWrapper
import zenroto.MediaSource
import app.download4.DownloadTask

class PostPagerAdapter(
    private val posts: List<DownloadTask>,
    private val startIndex: Int
) : MediaSource() {

    override fun getSize(): Int {
        val selectedIndext = startIndex
        // A startIndex of -1 gives size 0; any other value, e.g. 3, is returned as the size
        // whatever the length of posts.
        if (selectedIndext == -1) {
            return 0
        }
        return selectedIndext
    }

    override fun buildItems(): ArrayList<TaskItemWrapper> {

        return posts.map {
            TaskItemWrapper(
                it
            )
        } as ArrayList<TaskItemWrapper>
    }

    override fun loadItems(callback: DispatchLambda?) {
    }
}
