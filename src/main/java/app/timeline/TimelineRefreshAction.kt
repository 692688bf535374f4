/*
 * The suspend call returns only when load() returns. The page itself reaches the UI through the
 * callback, which posts it to the main thread.
 */
package app.timeline

import app.timeline2.InsTimeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads a page of the timeline off the main thread; the callback gets it. */
class TimelineRefreshAction(
    private val insTimeline: InsTimeline,
    private val callback: TimelineCallback,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs on Dispatchers.IO, so the caller's thread is not blocked by it.
        withContext(Dispatchers.IO) {
            PersonalTimelineLoader(insTimeline, callback, refresh).load()
        }
    }
}
