/*
 * Abstract source of media items that subclasses load, build and count, with a settable item
 * cache.
 */
package zenroto

import app.enhance2.DispatchLambda
import app.media.TaskItemWrapper

abstract class MediaSource{
    abstract fun loadItems(callback: DispatchLambda)

    var items: List<TaskItemWrapper>? = null

    abstract fun buildItems(): ArrayList<TaskItemWrapper>

    abstract fun getCount(): Int
}
