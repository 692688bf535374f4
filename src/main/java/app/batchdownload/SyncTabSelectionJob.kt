/*
 * Keeps the view model's media tab in step with the pager. It acts only when page equals
 * selectedPage, and calls setMediaType only when the tab derived from pagerState.j() differs from
 * the current one.
 */
package app.batchdownload

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import batchdownload.BatchDownloadViewModel

internal suspend fun SyncTabSelectionJob(
    page: Int,
    pagerState: PagerState,
    viewModel: BatchDownloadViewModel,
    selectedPage: MutableState<Int>,
    currentTabState: State<ContentTab>
) {
    if (page == selectedPage.value) {
        val newTab =
            if (pagerState.j() == 0) ContentTab.POSTS else ContentTab.STORY
        if (newTab != currentTabState.value) {
            viewModel.setMediaType(newTab)
        }
    }
}
