package aigc.history

import app.aigc.task.AigcVideoTaskRecord
import kotlinx.coroutines.flow.StateFlow

/**
 * 带渐进显示状态的列表项包装类（不可变）。
 */
data class HistoryDisplayItem(
    val record: AigcVideoTaskRecord,
    val displayState: DisplayState,
    val progressFlow: StateFlow<Int>?
) {
    /** The task row, under the name the list actions read it by. */
    val task: AigcVideoTaskRecord get() = record

    /** The task id, which identifies the item in the list and in the selection. */
    val id: String get() = record.taskId

    /** Only finished items can be opened and selected. */
    val isCompleted: Boolean get() = displayState is DisplayState.CompletedState
}
