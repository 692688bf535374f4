/*
 * Starts a drag selection on a three-column media grid. It marks the drag active, records the
 * start point, clears the selection, vibrates and then finds the cell under the pointer. Items are
 * split into rows of three, and a row's index must match the list's item index. A hit on an item
 * that is not yet downloaded is toggled in the view model and becomes the only selected id.
 */
package app.batchdownload

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import app.download3.DownloadStatus
import batchdownload.BatchDownloadViewModel

class DragSelectHandler(
    private val context: Context,
    private val listState: LazyListState,
    private val items: List<MediaItem>,
    private val containerWidth: Float,
    private val density: Density,
    private val dragActive: MutableState<Boolean>,
    private val dragOffset: MutableState<Offset>,
    private val selectedIds: MutableState<Set<String>>,
    private val viewModel: BatchDownloadViewModel
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        dragActive.value = true
        dragOffset.value = position
        // The selection is cleared before any early return, so a drag that starts on empty space
        // or on a downloaded item leaves nothing selected.
        selectedIds.value = emptySet<String>()
        vibrateDevice(context)
        val density = this.density.density
        val layoutInfo = listState.layoutInfo

        var targetId: String? = null

        val rows = items.chunked(3)

        // Only the first visible row under the drag start is looked at.
        for (item in layoutInfo.visibleItemsInfo) {
            val top = item.offset
            val bottom = top + item.size
            val floatY = position.y
            if (!(floatY >= top && floatY <= bottom)) continue
            val rowIndex = item.index
            if (rowIndex < 0 || rowIndex >= rows.size) break

            val rowItems = rows[rowIndex]
            val spacing = density * 1.5f
            // For example, at width 1080 px and density 2, spacing is 3 and itemWidth is 358. So x
            // below 358 is column 0, x below 719 is column 1, and anything else is column 2. The
            // last row may hold fewer items, which leaves no target.
            val itemWidth = (containerWidth - spacing * 2) / 3f
            val floatX = position.x
            // Three columns separated by spacing; pick the one under the pointer.
            val targetCol = when {
                floatX < itemWidth -> 0
                floatX < itemWidth * 2 + spacing -> 1
                else -> 2
            }.coerceIn(0, 2)
            if (targetCol < rowItems.size) {
                targetId = rowItems[targetCol].id
            }
            break
        }
        if (targetId == null) return

        val targetItem = items.firstOrNull { it.id == targetId } ?: return
        if (targetItem.downloadStatus != DownloadStatus.NONE) return

        viewModel.toggleMediaSelection(targetId)
        selectedIds.value = setOf(targetId)
    }
}
