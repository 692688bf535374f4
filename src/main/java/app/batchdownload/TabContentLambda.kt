/*
 * Supplies the content of one lazy list row: index picks a list of BatchMediaItem from items,
 * which MediaGridRow lays out against selectedKeys, so index must stay below items.size.
 */
package app.batchdownload

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.ArrayList
import batchdownload.BatchDownloadViewModel

internal fun TabContentLambda(
    items: ArrayList<List<BatchMediaItem>>,
    selectedKeys: Set<String>,
    selectable: Boolean,
    viewModel: BatchDownloadViewModel,
    tabs: List<Pair<Int, MediaFilterType>>,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val list: List<BatchMediaItem> = items[index]
    val onSelectedChanged = remember(selectable, viewModel, tabs, context) {
        // Remembered with these four keys, the callback is rebuilt only when one changes;
        // selectedKeys is passed directly, so selection changes do not rebuild it.
        ResetAndNotifyAction(
            selectable,
            viewModel,
            tabs,
            context
        )
    }
    MediaGridRow(
        items = list,
        selectedIds = selectedKeys,
        selectable = selectable,
        onSelectedChanged = onSelectedChanged
    )
}
