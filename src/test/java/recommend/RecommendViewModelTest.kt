/*
 * Tests how RecommendViewModel maps an InsTimeline page into UI items, and how a download task
 * maps to the view's DownloadStatus. The shared DownloadManager.tasks list feeds the download
 * state, so tests add tasks to it and clear() empties it after each test. AppContextHolder is
 * initialised before every test.
 */
package recommend

import app.download3.DownloadManager
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import com.android.now.appcontext.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recommend.RecommendViewModel.Companion.toDownloadInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendViewModelTest {

    /**
     * Builds a task around a MediaInfo with the given source; only the status and isOriginal vary
     * between tests.
     */
    private fun task(source: String, status: app.download3.DownloadStatus, original: Boolean = true) = DownloadTask(
        MediaInfo(source, "user", "User", "1", null, "caption", null, 10L, 20L, "image", 0L, null, 0, null, 0, null, true, 1, 30L, null),
    ).apply { downloadStatus = status; isOriginal = original }

    /**
     * nodes is not passed on. type is the timeline entry's integer kind, which the view model maps
     * to MediaType2.
     */
    private fun post(url: String, type: Int, nodes: Int = 0, remark: String? = null) =
        InsTimelineData(url, "t1", "$url/display.jpg", 5L, "user", 0L, null, type, null, 0L, remark)

    @Before
    fun setUp() = AppContextHolder.init(RuntimeEnvironment.getApplication())

    @After
    fun clear() = DownloadManager.tasks.clear()

    @Test
    fun aTimelinePageShowsThePostsWithTheirKindAndDownloadState() {
        // Marks post B as already downloaded, so its item reads COMPLETED while A stays NONE.
        DownloadManager.tasks += task("https://www.instagram.com/p/B/", app.download3.DownloadStatus.SUCCESS)
        val timeline = InsTimeline("t1", "user", 0, null).apply {
            timelineDataList = arrayListOf(post("https://www.instagram.com/p/A/", 2), post("https://www.instagram.com/p/B/", 1, remark = "thumb.jpg"))
        }
        val vm = RecommendViewModel()
        vm.loadUserTimeline(timeline, "user", true)
        val page = vm.uiState.value.pageStates["user"]!!
        assertFalse(page.isLoading)
        assertFalse(page.isError)
        assertEquals(listOf(MediaType2.VIDEO, MediaType2.SINGLE_IMAGE), page.items.map { it.mediaType })
        assertEquals(listOf(DownloadStatus.NONE, DownloadStatus.COMPLETED), page.items.map { it.downloadStatus })
        // Post A has no remark, so its thumbnail is its display url; B's remark is used as its
        // thumbnail instead.
        assertEquals(listOf("https://www.instagram.com/p/A//display.jpg", "thumb.jpg"), page.items.map { it.thumbnailUrl })
        // Loading the same timeline with the third argument false leaves the page in the error
        // state.
        vm.loadUserTimeline(timeline, "user", false)
        assertTrue(vm.uiState.value.pageStates["user"]!!.isError)
    }

    @Test
    fun aFinishedDownloadWhoseFileIsGoneIsAMissingFile() {
        // The first value of the returned pair is the status. A SUCCESS task with isOriginal false
        // maps to FILE_MISS, FAIL maps to ERROR, and DOWNLOADING maps to RUNNING.
        assertEquals(DownloadStatus.FILE_MISS, task("s", app.download3.DownloadStatus.SUCCESS, original = false).toDownloadInfo().first)
        assertEquals(DownloadStatus.ERROR, task("s", app.download3.DownloadStatus.FAIL).toDownloadInfo().first)
        assertEquals(DownloadStatus.RUNNING, task("s", app.download3.DownloadStatus.DOWNLOADING).toDownloadInfo().first)
    }
}
