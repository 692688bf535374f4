/*
 * Returns the pager to page 0 on a load request. A reload of the current page is bracketed by the
 * isSwipeRefreshing flag, which contentTypeSwitchEffect reads so it holds off its own scrolling.
 */
package app.batchdownload

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import batchdownload.BatchDownloadViewModel

/**
 * 目标页不是当前页时，若目标页为帖子页则把 Pager 滚回第 0 页；
 * 目标页为当前页时，在滚回第 0 页期间把 [isSwipeRefreshing] 置为 true。
 * 直接滚动失败时改用动画滚动。
 */
suspend fun pagerLoadEffect(
    targetPage: Int,
    pagerState: PagerState,
    viewModel: BatchDownloadViewModel,
    currentPage: MutableState<Int>,
    isSwipeRefreshing: MutableState<Boolean>
) {
    if (targetPage != currentPage.value) {
        val mediaType = viewModel.getMediaTypeForTab(targetPage)
        val isPostsTab = (mediaType == ContentTab.POSTS)
        if (isPostsTab && pagerState.currentPage != 0) {
            try {
                pagerState.scrollToPage(0)
            } catch (e: Exception) {
                try {
                    pagerState.animateScrollToPage(0)
                } catch (ignored: Exception) {
                }
            }
        }
        return
    }

    // The flag is set before scrolling and cleared afterwards, so it stays true across the
    // suspending scroll; scroll exceptions are caught, so the reset below still runs.
    isSwipeRefreshing.value = true

    if (pagerState.currentPage != 0) {
        try { pagerState.scrollToPage(0) }
        catch (e: Exception) {
            try { pagerState.animateScrollToPage(0) }
            catch (ignored: Exception) { }
        }
    }

    isSwipeRefreshing.value = false
}
