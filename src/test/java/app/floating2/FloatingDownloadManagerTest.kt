/*
 * Checks FloatingDownloadManager's allowance of free bubble downloads. Each
 * IncreaseUsedCountCoroutine.run uses one, and the count never drops below zero.
 * RemoteConfigState.manager is given a RemoteConfigManager2 before the count is read. Firebase is
 * started for the run, so the After hook restores the crash handler captured at construction.
 */
package app.floating2

import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FloatingDownloadManagerTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun eachBubbleDownloadUsesOneFreeDownloadUntilNoneIsLeft() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // The manager has to be in place before remainingFreeDownloads is first asked.
        RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        // The allowance before any use. If it is 3, one run leaves 2, and three more runs, four in
        // all, end at 0.
        val free = FloatingDownloadManager.remainingFreeDownloads()
        assertTrue(free > 0)
        IncreaseUsedCountCoroutine.run()
        assertEquals(free - 1, FloatingDownloadManager.remainingFreeDownloads())
        // These free runs go one past the allowance, and the count is expected to stay at 0 rather
        // than turn negative.
        repeat(free) { IncreaseUsedCountCoroutine.run() }
        assertEquals(0, FloatingDownloadManager.remainingFreeDownloads())
        assertFalse(FloatingDownloadManager.hasFreeDownloads())
    }
}
