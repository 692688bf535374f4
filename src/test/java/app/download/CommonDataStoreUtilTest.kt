package app.download

import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

    /** A widget opens the home in a new process, before the launcher's start: the home's setting still reaches the store. */
    @Test
    fun aHomeOpenedByAWidgetSavesTheBackgroundDownloadSetting() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
        val saved = runBlocking {
            withTimeout(10_000) {
                CommonDataStoreUtil.dataStore.data.first { it.contains(booleanPreferencesKey("background_auto_download")) }
            }
        }
        assertEquals(false, saved[booleanPreferencesKey("background_auto_download")])
    }
}
