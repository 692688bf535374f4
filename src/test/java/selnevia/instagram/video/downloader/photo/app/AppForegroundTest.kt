/*
 * Starts the app through its real launcher activity with the manifest's content providers
 * installed, so the real Application and its lifecycle wiring run. The custom runner enables
 * provider installation before each test, and the companion turns on real service binding for the
 * class and clears it afterwards. The test asserts that the foreground flag and the floating
 * window's enabled flag are on while the launcher activity is resumed. Both must be off once the
 * activity is destroyed and the lifecycle's stop delay has passed.
 */
package selnevia.instagram.video.downloader.photo.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.floating2.FloatingDownloadManager
import appinit.AppForegroundState
import java.lang.reflect.Method
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * The app's foreground tracking, from the launcher as on a device: the content providers of the
 * manifest start before App.onCreate (androidx.startup's, which attaches ProcessLifecycleOwner), so
 * App hears ON_START while the launcher shows and ON_STOP once it is gone, and the floating window
 * sees the app in the foreground only meanwhile.
 */
@RunWith(AppForegroundTest.DeviceStart::class)
class AppForegroundTest {

    /** Robolectric creates the manifest's content providers before the Application, as a device does. */
    class DeviceStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        /**
         * The flag must be set before super.beforeTest, which sets up the environment and creates
         * the application. The setter is looked up by name on the environment's runtime class
         * through reflection.
         */
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    companion object {
        /** Firebase Sessions binds its service once the app is in the foreground: run it, as on a device. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            // Set as a JVM-wide system property, so it holds for every test of this class until
            // plainHost clears it.
            System.setProperty("robolectric.bindRealServices", "true")
        }

        @JvmStatic
        @AfterClass
        fun plainHost() {
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    @After
    fun printCrashes() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t"); e.printStackTrace() }

    /** AppForeground follows ProcessLifecycleOwner on an IO thread: waits up to 2 s for [expected]. */
    private fun floatingEnabled(expected: Boolean): Boolean {
        // Polls up to 100 times; the 20 ms sleep is skipped once the value matches. The value read
        // at the end is what the caller asserts, so a timeout fails the assertion.
        repeat(100) { if (FloatingDownloadManager.isFloatingEnabled() != expected) Thread.sleep(20) }
        return FloatingDownloadManager.isFloatingEnabled()
    }

    @Test
    fun theAppIsInTheForegroundWhileTheLauncherShows() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher is found by querying the manifest for MAIN/LAUNCHER, so the test follows
        // whichever activity the manifest names; first() throws if none is declared.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        // Makes the intent explicit, so the activity is built with the same intent the launcher
        // would send.
        launch.setClassName(app.packageName, launcher)
        val splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch).setup()
        // 100 ms of main-looper time lets the lifecycle's ON_START reach the app before the flags
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(AppForegroundState.isForeground.value)
        assertTrue(floatingEnabled(true))

        // Takes the only activity through pause, stop and destroy, so the process has no started
        // activity left.
        splash.pause().stop().destroy()
        // ProcessLifecycleOwner tells ON_STOP 700 ms after the last activity stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(AppForegroundState.isForeground.value)
        assertFalse(floatingEnabled(false))
    }
}
