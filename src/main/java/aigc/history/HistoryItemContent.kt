/*
 * Returns the per-index content lambda for a lazy list. Selection is read through State holders,
 * so each item recomposes when the selected ids or mode change. Each action object is remembered
 * under its keys, so it is rebuilt only when the view model or the item changes, not on every
 * recomposition.
 */
package aigc.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * History item content for LazyColumn
 */
internal fun historyItemContent(
    items: List<HistoryDisplayItem>,
    viewModel: AigcHistoryViewModel,
    onItemClick: (HistoryDisplayItem) -> Unit,
    selectedIdsState: State<Set<String>>,
    selectionModeState: State<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val itemIndex = index
    val displayItem = items[itemIndex]

    HistoryItem(
        displayItem = displayItem,
        // Items that are still generating are not ready to load
        isReadyToLoad = displayItem.displayState !is DisplayState.GeneratingState,
        isSelected = selectedIdsState.value.contains(displayItem.task.taskId),
        isSelectionMode = selectionModeState.value,
        onDeleteAction = remember(viewModel, displayItem, onItemClick) {
            DeleteTaskAction(viewModel, displayItem, onItemClick)
        },
        onCheckAction = remember(viewModel, displayItem) {
            CreditsCheckAction(viewModel, displayItem)
        },
        onRefreshAction = remember(viewModel) {
            RefreshTasksAction(viewModel)
        },
        onLongPress = remember(viewModel, displayItem) {
            // A long press reuses the same toggle action that toggleSelection runs.
            ToggleSelectionAction(viewModel, displayItem)
        },
    )
}
