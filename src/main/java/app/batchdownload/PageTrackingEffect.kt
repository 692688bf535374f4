/*
 * Sets the receiver flag from the list's scroll direction on the posts tab. It becomes true at the
 * top, on an upward move or with 15 or fewer posts, and false on a downward move. Other tabs just
 * set it true, and every position seen is saved per selected page in scrollPositions.
 */
package app.batchdownload

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun MutableState<Boolean>.PageTrackingEffect(
    scrollPositions: MutableMap<Int, Pair<Int, Int>>,
    tabState: MutableState<ContentTab>,
    selectedPage: MutableState<Int>,
    gridState: LazyListState,
    posts: State<List<MediaItem>>,
    touchRefineThreshold: Float
) {
    if (tabState.value != ContentTab.POSTS) {
        value = true
        return
    }

    val currentPage = selectedPage.value
    // A page without a saved position starts from the list's current one and saves it.
    val (initialIndex, initialOffset) = scrollPositions[currentPage]
        ?: (gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset)
            .also { scrollPositions[currentPage] = it }

    var lastIndex = initialIndex
    var lastOffset = initialOffset

    // Repeated triples are dropped, so only real changes are handled.
    snapshotFlow {
        Triple(
            gridState.firstVisibleItemIndex,
            gridState.firstVisibleItemScrollOffset,
            posts.value.size
        )
    }.distinctUntilChanged().collect { (firstIndex, firstOffset, postSize) ->
        if (postSize <= 15) {
            value = true
            lastIndex = firstIndex
            lastOffset = firstOffset
            scrollPositions[selectedPage.value] = lastIndex to lastOffset
            return@collect
        }

        // Direction compares the item index first, then the pixel offset within the same item.
        val scrollingDown = firstIndex > lastIndex ||
            (firstIndex == lastIndex && firstOffset > lastOffset)
        val scrollingUp = firstIndex < lastIndex ||
            (firstIndex == lastIndex && firstOffset < lastOffset)

        when {
            firstIndex == 0 && firstOffset == 0 -> {
                value = true
            }

            scrollingUp -> {
                // Moving to another item always meets the threshold. Within one item, threshold 20
                // with offsets 5 then 3 gives a delta of 2 and leaves the flag unchanged.
                val delta = if (firstIndex != lastIndex) {
                    touchRefineThreshold +
                        kotlin.math.abs(firstOffset - lastOffset).toFloat()
                } else {
                    kotlin.math.abs(firstOffset - lastOffset).toFloat()
                }
                if (delta >= touchRefineThreshold) {
                    value = true
                }
            }

            scrollingDown -> {
                val delta = if (firstIndex != lastIndex) {
                    touchRefineThreshold +
                        kotlin.math.abs(firstOffset - lastOffset).toFloat()
                } else {
                    kotlin.math.abs(firstOffset - lastOffset).toFloat()
                }
                if (delta >= touchRefineThreshold) {
                    value = false
                }
            }
        }

        // The baseline moves on every change, so small deltas within one item never add up.
        lastIndex = firstIndex
        lastOffset = firstOffset
        scrollPositions[selectedPage.value] = lastIndex to lastOffset
    }
}
