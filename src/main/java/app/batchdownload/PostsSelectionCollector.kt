/*
 * Watches whether every item is selected and reselects the current tab through the view model once
 * all become selected, provided a toast is pending and no user load is running.
 */
package app.batchdownload

import androidx.compose.runtime.snapshotFlow
import app.lazylayout.SelectedItemsState
import flowutil.FlowUtils
import batchdownload.BatchDownloadViewModel

class PostsSelectionCollector(
    private val posts: List<MediaItem>,
    private val selectionMode: Boolean,
    private val isBusy: Boolean,
    private val selectedItems: SelectedItemsState,
    private val autoSelect: Boolean,
    private val viewModel: BatchDownloadViewModel,
) {

    suspend fun collect() {
        // These guards read values fixed at construction, so a change to posts, mode or busy state
        // needs a new collector.
        if (posts.isEmpty()) return
        if (!selectionMode) return
        if (isBusy) return
        // snapshotFlow re-runs isAllSelected whenever the snapshot state it reads changes, and
        // emits only when the result differs from the last one.
        FlowUtils.adapt(snapshotFlow { selectedItems.isAllSelected() })
            .collect { isSelectedAll ->
                if (isSelectedAll && !autoSelect && !isBusy) {
                    val tIndex = viewModel.selectedTabIndex.value
                    if (viewModel.pendingToast.value && !viewModel.isUserLoading.value) {
                        // isLoadingNext is cleared before selectTab is called with true.
                        viewModel.isLoadingNext.value = false
                        viewModel.selectTab(tIndex, true)
                    }
                }
            }
    }
}
