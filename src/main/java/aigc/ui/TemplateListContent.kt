/*
 * Emits one lazy-list item per template, keyed by id, each drawn by TemplateListItem with the
 * given scope and callbacks.
 */
package aigc.ui

import aigc.templates.ui.TemplateScope
import androidx.compose.foundation.lazy.LazyListScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

fun LazyListScope.TemplateListContent(
    records: List<AigcDisplayTemplate>,
    scope: TemplateScope,
    onItemClick: (AigcDisplayTemplate) -> Unit,
    onLoadMore: (Any?, Any?, Any?, Any?) -> Unit,
    onRetry: (Any?, Any?) -> Unit,
) {
    items(
        count = records.size,
        key = { records[it].id },
    ) { index ->
        TemplateListItem(
            records = records,
            scope = scope,
            onItemClick = onItemClick,
            onLoadMore = onLoadMore,
            onRetry = onRetry,
            index = index,
        )
    }
}
