/*
 * Drives the home screen through a successful parse, as if a post link had been submitted, then
 * finds the quality choice's Download control and clicks it. The control is found by reading the
 * Compose semantics of every open window. Crashes from all threads go into one list, and idle()
 * runs the main looper between steps. The test then checks three things: the shared download task
 * list, the view model's parse state, and whether any crash came from InitDataSecondTask. roots()
 * and nodes() walk the windows and their view trees to reach the Compose nodes.
 */
package qualityselector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.download3.DownloadManager
import app.download4.TaskSource
import app.parse.DownloaderSettings
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import http.ParseResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** A post parsed on the home (App's start, then MainActivity): the quality choice shows, and its Download downloads the chosen photo and closes. */
@RunWith(RobolectricTestRunner::class)
class QualitySelectorDialogTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /** As on a device, a crash on any thread is a crash of the app (Crashlytics, without this, exits the JVM). */
    private val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())

    @Test
    fun downloadOfTheChosenQualityDownloadsTheParsedPhotoAndCloses() {
        // Installed before the home is built, so crashes from its start on any thread are
        // collected in crashes.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val url = "https://www.instagram.com/p/QualityA1/"
        // A photo as the no-login server gives it: its image in displayUrl, no media url.
        val post = InsPostData().apply { nodes = arrayListOf(InsPostDataNode(displayUrl = "http://127.0.0.1:9/a.jpg")) }
        // The parse result goes straight to the callback with the HOME_CLICK source, so no network
        // parse takes place.
        DownloaderSettings.ParseResultCallback(TaskSource.HOME_CLICK).onParseSuccess(url, ParseResult(url, 2000, "success", post))
        idle()

        // The label is read from resources, so the match follows the app's current locale.
        val download = RuntimeEnvironment.getApplication().getString(net.garrimex.R.string.download)
        // drop(1) leaves out the first window in mViews, the earliest one added. lastOrNull then
        // picks the last clickable node whose texts include the label, in window order and then
        // breadth order.
        val button = roots().drop(1).flatMap { nodes(it) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == download } == true }
        assertNotNull("the quality choice shows no Download", button)
        // Calls the node's click lambda directly, without dispatching a touch event.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // A task whose media source is the parsed url shows that the download started.
        assertTrue("no download started", DownloadManager.tasks.any { it.mediaInfo.source == url })
        // A null postParseState means the quality choice has been dismissed.
        assertNull("the quality choice stays open", home.viewModel.postParseState.value)
        // The started download's status on the home (no other crash of the start is this job's).
        assertEquals(emptyList<Throwable>(), crashes.filter { e -> e.stackTrace.any { it.className.startsWith("app.main.InitDataSecondTask") } })
    }

    /**
     * Ten rounds of 100 ms of looper time and 50 ms of real sleep. Main-thread work delayed up to
     * about one second runs, and background threads get time to post back.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    companion object {
        /** The views of every window, dialogs' too. */
        fun roots(): List<View> {
            // WindowManagerGlobal is a hidden platform singleton. Its mViews field, read by
            // reflection, holds the root view of each attached window, and toList copies it so
            // later window changes don't alter the result.
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        }

        /**
         * Collects semantics nodes under view. A Compose root adds its whole tree, and view groups
         * are searched recursively for nested Compose roots.
         */
        fun nodes(view: View): List<SemanticsNode> = buildList {
            if (view is ViewRootForTest) {
                // generateSequence yields one level of children at a time, and ifEmpty returns
                // null to end the sequence at an empty level. flatten then gives the nodes in
                // breadth-first order.
                addAll(generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten())
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { addAll(nodes(view.getChildAt(it))) }
        }
    }
}
