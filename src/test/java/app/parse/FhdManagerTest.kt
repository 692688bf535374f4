/*
 * Covers two parts of the parse flow: the duplicate check FhdManager runs for tasks marked
 * supportFhd, and the cache that a successful parse fills. The first test queues tasks through
 * DownloadManager and refreshes its list before each check. The second feeds a parse result to the
 * share-source callback and looks the post up under ParseManager's key for the link.
 */
package app.parse

import app.download3.DownloadManager
import app.download4.DownloadTask
import app.download4.TaskSource
import app.purchase.MediaInfo
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import http.ParseResult
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FhdManagerTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    /**
     * Only the source link and the supportFhd flag vary; every other MediaInfo field is fixed.
     */
    private fun task(source: String, supportFhd: Boolean) = DownloadTask(
        MediaInfo(source, "user", null, null, null, null, null, 0L, 0L, "video", 0L, null, 0, null, 0, null, supportFhd, 1, 0L, null),
    )

    @Test
    fun anFhdTaskIsADuplicateOnlyWhenItsLinkIsQueuedOnce() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        val fhd = task("https://www.instagram.com/reel/C1a2b3c4d5e/", true)
        // The plain task is not FHD and, though queued, is not reported as a duplicate.
        val plain = task("https://www.instagram.com/reel/Z9y8x7w6v5u/", false)
        DownloadManager.addTask(fhd)
        DownloadManager.addTask(plain)
        // Added tasks show up in the list hasDuplicateTask checks only after this refresh.
        DownloadManager.refreshTaskList()
        assertTrue(FhdManager.hasDuplicateTask(fhd))
        assertFalse(FhdManager.hasDuplicateTask(plain))
        // The same reel with ?igsh=x counts as the same link, so two entries now share it and the
        // queued-once condition fails.
        DownloadManager.addTask(task("https://www.instagram.com/reel/C1a2b3c4d5e/?igsh=x", true))
        DownloadManager.refreshTaskList()
        assertFalse(FhdManager.hasDuplicateTask(fhd))
    }

    @Test
    fun aParsedPostIsFoundUnderTheKeyOfItsLink() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        val link = "https://www.instagram.com/p/C1a2b3c4d5e/"
        val post = InsPostData().apply { nodes = arrayListOf(InsPostDataNode().apply { displayUrl = "https://cdn/p.jpg" }) }
        // 2000 is the success code, the same one AllInOneFetcherTest expects.
        DownloaderSettings.ParseResultCallback(TaskSource.SHARE).onParseSuccess(link, ParseResult(link, 2000, "success", post, emptyMap(), ""))
        // assertSame requires the cached value to be the very object handed to the callback.
        assertSame(post, ParseManager.getCachedPostData(ParseManager.toKey(link)))
    }
}
