/*
 * Drives the history detail screen under Robolectric through its Compose semantics tree. The test
 * inserts a task row into the Room database and writes a matching result file under filesDir. It
 * then starts the screen from the intent that a plain host activity records, and taps the top
 * bar's bin twice. The first confirmation is cancelled and must leave both the row and the file;
 * the second is confirmed and must remove both once the page finishes. The helpers walk semantics
 * nodes, invoke click actions and drain the main looper so that Compose and dialogs settle before
 * each assertion.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.history

import aigc.history.DisplayState
import aigc.history.HistoryDisplayItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.aigc.task.AigcVideoTaskRecord
import com.android.now.appcontext.AppContextHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase

/** An AI result opened from the history: its bin asks first; cancel keeps the row and the file, delete removes both. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcHistoryDetailActivityTest {

    /**
     * The test application, shared by the helpers (for density) and the test (for strings,
     * filesDir and the database).
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * For a Compose root this collects the semantics tree level by level: each step takes all
     * children of the previous level, and ifEmpty { null } ends the sequence at the first level
     * with no children. Any other ViewGroup is searched through its children recursively. A plain
     * leaf view gives an empty list.
     */
    private fun nodes(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode
        ?.let { root -> generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun tap(node: SemanticsNode) {
        // The click action is read from the node's config and invoked directly, with no touch
        // dispatch. The main looper is then idled so that recomposition and any dialog it opens
        // exist before the caller looks.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** The bin: the last clickable of the top bar (back, report, delete). */
    private fun tapBin(view: View) = tap(nodes(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .filter { it.boundsInRoot.top < 48 * app.resources.displayMetrics.density }.maxBy { it.boundsInRoot.right })

    /**
     * Only the newest dialog's window is searched, so the confirmation's buttons are found rather
     * than the page's. The label must equal a text part exactly, and first() throws if no
     * clickable node carries it.
     */
    private fun tapInDialog(label: String) = tap(nodes(ShadowDialog.getLatestDialog().window!!.decorView)
        .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })

    @Test
    fun theBinAsksAndOnlyDeleteRemovesTheRowAndTheFile() {
        // Set before anything in this test touches the database or the screen.
        AppContextHolder.init(app)
        val dao = AigcTaskDatabase.getInstance(app).taskDao()
        // taskId "5" links three things: this row, the file aigc_5.jpg made below, and the id
        // passed to start. The other fields only make a complete record.
        val record = AigcVideoTaskRecord(
            taskId = "5", groupId = null, variations = 1, duration = 5, createTime = 1L, aspectRatio = "9:16", resolution = "720p",
            taskType = 0, genVideoUrl = null, modelType = "m", templateType = "t", localPath = null, prompt = "p", status = 5,
            title = "t", from = "test", premiumPackCount = 0, commonParams = null, startImgLocalPath = null,
        )
        // Inserted before the screen starts, so the page opens on a row that exists.
        io { dao.insertTask(record) }
        // The file the delete must remove is filesDir/aigc_result/aigc_<taskId>.jpg, here
        // aigc_5.jpg. mkdirs creates the folder in a fresh sandbox, and the file's content does
        // not matter.
        val file = File(File(app.filesDir, "aigc_result").apply { mkdirs() }, "aigc_5.jpg").apply { writeText("x") }
        // as the history list's tap on a finished item opens it
        val history = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Under Robolectric start launches nothing; the intent is recorded on the host's shadow,
        // and the next line takes it to build the real page.
        AigcHistoryDetailActivity.start(history, listOf(HistoryDisplayItem(record, DisplayState.CompletedState(false), null)), "5")
        val page = Robolectric.buildActivity(AigcHistoryDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        // Lets the first composition and posted work run before the bin is looked for.
        ShadowLooper.idleMainLooper()

        tapBin(page.window.decorView)
        tapInDialog(app.getString(instagram.video.downloader.story.saver.ig.R.string.cancel))
        // Cancel must dismiss the dialog, leaving the page as it was.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(io { dao.getTaskById("5") })
        assertTrue(file.exists())

        tapBin(page.window.decorView)
        tapInDialog(app.getString(instagram.video.downloader.story.saver.ig.R.string.delete))
        // The delete finishes the page only after work off the main thread. The loop therefore
        // gives real time in 20 ms steps, up to 100 rounds or about 2 s, draining the main looper
        // each round, and stops early once the page is finishing.
        for (i in 0 until 100) {
            if (page.isFinishing) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Checked only after the wait, since the row and the file are removed by the same delete
        // that finishes the page.
        assertNull(io { dao.getTaskById("5") })
        assertFalse(file.exists())
    }
}
