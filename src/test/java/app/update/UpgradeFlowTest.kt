/*
 * Runs the in-app update path under Robolectric. Remote config asks for update type 0,
 * MainActivity is started, and FakeAppUpdateManager supplies info reporting an available update.
 * AppUpdateInfoHandler, given that info, must set AppUpgradeState.upgradeStarted.
 */
package app.update

import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class UpgradeFlowTest {

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }

    @Test
    fun anUpdatePlayOffersStartsTheFlowOfTheConfiguredType() {
        FirebaseRemoteConfig.getInstance().setValues(mapOf("app_upgrade_config" to """{"updateType":0}"""))
        // The home reads the update settings once per process: an earlier test's home may have read them
        AppUpgradeState.eventTracker = null
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the fake's info object is used; the handler is never given the fake manager.
        val info = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(99999) }.appUpdateInfo.result
        // The handler launches the update through this launcher, whose result callback does
        // nothing.
        val launcher = home.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        // Reset after the home's setup, so that only the handler call below can set it.
        AppUpgradeState.upgradeStarted = false
        AppUpdateInfoHandler(home, launcher)(info)
        assertTrue(AppUpgradeState.upgradeStarted)
    }
}
