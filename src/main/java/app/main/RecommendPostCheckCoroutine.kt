package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.paywall.model.ShowWithCoverUrl
import app.timeline.TimelineManager

/**
 * The timeline is fetched on IO, then refreshed on the caller's context; once it holds posts, the
 * home's recommended-posts sheet shows with the first one's picture.
 */
suspend fun checkRecommendPostForDownloadFinish(url: String) {
    val resultTimeline = withContext(Dispatchers.IO) {
        TimelineManager.getTimeline(url)
    }
    TimelineManager.refreshTimeline(
        resultTimeline,
        { _, _ ->
            resultTimeline.timelineDataList?.firstOrNull()?.let {
                MainUiState.recommendPostState.value = ShowWithCoverUrl(true, it.sourceUrl)
            }
        },
        true
    )
}
