/*
 * Animates the pager to the given page, swallowing any exception the scroll throws.
 */
package app.batchdownload

import androidx.compose.foundation.pager.PagerState

private suspend fun PagerState.ScrollToItemEffect(
    index: Int
) {
    try {
        animateScrollToPage(index)
    } catch (e: Exception) {
        // Scroll failures are ignored.
    }
}
