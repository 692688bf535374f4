/*
 * Tests the AI create page under Robolectric against a local HTTP server that answers the upload,
 * the submit and the status query. Each test starts that server through the instance fields,
 * starts the AI core pointed at it with a picture file, then builds the activity with the extras
 * its launcher gives. The Choreographer is paused, so frames only move when the test advances the
 * main looper's clock with idleFor. After each test, reset cancels the banner work, points
 * requests back at the saved host, stops the server and deletes every stored task, so no state
 * carries into the next test.
 */
package aigc.create

import aigc.picker.ui.AigcMediaPickerContract
import aigc.picker.ui.AigcMediaPickerInput
import aigc.picker.ui.AigcPickerMode
import aigccore.AigcAccountHook
import aigccore.AigcFreeTimesTest.Companion.pointRequestsAt
import aigccore.AigcLogHook
import aigccore.AigcNetworkHook
import aigccore.AigcStatusHook
import aigccore.AigcTaskStore
import aigcnet.AigcHttpClient
import aisdk.AiCoreConfig
import aisdk.AiCoreOptions
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.aigc.AigcTemplateType
import app.aigc.cache.AigcConfig
import app.aigc.notify.AigcBannerNotifier
import com.airbnb.lottie.LottieAnimationView
import com.android.now.aiservice.MivoViaCore
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import instagram.video.downloader.story.saver.ig.R
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity

