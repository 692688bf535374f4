package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.enhance2.ShareClickHandler
import app.share.ShareTarget
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnhanceSaveActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
    }

    private val saved = File(app.filesDir, "enhanced.mp4").apply { writeText("x") }

    /** Started with the extras the enhancers give (SaveNavigationCoroutine). */
    private fun open(uri: String?, source: String? = null) = Robolectric.buildActivity(EnhanceSaveActivity::class.java,
        Intent(app, EnhanceSaveActivity::class.java).putExtra("media_file_uri", uri).putExtra("source_name", source)
            .putExtra("trigger_type_key", "video_enhance")).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** ShareHelper drops a share within a second (wall clock) of the last one, which it keeps statically. */
    private fun share(page: EnhanceSaveActivity, target: ShareTarget): Intent {
        Thread.sleep(1000)
        // The handler is called with the target directly, as a click would; the intent it starts
        // is recorded on the page's shadow.
        ShareClickHandler(page, "file://${saved.path}")(target)
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun theSavedVideoIsShownAndSharedToWhatsApp() {
        // No source name, so the file is treated as a video.
        val page = open("file://${saved.path}")
        assertTrue(page.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
        val sent = share(page, ShareTarget.WHATSAPP)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("video/*", sent.type)
    }

    @Test
    fun aPageStartedWithoutASavedFileClosesAtOnce() {
        // A null media_file_uri makes the page finish during setup.
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun aPhotoSharedToMoreGoesThroughTheChooserAsAnImage() {
        val page = open("file://${saved.path}", "photo")
        val sent = share(page, ShareTarget.MORE)
        assertEquals(Intent.ACTION_CHOOSER, sent.action)
        assertEquals("image/*", sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
