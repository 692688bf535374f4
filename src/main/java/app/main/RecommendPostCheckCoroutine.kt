package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timeline.TimelineManager

/**
 * The timeline is fetched on IO, then refreshed on the caller's context.
 */
suspend fun checkRecommendPostForDownloadFinish(url: String) {
    val resultTimeline = withContext(Dispatchers.IO) {
        TimelineManager.getTimeline(url)
    }
    TimelineManager.refreshTimeline(
        resultTimeline,
        { timeline -> resultTimeline },
        true
    )
}
