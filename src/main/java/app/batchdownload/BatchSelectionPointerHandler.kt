/*
 * Installs drag-to-select on a pointer input scope. It builds four callbacks that share the same
 * isDragging, dragOffset and selectedIds states, so what one writes the others read, and hands
 * them to detectDragGestures. That detector calls onDragStart when a drag begins and onDrag for
 * each move, then onDragEnd or onDragCancel once. The list state, items, width and density go only
 * to the start and move callbacks, which map pointer positions to items.
 */
package app.batchdownload

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import batchdownload.BatchDownloadViewModel

class BatchSelectionPointerHandler(
    private val context: Context,
    private val layoutResult: LazyListState,
    private val items: List<MediaItem>,
    private val width: Float,
    private val density: Density,
    private val isDragging: MutableState<Boolean>,
    private val dragOffset: MutableState<Offset?>,
    private val selectedIds: MutableState<Set<String>>,
    private val viewModel: BatchDownloadViewModel
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val onDragStart = DragSelectHandler(context, layoutResult, items, width, density, isDragging, dragOffset, selectedIds, viewModel)
        val onDragEnd = ResetSelectionAction(isDragging, dragOffset, selectedIds)
        val onDragCancel = ClearSelectionAction(isDragging, dragOffset, selectedIds)
        val onDrag = SelectionHandler(layoutResult, items, width, density, isDragging, dragOffset, selectedIds, viewModel)

        detectDragGestures(
            onDragStart = onDragStart,
            onDragEnd = onDragEnd,
            onDragCancel = onDragCancel,
            onDrag = onDrag
        )
    }
}
