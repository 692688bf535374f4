/*
 * A thin wrapper that passes its four arguments unchanged and in the same order to MenuDialog, so
 * all of its behavior comes from MenuDialog.
 */
package enhance.dialog

import androidx.compose.runtime.Composable
import app.more.MoreAction

/**
 * The "more" menu of an enhance history record, shown while [isLoading] (a record was chosen):
 * its [items] as rows; a tap reports the row's id to [onStyleSelected].
 */
@Composable
fun HistoryMenuSheet(
    isLoading: Boolean,
    items: List<MoreAction>,
    onStyleSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    MenuDialog(isLoading, items, onStyleSelected, onDismiss)
}
