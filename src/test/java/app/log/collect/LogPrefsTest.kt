/*
 * Checks that the key_close_log flag in the app's preferences DataStore reads false until true is
 * stored, so log collection is on by default.
 */
package app.log.collect

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogPrefsTest {

    @Test
    fun logCollectionStaysOnUntilTheCloseFlagIsStored() = runBlocking {
        val store = RuntimeEnvironment.getApplication().appDataStore
        // A key never written reads as false here, which is the state that keeps collection on.
        assertFalse(getBoolean(store, "key_close_log"))
        store.edit { it[booleanPreferencesKey("key_close_log")] = true }
        assertTrue(getBoolean(store, "key_close_log"))
    }
}