/** The AI create page: "Create now" uploads the picture and submits the task; the generating banner shows and the page closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcCreateBannerTest {

    companion object {
        /** A local AI server: the upload and the submit succeed, and the task has failed when asked after. */
        fun failingAiServer(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // One handler on "/" gets every path; the reply is picked by the end of the path.
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val body = when {
                    path.endsWith("/s3/upload") -> """{"msg":"ok","code":200,"data":"aishared/a.png"}"""
                    path.endsWith("/task/submit") -> """{"data":{"is_succeed":true,"task_id":"s1"}}"""
                    else -> """{"data":{"status":"failed"}}"""
                }.toByteArray()
                // The exact body length is sent before the body is written and closed.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // Port 0 above lets the system pick a free port; the real one is read later from
            // server.address.
            start()
        }

        /** Starts the AI core as App's start does, its requests pointed at [server]; gives a picture to send. */
        fun startAiCoreAt(server: HttpServer): File {
            val app = RuntimeEnvironment.getApplication()
            AppContextHolder.init(app)
            FirebaseApp.initializeApp(app)
            Utils.init(app)
            // The requests go to the port this server actually got.
            pointRequestsAt("http://127.0.0.1:${server.address.port}")
            // The core is started only once per process, so a later test keeps the core the first
            // one started.
            if (!MivoViaCore.isInitialized()) MivoViaCore.init(AiCoreConfig(AigcConfig.getApiHost(), AigcHttpClient(), AigcTaskStore(AigcTaskDatabase.getInstance(app).taskDao()),
                AigcStatusHook(), AigcLogHook(), AigcAccountHook(), AigcNetworkHook(), AiCoreOptions()))
            // A 64×64 bitmap saved as PNG gives the page a real, decodable picture; PNG ignores
            // the quality value.
            return File(app.cacheDir, "a.png").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }

        /** Points the requests back at [host] and stops [server]; each task stops asking the server and leaves the table, as a delete in the history does. */
        fun stopAiServer(server: HttpServer, host: String) {
            pointRequestsAt(host)
            server.stop(0)
            val dao = AigcTaskDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao()
            // first() takes one snapshot of the task table, and runBlocking waits until every task
            // in it is deleted.
            kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                dao.observeAllTasks().first().forEach { MivoViaCore.helper.deleteGeneratingProgress(it); dao.deleteTask(it) }
            }
        }
    }

    /**
     * Read while the instance is built, before any test points the requests at the local server,
     * so reset can restore it.
     */
    private val host = AigcConfig.apiHost
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = failingAiServer()

    @After
    fun reset() {
        // Cancels the banner work and clears its task ids so no banner carries into the next test.
        AigcBannerNotifier.currentJob?.cancel()
        AigcBannerNotifier.pendingTaskIds.clear()
        stopAiServer(server, host)
        // The paused Choreographer is global Robolectric state and would hold back frames in later
        // tests.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun createNowShowsTheGeneratingBannerAndClosesThePage() {
        val app = RuntimeEnvironment.getApplication()
        val picture = startAiCoreAt(server)
        ShadowChoreographer.setPaused(true)
        // as AigcCreateActivity.Launcher.start gives them
        val intent = Intent(app, AigcCreateActivity::class.java).putExtra("extra_aigc_templates_json",
            """[{"uniqueId":"t1","templateDetailData":{"id":1,"uniqueId":"t1","normalArchive":{"modelType":"m1","prompt":"a cat dancing"},"videoArchive":{"quality":720}}}]""")
            .putExtra("extra_aigc_initial_index", 0).putExtra("extra_aigc_image_path", picture.path)
            .putExtra("extra_aigc_template_tab", AigcTemplateType.ImageToVideo.name).putExtra("extra_aigc_create_from", "create")
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(AigcCreateActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing 100 ms lets the paused Choreographer run frames so Compose lays out the page.
        looper.idleFor(Duration.ofMillis(100))
        val label = app.getString(R.string.create_now)
        // Walks the view tree; inside a Compose root it goes through the semantics tree one level
        // at a time until a level is empty, looking for a clickable node with the "Create now"
        // text.
        fun find(v: View): SemanticsNode? = (v as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Runs the button's click action directly, without a touch event.
        find(activity.window.decorView)!!.config[SemanticsActions.OnClick].action!!.invoke()
        var banner: View? = null
        // The banner's animation loads off the main thread unless an earlier load cached it.
        repeat(100) {
            // Each round advances the looper 100 ms and sleeps 20 ms of real time for the
            // background load; once the animation has loaded, the rest of the 100 rounds do
            // nothing.
            if (banner?.findViewById<LottieAnimationView>(R.id.anim_generate_ing)?.composition == null) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20); banner = activity.window.decorView.findViewWithTag("aigc_generate_banner") }
        }
        assertNotNull("no generating banner", banner)
        assertNotNull(banner!!.findViewById<LottieAnimationView>(R.id.anim_generate_ing).composition)
        // isFinishing being true shows the page closed itself after submitting.
        assertTrue("the page stays open", activity.isFinishing)
    }

    @Test
    fun leavingThePickerOrPickingAnotherPictureKeepsThePageOpen() {
        val app = RuntimeEnvironment.getApplication()
        val picture = startAiCoreAt(server)
        ShadowChoreographer.setPaused(true)
        // A template with only its id is enough for the page to open.
        val intent = Intent(app, AigcCreateActivity::class.java).putExtra("extra_aigc_templates_json", """[{"uniqueId":"t1"}]""")
            .putExtra("extra_aigc_image_path", picture.path).putExtra("extra_aigc_create_from", "create")
        val activity = Robolectric.buildActivity(AigcCreateActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        // what the picture card's tap launches
        @Suppress("UNCHECKED_CAST")
        val picker = AigcCreateActivity::class.java.getDeclaredField("moreLauncher").apply { isAccessible = true }.get(activity) as ActivityResultLauncher<AigcMediaPickerInput>
        picker.launch(AigcMediaPickerInput("create_change", "", AigcPickerMode.Replace))
        // The result is delivered for the intent the launcher just started, so the contract parses
        // it as the picker's answer.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        looper.idleFor(Duration.ofMillis(100))
        assertFalse("leaving the picker closes the page", activity.isFinishing)
        // A second file with the same bytes gives a distinct path to check the replacement
        // against.
        val other = File(app.cacheDir, "b.png").apply { writeBytes(picture.readBytes()) }
        picker.launch(AigcMediaPickerInput("create_change", "", AigcPickerMode.Replace))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(AigcMediaPickerContract.EXTRA_PATH, other.path))
        looper.idleFor(Duration.ofMillis(100))
        assertFalse("a picked picture closes the page", activity.isFinishing)
        // The view model is read from the activity's own store, so this is the instance the page
        // uses.
        assertEquals(other.path, ViewModelProvider(activity)[AigcCreateViewModel::class.java].imagePathFlow.value)
    }
}
