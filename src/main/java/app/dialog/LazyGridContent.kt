/*
 * Returns a grid builder that, when run inside a lazy grid, adds one square cell per media item,
 * each showing a MediaVideo on two stacked rounded backgrounds. Selection is keyed by list
 * position, so selectedIndices and the index passed to onItemClick refer to positions in items.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

fun lazyGridContent(
    items: List<BrowserMediaBean.MediaItemData>,
    selectedIndices: Set<Int>,
    onItemClick: (Int) -> Unit
): LazyGridScope.() -> Unit = {

    itemsIndexed(
        items = items
    ) { index, item ->
        Box(
            Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .background(Color(0xFF1E1E1E), shape = RoundedCornerShape(4.dp))
                .padding(0.5.dp)
                .background(Color.Black.copy(alpha = 0.1f), shape = RoundedCornerShape(4.dp))
                .padding(1.dp),
            propagateMinConstraints = false
        ) {
            // Being selectable reduces to "not from the downloader, or needs filtering". So a
            // downloader item with needFilter false cannot be selected, while every non-downloader
            // item can.
            MediaVideo(
                data = item.mediaBean,
                modifier = Modifier,
                selectable = (!item.isFromDownloader) || (item.isFromDownloader && item.needFilter),
                selected = selectedIndices.contains(index),
                onClick = {
                    onItemClick(index)
                }
            )
        }
    }
}
