/*
 * Updates the drag selection on each pointer move. It forms the rectangle between the stored drag
 * start and the pointer. From the list's first visible row, the width and the density, it works
 * out which items of a three-column grid that rectangle overlaps. It keeps only items whose status
 * is NONE and syncs the result with both the local selectedIds state and the view model. Nothing
 * happens unless isDragging is true and dragOffset holds a start point.
 */
package app.batchdownload

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import app.download3.DownloadStatus
import kotlin.math.max
import kotlin.math.min
import batchdownload.BatchDownloadViewModel

class SelectionHandler(
    private val layoutResult: LazyListState,
    private val items: List<MediaItem>,
    private val width: Float,
    private val density: Density,
    private val isDragging: MutableState<Boolean>,
    private val dragOffset: MutableState<Offset?>,
    private val selectedIds: MutableState<Set<String>>,
    private val viewModel: BatchDownloadViewModel
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        if (!isDragging.value) return
        if (dragOffset.value == null) return
        val currentOffset = dragOffset.value!!

        // Drag rectangle spanned by the start point and the current pointer position
        val startX = currentOffset.x
        val startY = currentOffset.y
        val currentX = change.position.x
        val currentY = change.position.y
        val minX = min(startX, currentX)
        val maxX = max(startX, currentX)
        val minY = min(startY, currentY)
        val maxY = max(startY, currentY)

        val screenDensity = density.density
        val layoutInfo = layoutResult.layoutInfo
        // Each list row holds three items
        val rows = items.windowed(3, 3, partialWindows = true)
        val hitIds = LinkedHashSet<String>()
        // currentlySelected points at hitIds, so ids added during the row scan end up in it; it is
        // swapped for an empty set only when no row is visible.
        var currentlySelected: Set<String> = hitIds

        val spacing = screenDensity * 1.5f
        val gapCount = 2f
        val totalSpacing = spacing * gapCount
        // Columns are equal, with two gaps of 1.5 dp each. For width 1080 and density 3, the gap
        // is 4.5 px and each item is 357 px wide, so the columns span 0 to 357, 361.5 to 718.5 and
        // 723 to 1080.
        val itemWidth = (width - totalSpacing) / 3.0f

        val firstVisible = layoutInfo.visibleItemsInfo.firstOrNull()
        if (firstVisible != null) {
            val rowHeight = firstVisible.size.toFloat()
            val secondLeft = itemWidth + spacing
            val twoItemsWidth = gapCount * itemWidth
            val secondRight = twoItemsWidth + spacing
            val thirdLeft = twoItemsWidth + totalSpacing
            val anchor = layoutInfo.visibleItemsInfo.firstOrNull()
            if (anchor != null) {
                val anchorIndex = anchor.index
                val anchorOffset = anchor.offset.toFloat()
                val rowPitch = spacing + rowHeight
                rows.forEachIndexed { rowIndex, rowItems ->
                    // Row position is derived from the first visible row
                    val top = (rowIndex - anchorIndex) * rowPitch + anchorOffset
                    if (top + rowHeight >= minY && top <= maxY) {
                        rowItems.forEachIndexed { colIndex, item ->
                            val left = when (colIndex) {
                                0 -> 0.0f
                                1 -> secondLeft
                                2 -> thirdLeft
                                else -> return@forEachIndexed
                            }
                            val right = when (colIndex) {
                                0 -> itemWidth
                                1 -> secondRight
                                2 -> width
                                else -> return@forEachIndexed
                            }
                            // An item is hit when its column overlaps the rectangle horizontally
                            // and its row overlaps it vertically; edges that only touch count as a
                            // hit.
                            if (right >= minX && left <= maxX) {
                                hitIds.add(item.mediaId)
                            }
                        }
                    }
                }
            } else {
                currentlySelected = emptySet()
            }
        } else {
            currentlySelected = emptySet()
        }

        // Only items that have not been downloaded yet can be selected
        val validSelected = currentlySelected.mapNotNull { id ->
            val item = items.firstOrNull { it.mediaId == id }
            if (item == null || item.downloadStatus != DownloadStatus.NONE) null else id
        }.toSet()

        // Only the difference is sent to the view model, and each toggle is guarded by the view
        // model's own set, so an id that is already in the wanted state is not flipped back.
        if (validSelected != selectedIds.value) {
            val removed = selectedIds.value - validSelected
            removed.forEach { id -> if (viewModel.selectionState.selectedIds.value.contains(id)) viewModel.toggleSelection(id) }
            val added = validSelected - selectedIds.value
            added.forEach { id -> if (!viewModel.selectionState.selectedIds.value.contains(id)) viewModel.toggleSelection(id) }
            selectedIds.value = validSelected
        }
    }
}
