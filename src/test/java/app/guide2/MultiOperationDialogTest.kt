/*
 * Opens MultiOperationDialog for a successful photo download whose link holds a file path. It
 * clicks the file-location entry and checks that the FileLocationDialog shown prints that path.
 * The file, its LinkInfo and the DownloadTask are built by hand and the sheet is shown in an
 * AppCompatActivity. The click throttle is reset first so that the click is acted on.
 */
package app.guide2

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.FileLocationDialog
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.zenroto.ui.SpeedOrStateHandler
import click.throttle.ThemeUtils
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.synerix.android.downloads.db.LinkInfo
import instagram.video.downloader.story.saver.ig.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** The preview's operation sheet: "File location" of a file saved by path. */
@RunWith(RobolectricTestRunner::class)
class MultiOperationDialogTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    @Test
    fun fileLocationShowsWhereAFileSavedByPathIs() {
        val app = RuntimeEnvironment.getApplication()
        // An AppCompat theme on the application lets the activity and the sheet inflate their
        // AppCompat views.
        app.setTheme(R.style.Theme_AppCompat)
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The file is really written, so the path given to the link points at an existing file.
        val file = File(app.filesDir, "sea.jpg").apply { writeBytes(ByteArray(10)) }
        val link = LinkInfo("https://cdn/sea.jpg", "post", "https://cdn/sea.jpg", "photo", file.path, null, 0, null, 10L, "sea.jpg", "t", 0, null, null)
        val task = DownloadTask(
            MediaInfo("post", "anna", "Anna", "1", null, "caption", null, 10L, 20L, "photo", 10L, null, 0, null, 0, null, true, 1, 30L, null),
            arrayListOf(link),
        ).apply { downloadStatus = DownloadStatus.SUCCESS }
        val sheet = MultiOperationDialog(activity, false, task, "History", link, 1f, false, 0, false, SpeedOrStateHandler(Any(), 0), {}, {})
        sheet.show(activity.supportFragmentManager, "more")
        ShadowLooper.idleMainLooper()
        // lastTimestamp is cleared and the clock moved on a second, so the click isn't treated as
        // a repeat of an earlier one.
        ThemeUtils.lastTimestamp = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        sheet.binding.tvLocation.performClick()
        ShadowLooper.idleMainLooper()
        // single() requires exactly one FileLocationDialog among the dialogs Robolectric recorded
        // as shown. Its message view is expected to hold the file path.
        val shown = ShadowDialog.getShownDialogs().filterIsInstance<FileLocationDialog>().single()
        assertEquals(file.path, shown.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }
}
