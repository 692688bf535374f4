/*
 * Supplies one of three values chosen by the integer given at construction. Branch 0 toggles
 * select-all over the history items that are not generating. Branch 1 reads the home scene extra
 * from the main activity's intent. Any other value formats a text with a reference's current
 * element.
 */
package aigc.history

import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlin.jvm.internal.Ref

class SelectionSupplier(misc: Any, param: Int) : () -> Any? {
    private val param: Int
    private val misc: Any
    init {
        this.param = param
        this.misc = misc
    }
    override fun invoke(): Any? {
        when (param) {
            0 -> {
                val operator = this.misc as AigcHistoryViewModel
                val selectedIds = operator.selectedIds
                val items = operator.displayItems.value
                val ids = ArrayList<HistoryDisplayItem>()
                for (item in items) {
                    // Items still generating cannot be selected, so they are left out of both the
                    // all-selected check and the new selection.
                    if (item.displayState !is DisplayState.GeneratingState) {
                        ids.add(item)
                    }
                }
                // Everything selectable is already selected: clear the selection
                if (ids.isNotEmpty() && ids.all { selectedIds.value.contains(it.task.taskId) }) {
                    selectedIds.value = emptySet()
                    return Unit
                }
                val taskIds = ArrayList<String>(ids.size)
                for (item2 in ids) {
                    taskIds.add(item2.task.taskId)
                }
                val incoming = taskIds.toSet()
                // The selection is replaced, not merged, so ids outside the selectable items are
                // dropped. With no selectable items the selection becomes empty.
                selectedIds.value = incoming
                return Unit
            }
            1 -> {
                val activity = misc as MainActivity
                val intent = activity.intent
                val value = if (intent != null) {
                    // A missing intent or a missing extra both yield an empty string, never null.
                    intent.getStringExtra("key_home_scene") ?: ""
                } else {
                    ""
                }
                return value
            }
            else -> {
                val event = misc as Ref.ObjectRef<*>
                val value2 = "isPrivateUrl: lastKey: ${event.element}"
                return value2
            }
        }
    }
}
