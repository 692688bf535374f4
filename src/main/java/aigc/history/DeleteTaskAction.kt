/*
 * Deletes one history task. The task's id is passed to a delete job launched on the IO dispatcher
 * in the view model's scope, and the item is then handed to the given callback.
 */
package aigc.history

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteTaskAction(access: AigcHistoryViewModel, param: HistoryDisplayItem, miscCombined: (HistoryDisplayItem) -> Unit) : () -> Unit {
    private val access: AigcHistoryViewModel
    private val param: HistoryDisplayItem
    private val miscCombined: (HistoryDisplayItem) -> Unit
    init {
        this.access = access
        this.param = param
        this.miscCombined = miscCombined
    }
    override fun invoke() {
        val task = this.param
        val operatorCombined = this.access
        val taskId = task.task.taskId
        operatorCombined.viewModelScope.launch(Dispatchers.IO, block = DeleteTaskJob(operatorCombined, taskId, null))
        // The callback runs right after the launch, without waiting for the delete job to finish,
        // so it may see the task before it is removed.
        this.miscCombined.invoke(task)
        return 
    }
}
