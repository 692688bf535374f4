/*
 * Works as the content lambda of a lazy list: each instance captures one snapshot of screen state
 * and, when invoked with a LazyListScope, emits items into it. It keeps no state of its own, so
 * showing new data means building a new instance. Every MediaRow receives the selection state and
 * the full mediaItems list unchanged.
 */
package app.batchdownload

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.theme.AppColorScheme
import batchdownload.BatchDownloadViewModel

/**
 * 批量下载页的媒体内容列表。
 *
 * 当 [mediaItems] 为空时：
 * - [isLoading] 为 true：显示加载中指示项
 * - 否则 [showEmptyContent] 为 true 时：显示 [ListItemContent]
 *
 * 当列表有数据时，按每行 3 个展示媒体项，并在末尾按状态显示：
 * - [loadMoreFailed] 为 true：[FailedTipItem]
 * - 否则 [isLoadingMore] 为 true：[LoadingBarItem]
 */
class BatchContentLazyList(
    val mediaItems: List<MediaItem>,
    val isLoading: Boolean,
    val showEmptyContent: Boolean,
    val loadMoreFailed: Boolean,
    val isLoadingMore: Boolean,
    val colors: AppColorScheme,
    val carouselItems: List<*>,
    val pageIndex: Int,
    val viewModel: BatchDownloadViewModel,
    val context: Context,
    val selectedMediaIds: Set<String>,
    val selectionMode: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When the list is empty and both isLoading and showEmptyContent are false, nothing at all
        // is emitted.
        if (mediaItems.isEmpty()) {
            if (isLoading) {
                scope.item {
                    LoadingIndicatorItem(colors)
                }
            } else if (showEmptyContent) {
                scope.item {
                    ListItemContent(carouselItems, pageIndex, viewModel, context)
                }
            }
        } else {
            // 每行展示 3 个媒体项
            val rows = mediaItems.chunked(3)
            // chunked(3) never yields an empty chunk, so first() always finds an item; 7 items
            // give rows of 3, 3 and 1, keyed by the ids of items 0, 3 and 6.
            scope.items(rows, key = { row -> row.first().id }) { row ->
                MediaRow(row, selectedMediaIds, selectionMode, viewModel, mediaItems, context)
            }
            if (mediaItems.isNotEmpty()) {
                if (loadMoreFailed) {
                    // Both footers share one key, and the else-if ensures at most one of them is
                    // emitted.
                    scope.item(key = "load_more_item") {
                        FailedTipItem(carouselItems, pageIndex, viewModel, context)
                    }
                } else if (isLoadingMore) {
                    scope.item(key = "load_more_item") {
                        LoadingBarItem(colors)
                    }
                }
            }
        }
    }
}
