/*
 * Checks the text that CopyRepostListener puts on the clipboard for a download: a repost tag with
 * the author's handle, a line of two dashes, then the caption. Each test builds a DownloadTask
 * whose MediaInfo varies only in username and caption. It wraps the task in a FileOperationDialog
 * and invokes the listener directly with a fresh View. The result is read back from the
 * application's ClipboardManager, and a missing caption must leave no clip at all.
 */
package app.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CopyRepostListenerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read fetches the service from the application again.
     */
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Before
    fun setUp() {
        // These singletons are started before every test because the configured test Application
        // runs none of the app's own start.
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        Utils.init(app)
    }

    private fun copy(username: String?, caption: String?) {
        val task = DownloadTask(MediaInfo("https://www.instagram.com/p/A/", username, "User", "1", null, caption, null, 10L, 20L, "image", 0L, null, 0, null, 0, null, true, 1, 30L, null))
        // The listener is called like a function with the clicked view; a bare View is enough
        // here.
        CopyRepostListener(FileOperationDialog(app, task, null, null, null, "test"))(View(app))
    }

    @Test
    fun repostCopiesTheCaptionUnderTheAuthorsTag() {
        copy("anna", "Sunset")
        // With username "anna" the clip is "#Repost @anna ", a newline, two em dashes, a newline,
        // then the caption.
        assertEquals("#Repost @anna \n\u2014\u2014\nSunset", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPostWithoutAuthorIsRepostedWithoutTag() {
        copy(null, "Sunset")
        // A null username drops the @handle but keeps the space after the tag.
        assertEquals("#Repost \n\u2014\u2014\nSunset", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPostWithoutCaptionCopiesNothing() {
        copy("anna", null)
        assertFalse(clipboard.hasPrimaryClip())
    }
}
