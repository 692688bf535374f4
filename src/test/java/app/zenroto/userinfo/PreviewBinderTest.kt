/*
 * Opens the media preview page for one downloaded photo and taps the author's avatar, which must
 * start the batch download page for that author. The app's process-wide singletons (context
 * holder, Firebase, the App instance, utils and the remote config manager) are set by hand first.
 * The preview's source is handed over through a static field on the activity. The main looper's
 * clock is then advanced past the tap throttle. Activity contexts are turned on around the whole
 * class and off again after it.
 */
package app.zenroto.userinfo

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.ui.handlers.PreviewSource
import appinit.AppHolder
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import click.throttle.ThemeUtils
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import instagram.video.downloader.story.saver.ig.R
import java.time.Duration
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewBinderTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Runs after each test, so a handler put in place by Firebase's start never leaks into later
     * classes.
     */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    companion object {
        /** Each activity gets its own context, on a display, as on a device (as in ScreensTest). */
        @JvmStatic
        @org.junit.BeforeClass
        fun activityContexts() {
            // This must be set before any test of the class builds an activity, hence a
            // class-level hook.
            System.setProperty("robolectric.createActivityContexts", "true")
        }

        @JvmStatic
        @org.junit.AfterClass
        fun plainHost() {
            // Cleared so that later test classes run with the plain host again.
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    @Test
    fun aTapOnTheAuthorsAvatarOpensTheirPage() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // attachBaseContext is protected on ContextWrapper, so it is called through reflection to
        // bind the new App to the test application.
        App.instance = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        AppHolder.app = app
        Utils.init(app)
        // The manager is process-wide, and an earlier test may already have set it, so it is only
        // filled in when empty.
        if (RemoteConfigState.manager == null) RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        // With the choreographer paused, frame callbacks wait for the main looper's clock. The
        // idleFor below is what drives layout.
        ShadowChoreographer.setPaused(true)
        // A photo post whose author handle is what the started page must carry as its user name.
        val photo = MediaInfo("https://www.instagram.com/p/abc/", "anna", "Anna", "1", "https://p/anna.jpg", "caption", null, 0L, 1L, "photo", 0L, null, 0, null, 0, null, null, 0, 1L, null)
        // The page reads its list from this static: one task, opened at index 0.
        ZenroToActivity.K = PreviewSource(Ref.ObjectRef<List<DownloadTask>>().apply { element = listOf(DownloadTask(photo)) }, 0)
        val activity = Robolectric.buildActivity(ZenroToActivity::class.java, android.content.Intent(app, ZenroToActivity::class.java).putExtra("from", "HomeTask")).setup().get()
        // Taps within half a second of the last (or of the clock's start) are dropped; the last is process-wide.
        ThemeUtils.lastTimestamp = 0
        // One second covers the half-second throttle counted from the reset timestamp, and runs
        // the frames held back by the paused choreographer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val avatar = activity.findViewById<View>(R.id.ivAvatar)
        avatar.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The tap must start the batch page by class name and pass the author handle under its
        // user-name extra.
        assertEquals(BatchDownloadActivity::class.java.name, started?.component?.className)
        assertEquals("anna", started?.getStringExtra(BatchDownloadActivity.EXTRA_USER_NAME))
    }
}
