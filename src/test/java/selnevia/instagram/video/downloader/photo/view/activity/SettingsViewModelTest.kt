/*
 * Checks that without a purchase an FHD auto-download choice falls back to HD. The stored choice
 * is set to 0 before SettingsViewModel is made. The test then waits until the data store holds 1
 * and the second of three options is checked. It runs on a plain Application, so it sets up
 * AppContextHolder, Utils and App.instance itself.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.download.CommonDataStoreUtil
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.app.App

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelTest {

    @Test
    fun withoutPurchaseTheFhdAutoDownloadChoiceFallsBackToHd() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        // App.instance as App's start sets it (an App over this Application; its onCreate doesn't run)
        App.instance = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        // An unpaid user (a web order that an earlier test's sync took may still be published)
        purchase.getEntitlementFlow().value = null
        // FHD stored before the page opens (written at once: the setter's own write could land after the fallback's)
        val key = intPreferencesKey("key_auto_download_video_definition")
        runBlocking { CommonDataStoreUtil.dataStore.edit { it[key] = 0 } }
        // The in-memory state gets the same 0, so the view model starts from FHD.
        CommonDataStoreUtil.autoDownloadVideoDefinitionState.value = 0
        val settings = SettingsViewModel()
        // The fallback is kept on disk (the in-memory value may echo the stored one: App starts of earlier tests
        // in this JVM left the store's collector running); the main looper runs meanwhile, as on a device
        val stored = { runBlocking { CommonDataStoreUtil.dataStore.data.first()[key] } }
        // Polls the stored value every 50 ms for up to 30 s of real time, running the main looper
        // between checks.
        val end = System.currentTimeMillis() + 30_000
        while (stored() != 1 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(1, stored())
        // The fallback also shows in the options: of three, only the second is checked.
        assertEquals(listOf(false, true, false), settings.definitionOptions.value.map { it.isChecked })
    }
}
