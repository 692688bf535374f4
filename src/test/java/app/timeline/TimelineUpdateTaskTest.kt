/*
 * Checks that TimelineUpdateTask keeps a post in timelineDataList when a page brings back a post
 * whose stored copy was saved two days ago. The timeline starts with that one entry and its url in
 * timelineIds. The task runs on the test thread, and the test then waits until a task queued on
 * InsTimelineDatabase.executor has run before reading the list.
 */
package app.timeline

import app.ins.profile.InsFeedPost
import app.ins.profile.InsProfileRecord
import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import com.android.now.appcontext.AppContextHolder
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimelineUpdateTaskTest {

    @Test
    fun aNextPageAddsAgainAPostWhoseStoredCopyExpired() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val post = "https://cdn/expired.jpg"
        val timeline = InsTimeline("expiring_1", "expiring", 1, null).apply {
            // The sixth value is the store time: two days ago.
            timelineDataList = arrayListOf(InsTimelineData(post, timelineId, post, 0L, null, System.currentTimeMillis() - 2 * 86_400_000L, null, 1, null, 0L, null))
            // The url is marked as known in timelineIds as well as held in the list.
            timelineIds.add(post)
        }
        val page = InsProfileRecord().apply { mediaItems = listOf(InsFeedPost().apply { displayUrl = post }) }

        // The callback ignores both values, and invoke() runs the task on the test thread.
        TimelineUpdateTask(page, false, timeline) { _, _ -> }.invoke()
        // await blocks the test until the executor has run the queued countDown.
        CountDownLatch(1).also { done -> InsTimelineDatabase.executor.execute { done.countDown() } }.await()

        // A single entry with the same source url is expected: the post is present once and not
        // added twice.
        assertEquals(listOf(post), timeline.timelineDataList!!.map { it.sourceUrl })
    }
}
