/*
 * Renders the grid cell at one index as a media card, passing its selection state and a click
 * handler that calls onSelect with that item.
 */
package app.download.ui3

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyGridItemScope.GridItemCell(
    items: List<MediaSelectItem>,
    index: Int,
    onSelect: (MediaSelectItem) -> Unit,
) {
    val item = items[index]

    val selected = item.isSelected
    // Keyed on onSelect and item, so a new handler is built when either changes; item equality
    // includes its size and fetch status.
    val click = remember(onSelect, item) {
        ItemClickAction(onSelect, item)
    }

    DownloadComposables.MediaItemCard(
        item,
        selected,
        click,
    )
}
