/*
 * Opens ShareDialogFragment for one saved video through AppUtil.showDialogFragment and checks that
 * the dialog window shows the share_to string. The window's content is read by walking both the
 * View tree and any Compose roots found in it. Every text exposed by the semantics tree is
 * gathered. The app's own Application runs here, so the crash handler is replaced after the test.
 */
package app.dialog

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.download.AppUtil
import instagram.video.downloader.story.saver.ig.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import share.ShareRequest

@RunWith(RobolectricTestRunner::class)
class ShareDialogFragmentTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /**
     * Collects texts depth-first through views. For a Compose host it walks the unmerged semantics
     * tree level by level, because Compose text is not a child View. The generated sequence yields
     * each level's nodes and ends at the first level with no children. Every call appends to the
     * same out list, which is returned at the top.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        (v as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .forEach { n -> n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text } }
        }
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { texts(g.getChildAt(it), out) } }
        return out
    }

    /** Share of a saved video (as the download list gives it) opens the share sheet in the app's colours. */
    @Test
    fun shareOfASavedVideoShowsTheShareSheet() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_AppCompat)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A media-store content URI with a video MIME type, the form in which the download list
        // shares a saved video.
        val request = ShareRequest().apply { uris = arrayListOf(Uri.parse("content://media/external/video/media/1")); mimeType = "video/*" }
        val dialog = ShareDialogFragment(host, "DownloadHistory", request)
        AppUtil.showDialogFragment(dialog, host)
        // Runs the posted fragment transaction and the first composition so the window has content
        // to read.
        ShadowLooper.idleMainLooper()
        val shown = texts(dialog.requireDialog().window!!.decorView)
        // The collected texts serve as the failure message, so a miss shows what was on screen.
        assertTrue(shown.toString(), app.getString(R.string.share_to) in shown)
    }
}
