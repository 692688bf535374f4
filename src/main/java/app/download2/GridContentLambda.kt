/*
 * Fills a lazy grid with one cell per item in itemsState. Once that list reaches a size threshold,
 * it adds a full-width DownloadListFooter row.
 */
package app.download2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState

class GridContentLambda(
    private val itemsState: MutableState<List<Any?>>,
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGridScope: LazyGridScope) {
        val data = itemsState.value
        // Each cell receives its own item plus the separate items list and the click callback.
        lazyGridScope.items(data) { item ->
            ItemRowContent(item, items, onItemClick)
        }
        // A list of 23 items gets no footer, while 24 or more adds one. maxLineSpan makes the
        // footer span the whole row.
        if (itemsState.value.size >= 24) {
            lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                DownloadListFooter(itemsState)
            }
        }
    }
}
