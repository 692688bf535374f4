/*
 * Jumps the list to its first item at zero offset, without animation.
 */
package app.batchdownload

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LazyListState.ScrollToTopEffect() {
    scrollToItem(0, 0)
}
