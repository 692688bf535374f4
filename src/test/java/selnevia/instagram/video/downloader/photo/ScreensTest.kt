/*
 * Builds every manifest activity except the launch path and the skipped screens, one after another
 * in a single Robolectric process. All failures are collected into one assertion. First the test
 * fills the global holders the screens read. Then for each screen it clears the shared crash list,
 * builds the screen through show(), and reports either the exception thrown while building or the
 * first crash on another thread. EXTRAS supplies intent extras keyed by simple class name, and
 * screens in FINISH_AT_ONCE pass by finishing. The properties set in @BeforeClass and cleared in
 * @AfterClass make Robolectric bind real services and give each activity its own context.
 */
package selnevia.instagram.video.downloader.photo

import aigccore.AigcAccountHook
import aigccore.AigcLogHook
import aigccore.AigcNetworkHook
import aigccore.AigcStatusHook
import aigccore.AigcTaskStore
import aigcnet.AigcHttpClient
import aisdk.AiCoreConfig
import aisdk.AiCoreOptions
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import app.aigc.AigcTemplateType
import app.aigc.cache.AigcConfig
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.ui.actions.DownloadService
import app.ui.handlers.PreviewSource
import kotlin.jvm.internal.Ref
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import appinit.AppHolder
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.aiservice.MivoViaCore
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import export.VideoExportParams
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import selnevia.instagram.video.downloader.photo.app.App

