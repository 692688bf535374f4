/*
 * Checks how DownloadListFragment filters, sorts and decorates the list it is given. In setUp a
 * fragment for one tab is attached to a resumed activity. Each test then passes tasks to
 * updateList and reads the adapter and the binding. The tasks differ only in source, media type,
 * status, timestamp and size, so the source string names each row in the asserts. The app's
 * singletons are started by hand because the configured test Application runs none of the app's
 * own start.
 */
package app.download.view

import androidx.appcompat.app.AppCompatActivity
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import instagram.video.downloader.story.saver.ig.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadListFragmentTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    private lateinit var page: DownloadListFragment

    /**
     * The timestamp and size go into the MediaInfo, and downloadStatus is set on the built task.
     */
    private fun task(source: String, type: String, status: DownloadStatus, timestamp: Long, size: Long = 0L) = DownloadTask(
        MediaInfo(source, "user", "User", "1", null, "caption", null, 10L, timestamp, type, size, null, 0, null, 0, null, true, 1, 30L, null),
    ).apply { downloadStatus = status }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_AppCompat)
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This is the video tab, so only video tasks qualify.
        page = DownloadListFragment("video")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Lets the fragment finish any work it posted while being attached.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theVideoTabListsTheFinishedVideosOnly() {
        page.updateList(listOf(
            task("a", "video", DownloadStatus.SUCCESS, 1L),
            task("b", "image", DownloadStatus.SUCCESS, 2L),
            task("c", "video", DownloadStatus.FAIL, 3L),
            task("d", "video", DownloadStatus.SUCCESS, 4L),
        ))
        // Of the four tasks, b is an image and c failed, so the count is two.
        assertEquals(2, page.binding.account!!.itemCount.get())
        // a and d keep their order of timestamps 1 and 4.
        assertEquals(listOf("a", "d"), page.adapter!!.tasks!!.map { it.mediaInfo.source })
    }

    @Test
    fun sortingBySizeListsTheLargestFileFirst() {
        // The sort mode is set before updateList, so the new list is sorted as it arrives.
        page.sortMode = "sort_by_size"
        page.updateList(listOf(
            task("small", "video", DownloadStatus.SUCCESS, 3L, size = 1L),
            task("big", "video", DownloadStatus.SUCCESS, 2L, size = 9L),
            task("middle", "video", DownloadStatus.SUCCESS, 1L, size = 5L),
        ))
        // The sizes descend 9, 5, 1, and the timestamps 2, 1, 3 play no part.
        assertEquals(listOf("big", "middle", "small"), page.adapter!!.tasks!!.map { it.mediaInfo.source })
    }

    @Test
    fun aTabOfTwoItemsShowsThemWithTheAdRowOfAnUnpaidUser() {
        page.updateList(listOf(
            task("a", "video", DownloadStatus.SUCCESS, 1L),
            task("b", "video", DownloadStatus.SUCCESS, 2L),
        ))
        val adapter = page.adapter!!
        // Two task rows with enabled false come first, followed by a third row with enabled true,
        // the ad row.
        assertEquals(listOf(false, false, true), adapter.items.map { it.enabled })
        // Finds the first RecyclerView under the page by a breadth-first walk of the view tree, to
        // give the view holder a parent.
        val list = generateSequence(listOf(page.requireView())) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        // The ad row at position 2 is created and bound by hand, without waiting for layout.
        val adRow = adapter.onCreateViewHolder(list, adapter.getItemViewType(2))
        adapter.onBindViewHolder(adRow, 2)
        // For this user the row's valbeFen view is GONE.
        assertEquals(android.view.View.GONE, adRow.itemView.findViewById<android.view.View>(R.id.valbeFen).visibility)
    }
}
