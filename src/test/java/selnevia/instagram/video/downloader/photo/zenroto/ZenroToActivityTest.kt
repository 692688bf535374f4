package selnevia.instagram.video.downloader.photo.zenroto

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.download4.DownloadTask
import app.purchase.MediaInfo
import app.ui.handlers.PreviewSource
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import java.time.Duration
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenroToActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    companion object {
        /** As on a device (and as ScreensTest starts it), each activity gets its own context, on a display. */
        @JvmStatic
        @BeforeClass
        fun deviceLikeHost() { System.setProperty("robolectric.createActivityContexts", "true") }

        @JvmStatic
        @AfterClass
        fun plainHost() { System.clearProperty("robolectric.createActivityContexts") }
    }

    @Test
    fun aSavedPhotoOpensInThePreview() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        Utils.init(app)
        if (RemoteConfigState.manager == null) RemoteConfigState.manager = RemoteConfigManager2(ActiveTaskQuery(0), PendingTaskQuery(0))
        // as ZenroToActivity.start leaves it (ScreensTest)
        val photo = MediaInfo("https://www.instagram.com/p/abc/", "user", "User", "1", null, "caption", null, 0L, 1L, "photo", 0L, null, 0, null, 0, null, null, 0, 1L, null)
        ZenroToActivity.K = PreviewSource(Ref.ObjectRef<List<DownloadTask>>().apply { element = listOf(DownloadTask(photo)) }, 0)
        val screen = Robolectric.buildActivity(ZenroToActivity::class.java, Intent(app, ZenroToActivity::class.java).putExtra("from", "HomeTask")).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(screen.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
    }
}
