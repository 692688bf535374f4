/*
 * Drives DownloadingViewModel against the app's real download database and DownloadManager. One
 * test stores a parse record marked failed, checks that it is listed as PARSE_FAILED and raises
 * hasFailed, then checks that delete removes it from both the list and the database. The other
 * test adds a running download, pushes one progress report through the engine's listener chain,
 * and checks the percent and speed shown. The view model's flows are collected in a MainScope, and
 * waitUntil polls them while draining the main looper. The second test removes its task from
 * DownloadManager's shared list at the end.
 */
package app.downloading

import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download3.MediaOutputTarget
import app.download3.ProcessErrorHandler
import app.download3.TaskHandler
import app.download3.TaskResultHandler
import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.synerix.android.downloads.db.LinkInfo
import app.purchase.ParseInfo
import app.ui.actions.DownloadService
import app.download3.ParseState
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadingViewModelTest {

    /** The screen's flows move on IO and land on the main looper: run it until the check holds. */
    private fun waitUntil(check: () -> Boolean) {
        // Polls every 20 ms for up to ten seconds, draining the main looper each round; the final
        // assert fails the test on timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun aLinkThatFailedToParseIsListedAsFailedAndIsDeletedFromTheList() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // The history service is started before the view model is built.
        DownloadingHistoryService.init(DownloadService())
        val link = "https://www.instagram.com/p/FAILED/"
        // The source link becomes the row's taskId in the view model, which is how the waits find
        // it.
        DownloadManager.getDatabase().parseInfoDao().insert(ParseInfo(link, parseStatus = ParseState.PARSE_FAILED.position, timestamp = 1L))
        val vm = DownloadingViewModel()
        val scope = MainScope()
        // The collectors keep these flows running while the test polls their values.
        vm.tasks.launchIn(scope)
        vm.hasFailed.launchIn(scope)
        waitUntil { vm.tasks.value.any { it.taskId == link } }
        assertEquals(LoadingState.PARSE_FAILED, vm.tasks.value.first { it.taskId == link }.loadingState)
        waitUntil { vm.hasFailed.value }
        vm.delete(vm.tasks.value.first { it.taskId == link })
        waitUntil { vm.tasks.value.none { it.taskId == link } }
        // The delete also removed the parse record, looked up here by its source link.
        assertEquals(null, DownloadManager.getDatabase().parseInfoDao().findBySourceLink(link))
        scope.cancel()
    }

    @Test
    fun aRunningDownloadIsListedWithThePercentAndSpeedOfItsLastProgress() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        DownloadingHistoryService.init(DownloadService())
        val link = "https://www.instagram.com/p/RUNNING/"
        val url = "https://cdn.example/running.mp4"
        // A link in DOWNLOADING state whose url also serves as its key, with running.mp4 as its
        // file name.
        val linkInfo = LinkInfo(url, link, url, "video", "", null, DownloadStatus.DOWNLOADING.position, null, 0L, "running.mp4", url, 0, null, null)
        val task = DownloadTask(MediaInfo(link, "u", "u", "1", null, "caption", null, 10L, 20L, "video", 0L, null, 0, null, 0, null, true, 1, 30L, null), arrayListOf(linkInfo))
        DownloadManager.addTask(task)
        // refreshTaskList publishes the added task so the view model lists it.
        DownloadManager.refreshTaskList()
        val vm = DownloadingViewModel()
        val scope = MainScope()
        vm.tasks.launchIn(scope)
        waitUntil { vm.tasks.value.any { it.taskId == link } }
        // The engine then reports 370 of 1000 bytes at 1.2 MB/s to the link's listener.
        ProcessErrorHandler(TaskHandler(task, TaskResultHandler(this, task)), MediaOutputTarget(app, url, "video/*", "running.mp4", "video"), linkInfo, null)
            .onStatistics(1000L, 370L, 1L, 1_200_000L, url, url, emptyMap())
        // 370 of 1000 gives the awaited "37%", and 1,200,000 bytes per second formats as "1.2
        // MB/s".
        waitUntil { vm.tasks.value.first { it.taskId == link }.progressText == "37%" }
        assertEquals("1.2 MB/s", vm.tasks.value.first { it.taskId == link }.speed)
        scope.cancel()
        // Removes the task from DownloadManager's shared list and republishes it, so later tests
        // start without it.
        DownloadManager.tasks.remove(task)
        DownloadManager.refreshTaskList()
    }
}
