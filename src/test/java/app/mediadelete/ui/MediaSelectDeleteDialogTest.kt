/*
 * Exercises the dialog for deleting chosen media of a download task, shown over a FragmentActivity
 * with a task of two video links. Its confirm button opens a DeleteConfirmDialog, whose delete
 * button calls back with the chosen LinkInfo list and whether local files go too; the callback
 * stores that pair in confirmed. Every click goes through click(), which first runs the main
 * looper past the app's shared click throttle. setUp resets that throttle's last timestamp. The
 * keep-files choice is remembered, so a fresh confirm dialog starts with it.
 */
package app.mediadelete.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import click.throttle.ThemeUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.synerix.android.downloads.db.LinkInfo
import instagram.video.downloader.story.saver.ig.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSelectDeleteDialogTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    /**
     * Stays null until the delete button fires the callback; the !! in the tests fails if it never
     * did.
     */
    private var confirmed: Pair<List<LinkInfo>, Boolean>? = null
    private lateinit var dialog: MediaSelectDeleteDialog

    private fun link(url: String) = LinkInfo(url, "post", url, "video", null, null, null, null, 5L, "a.mp4", "t", 0, null, null)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        // The throttle's last click stays from the previous test, whose clock ran ahead of this one's.
        ThemeUtils.lastTimestamp = 0
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With two links, all selected from the start, the confirm label reads the delete text
        // followed by (2).
        val task = DownloadTask(
            MediaInfo("post", "anna", "Anna", "1", null, "caption", null, 10L, 20L, "video", 0L, null, 0, null, 0, null, true, 1, 30L, null),
            arrayListOf(link("https://cdn/1.mp4"), link("https://cdn/2.mp4")),
        )
        dialog = MediaSelectDeleteDialog(task) { links, deleteFile -> confirmed = links to deleteFile }
        dialog.show(activity.supportFragmentManager, "delete")
        // Idling runs the fragment transaction started by show, so binding is ready when the tests
        // read it.
        ShadowLooper.idleMainLooper()
    }

    /** Clicks go through the app's shared throttle, which lets one click through each 500 ms. */
    private fun click(view: View) {
        // 600 ms is past the 500 ms window, so the click is not dropped for following the last one
        // too soon.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.performClick()
        // Running queued work after the click lets any dialog it opens appear before ShadowDialog
        // is asked for it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theChosenItemsAreDeletedWithTheLocalFilesAfterConfirming() {
        val confirm = dialog.binding.tvConfirm
        assertTrue(confirm.isEnabled)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete) + " (2)", confirm.text.toString())
        click(confirm)
        val confirmDialog = ShadowDialog.getLatestDialog() as DeleteConfirmDialog
        assertTrue(confirmDialog.isDeleteFile)
        click(confirmDialog.binding.tvDelete)
        assertEquals(listOf("https://cdn/1.mp4", "https://cdn/2.mp4"), confirmed!!.first.map { it.url })
        assertTrue(confirmed!!.second)
    }

    @Test
    fun deselectingAllLeavesNothingToDelete() {
        // With both items chosen, tvOperation clears the selection, leaving confirm disabled and
        // its label without a count.
        click(dialog.binding.tvOperation)
        assertFalse(dialog.binding.tvConfirm.isEnabled)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete), dialog.binding.tvConfirm.text.toString())
    }

    @Test
    fun keepingTheFilesIsRememberedForTheNextDelete() {
        click(dialog.binding.tvConfirm)
        val confirmDialog = ShadowDialog.getLatestDialog() as DeleteConfirmDialog
        // Tapping the delete-file row turns isDeleteFile off from its default of true.
        click(confirmDialog.binding.clDeleteFile)
        click(confirmDialog.binding.tvDelete)
        assertFalse(confirmed!!.second)
        // A new confirm dialog reads the stored choice, so it starts with files kept.
        assertFalse(DeleteConfirmDialog(RuntimeEnvironment.getApplication(), DeleteResultCallback(dialog)).isDeleteFile)
    }
}
