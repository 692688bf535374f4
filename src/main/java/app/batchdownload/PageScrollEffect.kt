/*
 * Tells the view model when the pager settles on a page other than the selected one.
 */
package app.batchdownload

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import batchdownload.BatchDownloadViewModel

private suspend fun PagerState.PageScrollEffect(
    viewModel: BatchDownloadViewModel,
    selectedPage: MutableState<Int>,
    tabs: MutableState<List<ContentTab>>
) {
    snapshotFlow { Pair(currentPage, targetPage) }
        .collect { (current, target) ->
            if (current == target && current != selectedPage.value && current < tabs.value.size) {
                viewModel.onTabChanged(current)
            }
        }
}
