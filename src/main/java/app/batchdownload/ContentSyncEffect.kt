/*
 * Derives the visible media list from view-model state: the current page index picks a user tab,
 * and that tab's name looks up the list in viewModel.userMediaLists.
 */
package app.batchdownload

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import batchdownload.BatchDownloadViewModel

/**
 * 根据当前页与内容类型更新 contents：帖子类型时取当前用户的媒体列表，否则清空
 */
fun contentSyncEffect(
    viewModel: BatchDownloadViewModel,
    currentPage: Int,
    contentType: State<ContentTab>,
    contents: MutableState<List<MediaItem>>
) {
    val t = contentType.value
    if (t == ContentTab.POSTS) {
        val tabs = viewModel.userTabs.value
        // An out-of-range page, such as -1 or one past the last tab, clears the list instead of
        // throwing.
        if (currentPage >= 0 && currentPage < tabs.size) {
            val currentUser = tabs[currentPage]
            val timestampValues = currentUser.name
            val timestampKey = viewModel.userMediaLists[timestampValues]
            contents.value = timestampKey ?: emptyList()
        } else {
            contents.value = emptyList()
        }
    } else {
        contents.value = emptyList()
    }
}
