/*
 * Toggles one task in the view model's selected ids, by task id.
 */
package aigc.history

class ToggleSelectionAction(param: AigcHistoryViewModel, properties: HistoryDisplayItem) : () -> Unit {
    private val param: AigcHistoryViewModel
    private val properties: HistoryDisplayItem
    init {
        this.param = param
        this.properties = properties
    }
    override fun invoke() {
        val task = this.properties
        val operator = this.param
        val taskId = task.task.taskId
        val selectedIds = operator.selectedIds
        val current = selectedIds.value
        val updated = if (current.contains(taskId)) {
            current - taskId
        } else {
            current + taskId
        }
        // A new set is assigned rather than changing the old one, so observers of the state see
        // the change. Example: {a} with a becomes {}, and {a} with b becomes {a, b}.
        selectedIds.value = updated
        return 
    }
}
