/*
 * Adapts view-model operations into the callbacks SelectionBar expects, passing the selection
 * count and an entitlement check that runs again on each recomposition. Cancel exits selection
 * mode, unlock calls viewModel.unlockSelected with the given context, and select-all forwards its
 * Boolean.
 */
package app.batchdownload

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import purchase.hasAnyEntitlement
import batchdownload.BatchDownloadViewModel

/**
 * 选择操作条的内容
 */
@Composable
fun AnimatedVisibilityScope.VisibilityContent(
    selectedMediaIds: Set<String>,
    isAllSelected: Boolean,
    cancelAction: CancelAction,
    viewModel: BatchDownloadViewModel,
    context: Context
) {
    val size = selectedMediaIds.size
    val hasEntitlement = hasAnyEntitlement()
    val onCancel = { viewModel.exitSelectionMode() }
    val onUnlock = { viewModel.unlockSelected(context) }
    val onSelectAll = { selectAll: Boolean -> viewModel.selectAll(selectAll) }
    SelectionBar(size, isAllSelected, hasEntitlement, cancelAction, onCancel, onUnlock, onSelectAll)
}
