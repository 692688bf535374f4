/*
 * Keeps the pager in step with the content tab, mapping POSTS to page 0 and any other tab to page
 * 1, unless a swipe refresh is in progress.
 */
package app.batchdownload

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/**
 * 未在刷新时，按内容类型把 Pager 动画滚动到对应页
 */
suspend fun contentTypeSwitchEffect(
    contentType: ContentTab,
    pagerState: PagerState,
    isSwipeRefreshing: MutableState<Boolean>
) {
    if (!isSwipeRefreshing.value) {
        val target = if (contentType == ContentTab.POSTS) 0 else 1
        if (pagerState.currentPage != target) {
            try { pagerState.animateScrollToPage(target) }
            catch (e: Exception) { }
        }
    }
}
