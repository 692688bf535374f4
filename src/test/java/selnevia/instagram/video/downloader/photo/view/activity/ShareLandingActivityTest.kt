/*
 * Checks ShareLandingActivity's hand-off: created with a shared text intent that also carries a
 * data URI, it must start MainActivity with the same action, EXTRA_TEXT and data, and be finishing
 * right after create(). The app context holder and Firebase are initialised by hand because the
 * plain Application chosen by @Config has no startup of its own.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.net.Uri
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareLandingActivityTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun sharedLinkIsHandedToTheHomeAndTheLandingCloses() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/reel/C1a2b3c4d5e/")
            .setData(Uri.parse("https://www.instagram.com/reel/C1a2b3c4d5e/"))
        // Only create() is driven, so the forwarding and the finish must already have happened by
        // the end of onCreate.
        val activity = Robolectric.buildActivity(ShareLandingActivity::class.java, shared).create().get()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(Intent.ACTION_SEND, next.action)
        assertEquals("https://www.instagram.com/reel/C1a2b3c4d5e/", next.getStringExtra(Intent.EXTRA_TEXT))
        // The data URI is compared as well as the extra, so a link that arrives in either place
        // must be forwarded.
        assertEquals(shared.data, next.data)
        assertTrue(activity.isFinishing)
    }
}
