/*
 * Builds the content lambda for one HorizontalPager page. It looks up the tab at the page index
 * and that tab's page state in the shared RecommendState, then renders RecommendList. An index out
 * of range yields a null tab and page state. The click handler is remembered per pageState, so it
 * always previews the currently loaded items. It logs an event, then either retries a failed
 * download or opens the preview screen.
 */
package app.recommend

import app.download.EventAgent
import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.download3.DownloadManager
import app.download4.TaskSource
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import recommend.DownloadStatus
import recommend.RecommendState
import recommend.RecommendUiData
import recommend.RecommendViewModel

/**
 * HorizontalPager 的单页内容
 */
fun recommendPagerPage(
    viewModel: RecommendViewModel,
    context: Context,
    uiState: MutableState<RecommendState>,
    showDetails: Boolean
): @Composable PagerScope.(Int) -> Unit = { index ->
    val state = uiState.value
    val tab = state.tabs.getOrNull(index)
    val pageState = tab?.let { state.pageStates[it.name] }
    val onItemClick: (RecommendUiData, Int) -> Unit = remember(viewModel, context, pageState) {
        { item: RecommendUiData, globalIndex: Int ->
            val uniqueId = item.id
            EventAgent.logEvent("recommend_post_click_item", null)
            // 已完成的任务需确认本地文件是否还在
            val isFileMissing = if (item.downloadStatus == DownloadStatus.COMPLETED) {
                val task = DownloadManager.tasks.firstOrNull { it.mediaInfo.id == uniqueId }
                // A completed item counts as missing when refreshTask returns false; with no
                // matching task it is treated as present.
                task?.let { !DownloadManager.refreshTask(it) } ?: false
            } else {
                false
            }

            // FILE_MISS and ERROR items are restarted as a retry only if a task with the same
            // media id exists. A completed item whose file turned out missing matches neither
            // branch, so nothing happens.
            if (item.downloadStatus == DownloadStatus.FILE_MISS || item.downloadStatus == DownloadStatus.ERROR) {
                val task = DownloadManager.tasks.firstOrNull { it.mediaInfo.id == uniqueId }
                if (task != null) {
                    DownloadManager.startTask(task, TaskSource.RETRY, false)
                }
            } else if (!isFileMissing) {
                // Preview is only opened from a BaseCompatActivity context; otherwise the click is
                // ignored.
                val activity = context as? BaseCompatActivity
                if (activity != null) {
                    // 直接从 pageState 获取当前已加载的数据；若为空或没有则传一个空列表
                    val itemsToPreview = pageState?.items?.map { it.rawData } ?: emptyList()
                    // globalIndex becomes the preview's initialIndex.
                    val zenroToData = ZenroToData(itemsToPreview, globalIndex)
                    ZenroToActivity.start(activity, zenroToData, "DownloadRecommend")
                }
            }
        }
    }

    val onLoadMore = remember(uiState, context, viewModel) {
        // The load-more action is kept across recompositions until uiState, context or viewModel
        // changes.
        RecommendClickAction(context, viewModel, uiState)
    }

    RecommendList(
        pageScope = pageState,
        tabKey = tab?.name,
        onItemClick = onItemClick,
        onLoadMore = onLoadMore,
        showDetails = showDetails
    )
}
