/*
 * Opens the skin gallery directly, with the start-up flag cleared and no cached skin list, as when
 * the process is recreated on that page. Remote config holds two skins. The test collects the
 * page's ThemeSkinViewModel state on the main thread while driving the looper until the list
 * fills. The skin config and the cached list are shared by the whole process, so reset() clears
 * both after each test.
 */
package selnevia.instagram.video.downloader.photo.themes.ui

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.init2.AppStartup
import app.skin.AppDispatchers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The skin gallery when the system recreates it in a new process, past the launcher and the home. */
@RunWith(RobolectricTestRunner::class)
class ThemeSkinSelectActivityTest {

    /** App's start installs Crashlytics' crash handler, which exits the JVM on a crash of any thread (Firebase's session client crashes on a background thread here while the page waits); this prints the crash instead, as the JVM does without a handler. */
    @Before
    @After
    fun printCrashes() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    @After
    fun reset() {
        FirebaseRemoteConfig.getInstance().setValues(mapOf("skin_config" to ""))
        AppDispatchers.skinConfigList.value = null
    }

    @Test
    fun aPageThatStartsTheProcessListsTheSkinsOfRemoteConfig() {
        // Marks the app as not started, as in a fresh process.
        AppStartup.initialized = false
        AppDispatchers.skinConfigList.value = null
        // The raw string starts with a quote, so it reads "skinRes":{...} and drops into each
        // skin's object as one more field.
        val res = """"skinRes":{"homeBg":"h","downloadBg":"d","previewSmall":"s","previewBig":"b"}"""
        FirebaseRemoteConfig.getInstance().setValues(mapOf("skin_config" to """[{"skinId":"meadow","skinType":"free",$res},{"skinId":"galaxy","skinType":"vip",$res}]"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ThemeSkinSelectActivity::class.java).putExtra("from_key", "Setting")
        val page = Robolectric.buildActivity(ThemeSkinSelectActivity::class.java, intent).setup().get()
        // Collected as the page's list collects it, on the main thread.
        var skins = emptyList<String>()
        val collector = CoroutineScope(Dispatchers.Main).launch {
            ViewModelProvider(page)[ThemeSkinViewModel::class.java].uiState.collect { list -> skins = list.map { it.skinId } }
        }
        // Up to 50 rounds of 100 ms looper time plus 100 ms of real sleep, about 5 s of each,
        // ending as soon as a non-empty list arrives.
        for (i in 0 until 50) {
            if (skins.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // Cancelled before the assertion so the collector doesn't keep running into later tests.
        collector.cancel()
        assertEquals(setOf("meadow", "galaxy"), skins.toSet())
    }
}
