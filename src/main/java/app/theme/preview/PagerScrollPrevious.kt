/*
 * Suspends while the given pager animates from its current page to the previous one.
 */
package app.theme.preview

import androidx.compose.foundation.pager.PagerState

/**
 * 挂起：当前页码减一并 [PagerState.animateScrollToPage]。
 */
internal class PagerScrollPrevious(
    private val pagerState: PagerState
) {
    suspend fun run() {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
