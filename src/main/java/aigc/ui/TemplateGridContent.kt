/*
 * Emits one grid item per template, with key and span supplied by AigcTemplateKeyOrDispose and
 * AigcLazyItemKey. Each cell is drawn by AigcTemplateGridItem from the shared list and its index.
 */
package aigc.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

fun LazyGridScope.TemplateGridContent(
    records: List<AigcDisplayTemplate>,
    onItemClick: (Any?, Any?) -> Unit,
    onRetry: (Any?, Any?, Any?, Any?) -> Unit,
) {
    items(
        count = records.size,
        key = AigcTemplateKeyOrDispose(records, 0),
        span = AigcLazyItemKey(),
    ) { index ->
        AigcTemplateGridItem(
            records = records,
            onItemClick = onItemClick,
            onRetry = onRetry,
            index = index,
        )
    }
}
