/*
 * Checks that ThemeRepository reads the theme type and color scheme from themeOptionsDataStore
 * when it is built. When the stored scheme fails to parse, it falls back to the scheme returned by
 * the provider passed to its constructor.
 */
package app.theme2

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeRepositoryTest {

    @Test
    fun savedThemeModeReadsBackAndABrokenSchemeFallsBackToTheDefault() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The changed primary tells the fallback apart from ColorSchemeEntity.DEFAULT itself.
        val fallback = ColorSchemeEntity.DEFAULT.copy(primary = 0x123456)
        app.themeOptionsDataStore.edit {
            // Writes theme type 2 through the same saver the app uses.
            SaveThemeTypeContinuation(2).save(it)
            // Not valid JSON, so the scheme cannot be read.
            it[stringPreferencesKey("color_scheme")] = "{broken"
        }
        val repository = ThemeRepository(app) { fallback }
        // The flows already hold the stored values right after construction, without being
        // collected.
        assertEquals(2, repository.themeTypeFlow.value)
        assertEquals(fallback, repository.entityFlow.value)
    }
}
