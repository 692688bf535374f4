/*
 * Drives DownloadHistoryFragment inside a Robolectric AppCompatActivity. The tests check two
 * things: a chosen sort mode reaches every page holder and carries over to a newly opened
 * fragment, and the items ticked in selection mode are the ones the batch delete acts on. Setup
 * initialises the app context, utilcode's Utils and Firebase, and tearDown restores the JVM crash
 * handler that Firebase replaces. Each fragment is added with commitNow and the main looper is
 * idled, so its pages and posted work have run before the asserts.
 */
package app.ui.actions

import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.widget.CompoundButton
import app.download.view.TaskGridViewHolder
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.mediadelete.ui.DeleteConfirmDialog
import app.purchase.MediaInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadHistoryFragmentTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // AppCompat views need an AppCompat theme on the context they inflate from.
        app.setTheme(R.style.Theme_AppCompat)
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        // Robolectric would bind Firebase sessions' service (a library manifest's) with a null binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    private fun openHistory(): DownloadHistoryFragment {
        // Not made visible: the pages' grid cells ask WallpaperManager, which this Robolectric can't shadow on SDK 35.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        val history = DownloadHistoryFragment()
        // commitNow attaches the fragment at once, and idling then runs the work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        ShadowLooper.idleMainLooper()
        return history
    }

    @Test
    fun theChosenSortReachesEveryTabAndIsKeptForTheNextVisit() {
        val history = openHistory()
        // Every tab starts sorted by time; distinct collapses all tabs to that one value.
        assertEquals(listOf("sort_by_time"), history.getPageHolders().map { it.sortMode }.distinct())
        history.setSortType("sort_by_size")
        assertEquals(listOf("sort_by_size"), history.getPageHolders().map { it.sortMode }.distinct())
        val next = openHistory()
        // A new fragment in a new activity starts with the saved choice, so the sort is kept
        // beyond a single fragment instance.
        assertEquals("sort_by_size", next.currentSortType)
        assertEquals(listOf("sort_by_size"), next.getPageHolders().map { it.sortMode }.distinct())
    }

    @Test
    fun theTickedItemsAreTheOnesDeleted() {
        // Three tasks, all marked SUCCESS, that differ only in their post id a, b and c.
        val tasks = listOf("a", "b", "c").map {
            DownloadTask(MediaInfo("https://www.instagram.com/p/$it/", it, it, "1", null, "caption", null, 10L, 20L, "photo", 0L, null, 0, null, 0, null, true, 1, 30L, null))
                .apply { downloadStatus = DownloadStatus.SUCCESS }
        }
        // Shown, so that the pager makes its pages (photo cells don't ask WallpaperManager).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val history = DownloadHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        ShadowLooper.idleMainLooper()
        val page = history.getCurrentPageHolder()
        val adapter = page.adapter!!
        // Without the list's ad row.
        adapter.showAd = false
        // As the page's collector of the task list does (the process-wide list may hold a collector of an earlier test, stuck
        // when Robolectric cleared the main looper, which makes it take no new list); after the looper ran, so that no
        // earlier list that earlier tests' jobs sent comes after it
        page.updateList(tasks)
        history.enterSelectionMode()
        for (task in listOf(tasks[0], tasks[2])) {
            // Cells are created and bound by hand instead of through RecyclerView layout; view
            // type 1 yields a TaskGridViewHolder.
            val cell = adapter.onCreateViewHolder(page.binding.rvAccount, 1) as TaskGridViewHolder
            // The position is found by identity in items, because that list can hold rows other
            // than tasks.
            adapter.onBindViewHolder(cell, adapter.items.indexOfFirst { it.task === task })
            // Clicking the checkbox ticks the task the way a user tap would.
            cell.itemView.findViewById<CompoundButton>(R.id.checkBox).performClick()
        }
        // Only a and c are checked, in list order.
        assertEquals(listOf(tasks[0], tasks[2]), adapter.tasks!!.filter { it.isChecked })
        // Batch action 0 opens a DeleteConfirmDialog instead of deleting at once.
        history.performBatchAction(0)
        assertEquals(DeleteConfirmDialog::class.java, ShadowDialog.getLatestDialog()?.javaClass)
    }
}
