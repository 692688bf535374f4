/*
 * Starts MainActivity straight from an Intent, as a widget does, then waits on
 * CommonDataStoreUtil's preferences store until the background_auto_download key appears. It
 * expects that key to be saved as false. The read blocks the test thread with runBlocking and a
 * ten-second timeout, so a setting that is never written fails the test with a timeout instead of
 * hanging it.
 */
package app.download

import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class CommonDataStoreUtilTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    /** A widget opens the home in a new process, before the launcher's start: the home's setting still reaches the store. */
    @Test
    fun aHomeOpenedByAWidgetSavesTheBackgroundDownloadSetting() {
        val app = RuntimeEnvironment.getApplication()
        // The app's own Application runs here, and the activity is taken through create, start and
        // resume.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
        val saved = runBlocking {
            withTimeout(10_000) {
                // With a predicate, first suspends through each new snapshot of the data until one
                // contains the key.
                CommonDataStoreUtil.dataStore.data.first { it.contains(booleanPreferencesKey("background_auto_download")) }
            }
        }
        assertEquals(false, saved[booleanPreferencesKey("background_auto_download")])
    }
}
