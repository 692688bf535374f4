/*
 * Loads and saves each window type's show status as Gson JSON in a Preferences DataStore, with an
 * in-memory cache in front. getData and loadStatus return the same cached object on later calls.
 * saveData writes JSON and leaves the cache as it is.
 */
package app.windowcontrol

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.installreferrer.getString
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus
import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.model.WindowShowKey
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 状态管理器，用于加载和保存窗口显示状态
 */
class WindowConfigStore(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
) {

    /**
     * Keyed by WindowShowKey.key. Entries are never evicted, and the map has no synchronization.
     */
    private val statusCache = mutableMapOf<String, WindowShowStatus>()
    // 加载状态

    suspend fun getData(
        key: WindowShowKey,
        config: WindowShowConfig?
    ): WindowShowStatus? {
        // A cache hit skips init, so a different config passed later is ignored.
        if (statusCache.containsKey(key.key)) {
            return statusCache[key.key]
        }
        // Any exception while reading, parsing or initializing falls back to the default status
        // below.
        val loadedStatus = runCatching {
            val json = dataStore.getString(
                key.key
            )
            gson.fromJson(json, WindowShowStatus::class.java).apply {
                init(config)
            }
        }.getOrDefault(
            WindowShowStatus(key.key).apply {
                init(config)
            }
        )
        statusCache[key.key] = loadedStatus
        return statusCache[key.key]
    }


    suspend fun saveData(status: WindowShowStatus) {
        withContext(Dispatchers.IO) {
            try {
                dataStore.edit {
                    // The key is windowType, so it must equal the WindowShowKey.key that getData
                    // uses, or the value will not be read back.
                    it[stringPreferencesKey(status.windowType)] = gson.toJson(status)
                }
            } catch (e: IOException) {
                // Only IOException is swallowed; other exceptions reach the caller.
                Log.e("DataStore", "Failed to save data for ${status.windowType}", e)
            }
        }
    }

    /**
     * The status of a window type, loaded once and then kept; config may be null for a type that
     * has none.
     */
    suspend fun loadStatus(key: WindowShowKey, config: WindowShowConfig?): WindowShowStatus? =
        getData(key, config)
}
