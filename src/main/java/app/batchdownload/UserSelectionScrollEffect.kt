/*
 * Scrolls the list just enough to show the item at index, and does nothing when no items are
 * visible.
 */
package app.batchdownload

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp

private suspend fun LazyListState.UserSelectionScrollEffect(
    index: Int,
    density: androidx.compose.ui.unit.Density
) {
    val layoutInfo = layoutInfo
    val items = layoutInfo.visibleItemsInfo
    if (items.isEmpty()) return

    val content = layoutInfo.viewportSize.width -
        layoutInfo.beforeContentPadding -
        layoutInfo.afterContentPadding

    val itemInfo = items.find { it.index == index }
    // A partly hidden visible item scrolls by its overflow: start -12 scrolls back 12, and end 420
    // with content 400 scrolls forward 20.
    if (itemInfo != null) {
        val start = itemInfo.offset
        val end = start + itemInfo.size
        if (start < 0) {
            scrollBy(start.toFloat())
        } else if (end > content) {
            scrollBy((end - content).toFloat())
        }
    } else {
        // Off-screen items before the first visible one align at the start, and later ones scroll
        // in with a negative offset.
        val firstVisible = firstVisibleItemIndex
        if (index < firstVisible) {
            scrollToItem(index, 0)
        } else {
            // Places the item 66dp before the end of the viewport.
            val margin = with(density) { 66.dp.toPx() }
            // Clamped at zero so a viewport narrower than the margin gives no positive offset.
            val end = (content - margin).toInt().coerceAtLeast(0)
            scrollToItem(index, -end)
        }
    }
}
