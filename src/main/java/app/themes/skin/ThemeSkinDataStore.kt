package app.themes.skin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import logging.AppLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class ThemeSkinDataStore(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
) {
    /**
     * A getter, so each access builds a new flow; a read failure yields one empty-preferences
     * value and then completes.
     */
    val skinFlow: Flow<ArrayList<SkinState>>
        get() = dataStore.data.catch { recoverThemeMode(it) }
            .map { preferences ->
                val skinList = preferences[stringPreferencesKey("skin_state_list")]
                gson.fromJson(
                    skinList ?: "",
                    object : TypeToken<ArrayList<SkinState>>() {}.type
                )
            }

    suspend fun saveHasNewSkin(hasNewSkin: Boolean) {
        val logger = AppLogger.analytics
        logger.info("SkinManager")
        logger.log { "hasNewSkin = $hasNewSkin" }
        // Only written here; this class never reads has_new_skin back.
        dataStore.edit { it[booleanPreferencesKey("has_new_skin")] = hasNewSkin }
    }

    suspend fun saveSkinList(skinList: ArrayList<SkinState>) {
        val logger = AppLogger.analytics
        logger.info("SkinManager")
        logger.log { "skinList = ${skinList.joinToString { "title: ${it.title}, id: ${it.id}, version: ${it.currentVersion}" }}" }
        dataStore.edit {
            // The whole list is stored as one JSON string under the key skinFlow reads.
            it[stringPreferencesKey("skin_state_list")] = gson.toJson(skinList)
        }
    }
}
