/*
 * Seeds an in-memory InsTimelineDatabase with a timeline, one post and that post's node. It also
 * puts the same post into timelineMap, as if it had been fetched again before the tables were
 * read. initialize() then runs on the IO dispatcher while the test pumps the main looper. After
 * the executor drains, the stored node must still be there.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.database

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsTimelineDatabaseTest {

    /**
     * Built once per test instance; main-thread queries are allowed because the DAO calls below
     * run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), InsTimelineDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aPostAlreadyInMemoryKeepsItsStoredNodes() {
        val post = "https://www.instagram.com/p/A/"
        db.timelineDao.insert(InsTimeline("user_1", "user", 1, null))
        db.timelineDataDao.value.insert(InsTimelineData(post, "user_1", "https://cdn/a.jpg", 1L, "user", 0L, null, 1, null, 1L, null))
        db.nodeDao.value.insert(InsTimelineNode("https://cdn/a.jpg", post, 1, null, null, null))
        // The timeline fetched the post again before the tables were read.
        db.timelineMap["user_1"] = InsTimeline("user_1", "user", 1, null).apply { timelineIds.add(post) }

        val start = CoroutineScope(Dispatchers.IO).async { db.initialize() }
        // The test thread drives the main looper until initialize completes, so any work handed to
        // the main thread can run meanwhile.
        while (!start.isCompleted) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        runBlocking { start.await() }
        // Blocks until an empty task on InsTimelineDatabase.executor has run, so the check comes
        // after the work queued there before it.
        CountDownLatch(1).also { done -> InsTimelineDatabase.executor.execute { done.countDown() } }.await()
        assertEquals(listOf("https://cdn/a.jpg"), db.nodeDao.value.getAll().map { it.url })
    }
}
