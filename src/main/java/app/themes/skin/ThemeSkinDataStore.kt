/*
 * Keeps skin settings in a preferences DataStore and offers the stored skin list as a flow. Each
 * write logs its input to the analytics logger, then edits the store: one boolean flag, or the
 * whole skin list as a single Gson JSON string. Reads wrap the store's data flow so that failures
 * go to SkinListErrorHandler before SkinListFlow sees them.
 */
package app.themes.skin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import logging.AppLogger
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.themes.data.SkinState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ThemeSkinDataStore(
    val dataStore: DataStore<Preferences>,
    val gson: Gson,
) {
    /**
     * Each access builds a new flow object and passes this store instance to it.
     */
    val skinFlow: Flow<List<SkinState>>
        get() = SkinListFlow(dataStore.data.catch { SkinListErrorHandler().handle(this, it) }, this)

    suspend fun saveHasNewSkin(hasNewSkin: Boolean) {
        val logger = AppLogger.analytics
        logger.info("SkinManager")
        logger.log { "hasNewSkin = $hasNewSkin" }
        dataStore.edit { it[booleanPreferencesKey("has_new_skin")] = hasNewSkin }
    }

    suspend fun saveSkinList(skinList: List<SkinState>) {
        val logger = AppLogger.analytics
        logger.info("SkinManager")
        logger.log { "skinList = ${skinList.joinToString { "id: ${it.skinId}, inUsed: ${it.inUsed}, unlockTime: ${it.unlockTime}" }}" }
        dataStore.edit {
            // The whole list is written as one JSON string, replacing any previously saved list
            // rather than merging with it.
            it[stringPreferencesKey("skin_state_list")] = gson.toJson(skinList)
        }
    }
}
