/*
 * Drives a share-first cold start: ShareLandingActivity is set up with a text ACTION_SEND, then
 * the activity it started is set up as MainActivity, and the stored download path type must reach
 * MediaPathResolver. Resetting AppStartup.initialized and raising the ANR flag make the app's init
 * run again here with the watchdog live, and reset() puts that process-wide state back afterwards.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import app.anr.AnrWatchdog
import app.core.Prefs
import app.init2.AppStartup
import app.storage4.MediaPathResolver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** A link shared to the app while its process is dead: the process starts at the share target, then the home, past the launcher. */
@RunWith(RobolectricTestRunner::class)
class ShareColdStartTest {

    @After
    fun reset() {
        FirebaseRemoteConfig.getInstance().setValues(mapOf("is_open_anr_check" to false))
        AnrWatchdog.InstanceHolder.getInstance()?.stop()
        // The resolver's path type outlives this test and the assertion required it to become
        // username, so it is set back to media_type for later tests.
        MediaPathResolver.pathType = "media_type"
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
    }

    @Test
    fun theShareTargetAndTheHomeStartTheAppsInitWithItsStoredSettings() {
        val app = RuntimeEnvironment.getApplication()
        AppStartup.initialized = false
        Prefs.putString(app, "download_path_type", "username")
        // The remote config that arrives meanwhile starts the ANR check, which reads AppStartup.app.
        FirebaseRemoteConfig.getInstance().setValues(mapOf("is_open_anr_check" to true))
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/ColdShare1/")
        Robolectric.buildActivity(ShareLandingActivity::class.java, shared).setup()
        // nextStartedActivity is the intent the landing started, MainActivity according to
        // ShareLandingActivityTest, so the shared text arrives as MainActivity's own intent.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        assertEquals("username", MediaPathResolver.pathType)
    }
}
