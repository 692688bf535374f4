/*
 * Copies currentContents into postsContents only when the given page equals pagerState's value and
 * the POSTS tab is active; otherwise postsContents is left unchanged.
 */
package app.batchdownload

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 当前页且为帖子类型时，把 currentContents 同步到 postsContents
 */
fun pagerSyncEffect(
    currentPage: Int,
    pagerState: State<Int>,
    contentType: State<ContentTab>,
    currentContents: State<List<MediaItem>>,
    postsContents: MutableState<List<MediaItem>>
) {
    if (currentPage == pagerState.value && contentType.value == ContentTab.POSTS) {
        postsContents.value = currentContents.value
    }
}
