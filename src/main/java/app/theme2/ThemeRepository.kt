/*
 * Reads the theme type and colour scheme from the theme_options_v3 preference store and caches
 * them in state flows. Each flow getter blocks the calling thread on a DataStore read while its
 * cache still holds the unread marker: -1 for the type, primary 0 for the entity. After that, the
 * cached flow is returned without reading again. Normalization passes values through unchanged.
 */
package app.theme2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlin.coroutines.EmptyCoroutineContext

class ThemeRepository(
    val context: Context,
    private val defaultEntityProvider: () -> ColorSchemeEntity,
) : ThemeSettings {
    
    // 存储
    private val themeDataStore: DataStore<Preferences> by lazy {
        context.themeOptionsDataStore
    }
    
    // 内存缓存
    private val _currentEntity = MutableStateFlow(ColorSchemeEntity.DEFAULT)
    // -1 表示尚未读取
    private val _themeType = MutableStateFlow(-1)
    
    override val themeTypeFlow: StateFlow<Int>
        get() {
            if (_themeType.value == -1) {
                // A missing key caches 0. A stored value of -1 leaves the cache looking unread, so
                // every access repeats the blocking read.
                _themeType.value = runBlocking(EmptyCoroutineContext) { readThemeType() }
            }
            return _themeType
        }
    
    override val entityFlow: StateFlow<ColorSchemeEntity>
        get() {
            // primary 为 0 表示尚未读取
            if (_currentEntity.value.primary == 0) {
                // Re-reads whenever the cached primary is 0, so an entity with primary 0, whether
                // stored or from the provider, is read again on every access.
                _currentEntity.value = runBlocking(EmptyCoroutineContext) { readEntity() }
            }
            return _currentEntity
        }
    
    private suspend fun readEntity(): ColorSchemeEntity {
        // first() takes a single snapshot, so later store changes do not reach the cached flows.
        val prefs = themeDataStore.data.first()
        val entityJson = prefs[stringPreferencesKey("color_scheme")] ?: ""
        // runCatching turns any decode failure into null, so a missing key or malformed JSON falls
        // back to defaultEntityProvider.
        val entity = runCatching {
            Json.decodeFromString(ColorSchemeEntity.serializer(), entityJson)
        }.getOrNull()
        return entity ?: defaultEntityProvider()
    }
    
    private suspend fun readThemeType(): Int {
        val prefs = themeDataStore.data.first()
        return prefs[intPreferencesKey("theme_type")] ?: 0
    }
    
    override fun normalizeType(type: Int): Int {
        return type
    }
    
    override fun normalizeEntity(entity: ColorSchemeEntity): ColorSchemeEntity {
        return entity
    }
}
