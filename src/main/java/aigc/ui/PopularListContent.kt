/*
 * Emits one lazy-list item per popular module record, each drawn as a template section, plus an
 * optional load-more footer at the end.
 */
package aigc.ui

import androidx.compose.foundation.lazy.LazyListScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord

fun LazyListScope.PopularListContent(
    records: List<AigcModuleRecord>,
    showLoadMoreFooter: Boolean,
    onItemClick: (AigcModuleRecord) -> Unit,
    onRetry: (Any?, Any?, Any?, Any?) -> Unit,
    onLoadMore: (Any?, Any?) -> Unit,
) {
    items(
        count = records.size,
        key = { records[it].uniqueId.ifEmpty { "popular_empty_id_$it" } },
    ) { index ->
        TemplateItemContent(
            records = records,
            onItemClick = onItemClick,
            onRetry = onRetry,
            onLoadMore = onLoadMore,
            index = index,
        )
    }

    if (showLoadMoreFooter) {
        // A fixed key keeps the footer's identity stable as records are appended.
        item(key = "popular_load_more_footer") {
            LoadMoreFooter()
        }
    }
}
