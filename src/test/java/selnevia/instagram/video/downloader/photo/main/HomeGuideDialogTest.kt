/*
 * Drives the real home screen, MainActivity, through every window the window manager holds,
 * reading Compose semantics to find texts and clickable nodes. Download with an empty field must
 * show the download guide, recognised by one of its texts, and the guide's only text-less
 * clickable node must close it. The invalid-link dialog is then raised through its state flag, and
 * its tutorials button must bring the guide back. The companion's helpers are shared with the
 * rating prompt test, and the process-wide flags are reset after each test.
 */
package selnevia.instagram.video.downloader.photo.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.main.MainUiState
import app.state.ParseStateHolder
import instagram.video.downloader.story.saver.ig.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The home's download guide, on a mistaken download: Download with an empty field, or the invalid-link dialog's tutorials, shows it; its close hides it. */
@RunWith(RobolectricTestRunner::class)
class HomeGuideDialogTest {

    /** App's start installs Crashlytics' handler, which exits the JVM on a crash unless another handler was there first; the home's flags live in the process. */
    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        MainUiState.showUpdateDialog.value = false
        ParseStateHolder.invalidUrlDialogVisible.value = false
    }

    @Test
    fun anEmptyFieldAndViewMoreTutorialsShowTheGuideAndItsCloseHidesIt() {
        // Builds the real home on the real App, not a plain Application, since this class has no
        // @Config override.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        tap(R.string.download)
        // A text of the guide alone (the home has a "How to download" of its own).
        val guide = string(R.string.tutorial_did_not_help)
        assertTrue("no guide after Download with an empty field", guide in texts())
        // The guide's close: the one control of the guide without a text.
        val close = nodes(roots().last()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertFalse("the guide stays after its close", guide in texts())

        // Raises the invalid-link dialog through its state flag rather than by parsing a link.
        ParseStateHolder.invalidUrlDialogVisible.value = true
        idle()
        tap(R.string.view_more_tutorials)
        assertTrue("no guide after View more tutorials", guide in texts())
    }

    /** The home's Compose windows, as a user sees them (shared with [RatingPromptTest]). */
    companion object {
        /**
         * Resolved against the test application's resources, so the labels match what the screen
         * shows.
         */
        fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

        fun tap(id: Int) {
            val label = string(id)
            // lastOrNull prefers the newest window and, within it, the deepest matching node, so a
            // dialog's button wins over a same-labelled control on the page below. A match needs a
            // text part exactly equal to the label.
            val node = roots().flatMap(::nodes).lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            // When nothing matches, it throws with every visible text, which shows what was on
            // screen.
            node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("no \"$label\" to tap among ${texts()}")
            idle()
        }

        /**
         * Every Text part of every node in every window, as plain strings; a node with several
         * text parts gives several strings.
         */
        fun texts() = roots().flatMap(::nodes).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        fun idle() {
            // Frames come only as the clock moves, so the home's endless animations don't keep idleFor() busy.
            ShadowChoreographer.setPaused(true)
            // Ten rounds of 100 ms of looper time plus a 50 ms real sleep each: about 1 s of
            // virtual time and 0.5 s of wall time for work on other threads.
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
        }

        fun roots(): List<View> {
            // WindowManagerGlobal is hidden API, so its singleton and its mViews list of added
            // root views are read by reflection. toList() copies the list, so windows added or
            // removed later do not change the result.
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        }

        /**
         * A ViewRootForTest contributes its whole semantics tree, level by level. Any ViewGroup,
         * including a Compose root, is also searched through its children for further Compose
         * roots.
         */
        fun nodes(view: View): List<SemanticsNode> = buildList {
            if (view is ViewRootForTest) {
                addAll(generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten())
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { addAll(nodes(view.getChildAt(it))) }
        }
    }
}