/**
 * Starts each activity of the manifest but the start path (StartupActivity, LanguageActivity,
 * MainActivity), one after the other in one process as on a device, with the extras its callers
 * give, and checks that each shows a content view and that no thread crashes meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreensTest {

    /** The holders that App's start fills and the screens read (App's start itself stays out of unit tests). */
    private fun holders(app: Application) {
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // App.instance: an App over this Application, whose onCreate (the start) doesn't run.
        App.instance = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        // AppHolder gets the plain test Application, not the App built just above.
        AppHolder.app = app
        Utils.init(app)
        // The null check keeps a manager set earlier in the process instead of replacing it.
        if (RemoteConfigState.manager == null) RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        DownloadingHistoryService.init(DownloadService())
        // The isInitialized check keeps MivoViaCore to a single init per process. Its task store
        // is backed by the app's AigcTaskDatabase.
        if (!MivoViaCore.isInitialized()) MivoViaCore.init(AiCoreConfig(AigcConfig.getApiHost(), AigcHttpClient(), AigcTaskStore(AigcTaskDatabase.getInstance(app).taskDao()),
            AigcStatusHook(), AigcLogHook(), AigcAccountHook(), AigcNetworkHook(), AiCoreOptions()))
    }

    @Test
    fun everyScreenShowsItsContent() {
        val app = RuntimeEnvironment.getApplication()
        // Frames come only as the clock moves, so an endless animation doesn't keep idle() running.
        ShadowChoreographer.setPaused(true)
        // As on a device, a crash on any thread is a crash of the app (Crashlytics, without this, exits the JVM).
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        // The previous handler is restored in finally, so later test classes don't inherit the
        // collecting handler, even when the assertion fails.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            holders(app)
            // GET_ACTIVITIES fills the activities array from the manifest, and each name is a
            // fully qualified class name.
            val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
            // Filtering uses the simple class name, so START_PATH and SKIP match a class of that
            // name in any package.
            val screens = activities.filter { it.substringAfterLast('.') !in START_PATH && it.substringAfterLast('.') !in SKIP }
            println("ScreensTest: ${screens.size} screens")
            // mapNotNull keeps one message for each failing screen and drops the screens that
            // pass.
            val failures = screens.mapNotNull { name ->
                crashes.clear()
                // An exception thrown by show() takes precedence. Otherwise the first crash
                // recorded on any thread during this screen is wrapped as an AssertionError,
                // including a crash from an earlier screen's leftover work that lands now.
                val problem = runCatching { show(app, name) }.exceptionOrNull() ?: crashes.firstOrNull()?.let { AssertionError("crashed on a background thread", it) }
                // The full stack goes to standard output, while the summary line keeps only the
                // simple name and the exception's text.
                problem?.let { it.printStackTrace(System.out); "${name.substringAfterLast('.')}: $it" }
            }
            assertTrue("screens that fail:\n" + failures.joinToString("\n"), failures.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    private fun show(app: Application, name: String) {
        val short = name.substringAfterLast('.')
        // A screen without an EXTRAS entry gets a bare explicit intent.
        val intent = Intent(app, Class.forName(name)).apply { EXTRAS[short]?.invoke(this) }
        // setup() runs create, start, postCreate, resume and visible, and an exception in any of
        // them reaches runCatching in the caller.
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        // Three 100 ms steps of looper time let posted and briefly delayed main-thread work run.
        // Frames advance only with this clock because the Choreographer is paused.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The check passes when the content frame has a child, or when a FINISH_AT_ONCE screen is
        // already finishing; && binds tighter than ||.
        assertTrue("$short shows no content view", content.childCount > 0 || short in FINISH_AT_ONCE && activity.isFinishing)
        // Each screen is torn down before the next one is built, so only one activity is alive at
        // a time. The idle() afterwards runs work posted during destroy.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /**
         * As on a device: the services that the app binds (those its manifest declares) run, as in
         * StartRunner, and each activity gets its own context, on a display.
         */
        @JvmStatic
        @BeforeClass
        fun deviceLikeHost() {
            // Set once before this class's tests and cleared in plainHost, so other test classes
            // keep Robolectric's defaults.
            System.setProperty("robolectric.bindRealServices", "true")
            System.setProperty("robolectric.createActivityContexts", "true")
        }

        @JvmStatic
        @AfterClass
        fun plainHost() {
            System.clearProperty("robolectric.bindRealServices")
            System.clearProperty("robolectric.createActivityContexts")
        }

        /**
         * Simple names of the screens on the launch path, which StartRunner exercises and this
         * test leaves out.
         */
        private val START_PATH = setOf("StartupActivity", "LanguageActivity", "MainActivity")

        /** Screens that, by design, finish at once without content. */
        private val FINISH_AT_ONCE = setOf(
            "ShareLandingActivity", // hands the shared link to the home and closes
            "SignInHubActivity", // Google Sign-In's own; without Google Play services it ends the sign-in at once
        )

        /** Screens left out, with why. */
        private val SKIP = setOf(
            "PlayerActivity", "MusicPlayerActivity", // not built: app/left-out.txt (nothing opens them)
        )

        /** The extras each screen's callers give, where it shows nothing without them. */
        private val EXTRAS = mapOf<String, Intent.() -> Unit>(
            "ShareLandingActivity" to { setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/abc/") },
            "EventActivity" to { putExtra("from_key", "Setting") },
            // ZenroToActivity.start leaves the media to preview in K, and gives "from"
            "ZenroToActivity" to {
                val photo = MediaInfo("https://www.instagram.com/p/abc/", "user", "User", "1", null, "caption", null, 0L, 1L, "photo", 0L, null, 0, null, 0, null, null, 0, 1L, null)
                // The task to preview travels through the static K field rather than the intent,
                // so K must be set before the activity is built.
                ZenroToActivity.K = PreviewSource(Ref.ObjectRef<List<DownloadTask>>().apply { element = listOf(DownloadTask(photo)) }, 0)
                putExtra("from", "HomeTask")
            },
            "VideoExportingActivity" to { putExtra("video_enhance_config", VideoExportParams("file:///sdcard/Movies/a.mp4", null)) },
            // as AigcCreateActivity.Launcher.start gives them
            "AigcCreateActivity" to {
                putExtra("extra_aigc_templates_json", "[]").putExtra("extra_aigc_initial_index", 0).putExtra("extra_aigc_image_path", "/sdcard/Pictures/a.jpg")
                    .putExtra("extra_aigc_template_tab", AigcTemplateType.ImageToVideo.name).putExtra("extra_aigc_create_from", "create")
            },
        )
    }
}
