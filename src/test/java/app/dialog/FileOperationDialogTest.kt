/*
 * Drives the rename entry of a download's file menu from end to end. A DownloadListFragment in a
 * resumed AppCompatActivity shows one finished task. The test taps the task's more button, then
 * the menu's rename row, types a name into the RenameDialog and confirms. The checks then read the
 * files directory and the task's LinkInfo. Every tap first clears ThemeUtils' static last-click
 * time and moves the clock on, because otherwise the click throttle would drop taps made in quick
 * succession.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.aigc.cache.AigcConfig
import app.download.view.DownloadListFragment
import click.throttle.ThemeUtils
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.synerix.android.downloads.db.LinkInfo
import instagram.video.downloader.story.saver.ig.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** The file menu of a download in the list: the item's "more" opens it; rename starts from it. */
@RunWith(RobolectricTestRunner::class)
class FileOperationDialogTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // An AppCompat theme must be set before the activity and its fragments inflate AppCompat
        // views.
        app.setTheme(R.style.Theme_AppCompat)
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        AigcConfig.apiHost = "http://127.0.0.1:9"
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** The list of [tab] showing [task] alone; taps its "more" and returns the menu's rows that show. */
    private fun openMenu(tab: String, task: DownloadTask): View {
        val page = DownloadListFragment(tab)
        // commitNow attaches the page synchronously, so its binding exists when updateList runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.updateList(listOf(task))
        val list = page.binding.rvAccount
        // A RecyclerView creates no child rows until it has been measured and laid out; a fixed
        // 720 by 1200 size gives the first row room.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1200)
        tap(list.getChildAt(0).findViewById(R.id.ivMore))
        // The menu is found by its tag in the activity's fragment manager, and its binding root
        // holds the rows.
        return (activity.supportFragmentManager.findFragmentByTag("FileOperationDialog") as FileOperationDialog).binding.root
    }

    /** A tap, a second after the last one (taps closer together are dropped). */
    private fun tap(view: View) {
        // Clearing the shared timestamp and advancing the clock by a second keeps the throttle
        // from swallowing this click.
        ThemeUtils.lastTimestamp = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        // Runs the work the click posted, such as showing the menu or the dialog.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Builds a finished task of the given media type whose single LinkInfo points at the file by
     * path; SUCCESS is set so the list shows the task.
     */
    private fun task(type: String, file: File) = DownloadTask(
        MediaInfo("https://www.instagram.com/p/$type/", "anna", "Anna", "1", null, "caption", null, 10L, 20L, type, 100L, null, 0, null, 0, null, true, 1, 30L, null),
        arrayListOf(LinkInfo("https://cdn/${file.name}", "https://www.instagram.com/p/$type/", "https://cdn/${file.name}", type, file.path, file.path, 0, file.name, 100L, file.name, "t", 0, null, null)),
    ).apply { downloadStatus = DownloadStatus.SUCCESS }

    @Test
    fun renamingAMusicFileFromItsMenuRenamesTheFile() {
        val song = File(app.filesDir, "song.mp3").apply { writeText("mp3") }
        val menu = openMenu("audio", task("audio", song))
        tap(menu.findViewById(R.id.tvRename))
        // RenameDialog is a plain Dialog rather than a fragment, so the last one shown is found
        // through ShadowDialog.
        val rename = ShadowDialog.getLatestDialog() as RenameDialog
        rename.findViewById<EditText>(R.id.etContent).setText("tune")
        tap(rename.findViewById(R.id.tvConfirm))
        // Only the base name is typed and the .mp3 extension is kept, so song.mp3 becomes tune.mp3
        // and no other mp3 file remains.
        assertEquals(listOf("tune.mp3"), app.filesDir.list()!!.filter { it.endsWith(".mp3") })
    }

    @Test
    fun aNameTheFileCannotTakeKeepsTheFileWhereTheListFindsIt() {
        val song = File(app.filesDir, "song.mp3").apply { writeText("mp3") }
        val task = task("audio", song)
        val menu = openMenu("audio", task)
        tap(menu.findViewById(R.id.tvRename))
        val rename = ShadowDialog.getLatestDialog() as RenameDialog
        // The slash in "AC/DC" is a path separator, so the name cannot be a single file in the
        // same folder.
        rename.findViewById<EditText>(R.id.etContent).setText("AC/DC")
        tap(rename.findViewById(R.id.tvConfirm))
        assertTrue(song.exists())
        // The file is still at its old path and the task's link still names that path, so the list
        // still finds the file.
        assertEquals(song.path, task.linkInfoList[0].getAudioUri())
    }
}
