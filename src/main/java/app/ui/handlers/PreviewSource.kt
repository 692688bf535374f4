/*
 * Feeds the preview screen from a shared list reference: buildItems wraps whatever listRef.element
 * holds at call time, and getCount reports the start index.
 */
package app.ui.handlers

import app.enhance2.DispatchLambda
import zenroto.MediaSource
import app.media.TaskItemWrapper
import app.download4.DownloadTask
import kotlin.jvm.internal.Ref

class PreviewSource(
    private val listRef: Ref.ObjectRef<List<DownloadTask>>,
    private val index: Int
) : MediaSource() {
    override fun getCount(): Int {
        // For example, index 3 returns 3, and the -1 from a failed indexOf returns 0.
        return if (index == -1) 0 else index
    }

    override fun buildItems(): ArrayList<TaskItemWrapper> {
        return ArrayList(listRef.element.map {
            TaskItemWrapper(
                it
            )
        })
    }

    override fun loadItems(callback: DispatchLambda) {
    }
}
