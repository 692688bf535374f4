package app.update

import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selnevia.instagram.video.downloader.photo.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class UpgradeFlowTest {

    @Test
    fun anUpdatePlayOffersStartsTheFlowOfTheConfiguredType() {
        FirebaseRemoteConfig.getInstance().setValues(mapOf("app_upgrade_config" to """{"updateType":0}"""))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val info = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(99999) }.appUpdateInfo.result
        val launcher = home.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        AppUpgradeState.upgradeStarted = false
        AppUpdateInfoHandler(home, launcher)(info)
        assertTrue(AppUpgradeState.upgradeStarted)
    }
}
