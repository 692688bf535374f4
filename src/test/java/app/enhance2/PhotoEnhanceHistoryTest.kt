/*
 * Inserts a finished photo-enhance record through PhotoEnhanceDb's DAO, builds a HistoryViewModel
 * and polls its historyFlow until the photo tab's list fills. It then checks that the record's
 * task id comes back as a PhotoEnhanceResult. Under Robolectric the main looper has to be idled by
 * hand for the view model's posted work to reach the flow.
 */
package app.enhance2

import android.os.Looper
import com.synerix.android.aigc.photoenhance.data.db.PhotoEnhanceDb
import enhance.PhotoEnhanceRecord
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A finished photo enhance, as the enhancer records it, is listed in the history's photo tab. */
@RunWith(RobolectricTestRunner::class)
class PhotoEnhanceHistoryTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    @Test
    fun aRecordedPhotoEnhanceIsListedInThePhotoTab() {
        val record = PhotoEnhanceRecord("task-e6", "/photos/in.jpg", 1_000L, "file:/results/aigc_task-e6.jpg", null, 0)
        // join waits for the insert thread, so the row exists before HistoryViewModel is built and
        // starts reading.
        Thread { PhotoEnhanceDb.instance.getDao().insert(record) }.apply { start(); join() }

        val history = HistoryViewModel(0)
        var photos: List<*> = emptyList<Any>()
        var tries = 0
        // The list fills asynchronously, so this tries at most 100 rounds, each a 20 ms real sleep
        // plus 50 ms of main-looper time. It stops as soon as any item appears.
        while (photos.isEmpty() && tries++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Index 1 of the flow's value is the photo tab. A missing index or a non-list value
            // counts as empty, and the loop goes on.
            photos = history.historyFlow.value.getOrNull(1) as? List<*> ?: emptyList<Any>()
        }
        assertEquals(listOf("task-e6"), photos.map { (it as app.download.results.PhotoEnhanceResult).taskId })
    }
}
