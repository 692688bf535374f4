/*
 * Checks RemoteConfig against defaults set on Firebase Remote Config. getString returns a
 * non-empty value but gives the caller's fallback for an empty one. getWindowControlConfig parses
 * its JSON into settings per key, or returns the shared WindowShowConfig.Default when the JSON
 * cannot be read. Firebase is started before each test, and the crash handler found when the
 * instance was made is put back after.
 */
package app.core

import com.android.now.windowcontrol.model.WindowShowConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aConfiguredValueWinsAndAnEmptyOneFallsBack() {
        // parse_url_timeout holds 15, which wins over the fallback 10. browser_ua is empty, so the
        // fallback "ua" comes back.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("parse_url_timeout" to "15", "browser_ua" to ""))
        assertEquals("15", RemoteConfig.getString("parse_url_timeout", "10"))
        assertEquals("ua", RemoteConfig.getString("browser_ua", "ua"))
    }

    @Test
    fun windowControlConfigIsParsedAndABrokenOneGivesTheDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("window_control_config" to """{"guide":{"enable":true,"dailyTimes":2}}"""))
        assertEquals(2, RemoteConfig.getWindowControlConfig()["guide"]?.dailyTimes)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("window_control_config" to "{broken"))
        // assertSame requires the very Default instance, not an equal copy.
        assertSame(WindowShowConfig.Default, RemoteConfig.getWindowControlConfig())
    }
}
