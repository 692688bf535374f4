/*
 * Fills a lazy grid with one GridItemCell per item, forwarding the selection callback to each
 * cell.
 */
package app.download.ui3

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal class GridItemsContent(
    private val items: List<MediaSelectItem>,
    private val itemContent: (MediaSelectItem) -> Unit,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(gridScope: LazyGridScope) {
        // NullLambda makes contentType null for every index, so all cells count as one content
        // type.
        val mapper = GridItemMapper(
            items,
            NullLambda.INSTANCE,
        )

        // With key null, the grid identifies cells by their position.
        gridScope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = mapper,
        ) { index ->
            GridItemCell(items, index, itemContent)
        }
    }
}
