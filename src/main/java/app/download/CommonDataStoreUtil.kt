/*
 * Keeps download-related settings in memory as state flows and writes changes to the shared
 * preferences DataStore. Most setters update their flow at once, so collectors see the new value
 * immediately, then launch an IO coroutine that persists it under its own key. The store is
 * resolved lazily through dataStore, so writes work even before anything assigns it. Failed posts
 * are also saved here as JSON, one key per shortcode.
 */
package app.download

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.synerix.android.ump.ins.data.InsPostData
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object CommonDataStoreUtil {
    /**
     * Null until assigned or first read; the getter then caches the context store here.
     */
    private var store: DataStore<Preferences>? = null

    /**
     * The store AppStartup assigns; read before that (a process started at the home, not at the
     * launcher), it binds itself to the application context's store.
     */
    var dataStore: DataStore<Preferences>
        get() = store ?: AppContextHolder.getAppContext().commonDataStore.also { store = it }
        set(value) {
            // Assigning replaces any store the getter already cached.
            store = value
        }

    private val gson = Gson()

    /**
     * These defaults hold until a setter runs: the quick panel starts on, the other switches off.
     */
    val quickDownloadPanel = MutableStateFlow(true)
    val backgroundAutoDownload = MutableStateFlow(false)
    val backgroundAutoDownloadAutoSet = MutableStateFlow(false)
    val autoDownloadVideo = MutableStateFlow(false)
    @JvmField val notShowHowToDownloadFeedback = MutableStateFlow(false)
    /**
     * Starts at -1 until setAutoDownloadVideoDefinition assigns a value.
     */
    val autoDownloadVideoDefinitionState = MutableStateFlow(-1)
    val pendingValue = MutableStateFlow("")

    val isAutoDownloadVideo get() = autoDownloadVideo.value
    val autoDownloadVideoDefinition get() = autoDownloadVideoDefinitionState.value
    val isQuickDownloadPanel get() = quickDownloadPanel.value
    val isBackgroundAutoDownload get() = backgroundAutoDownload.value

    fun setQuickDownloadPanel(value: Boolean) {
        quickDownloadPanel.value = value
        // The disk write runs later on an IO thread in a new, unscoped coroutine that the caller
        // neither awaits nor cancels.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[booleanPreferencesKey("quick_download_panel")] = value
            }
        }
    }

    fun setBackgroundAutoDownload(value: Boolean) {
        backgroundAutoDownload.value = value
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[booleanPreferencesKey("background_auto_download")] = value
            }
        }
    }

    fun setBackgroundAutoDownloadAutoSet(value: Boolean) {
        backgroundAutoDownloadAutoSet.value = value
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[booleanPreferencesKey("background_auto_download_auto_set")] = value
            }
        }
    }

    fun setAutoDownloadVideo(value: Boolean) {
        autoDownloadVideo.value = value
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                it[booleanPreferencesKey("key_auto_download_video")] = value
            }
        }
    }

    fun setAutoDownloadVideoDefinition(value: Int) {
        autoDownloadVideoDefinitionState.value = value
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit {
                // Stored as an int exactly as given, with no range check.
                it[intPreferencesKey("key_auto_download_video_definition")] = value
            }
        }
    }

    /**
     * Unlike the other setters, this suspends until the edit finishes and leaves the in-memory
     * flow unchanged; runCatching swallows any exception from the edit.
     */
    suspend fun setNotShowHowToDownloadFeedback() {
        runCatching {
            dataStore.edit {
                it[booleanPreferencesKey("not_show_how_to_download_feedback")] = true
            }
        }
    }

    /**
     * Keeps a post whose download failed, as JSON under its shortcode, so that it can be offered
     * again later. A post without a shortcode is not kept; a write failure is dropped.
     */
    fun appenOldInsPostData(shortcode: String?, data: InsPostData) {
        if (shortcode.isNullOrEmpty()) return
        // Serialized on the caller's thread, so the coroutine writes a fixed JSON string.
        val json = gson.toJson(data)
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // Shortcode "abc" is stored under old_ins_post_data_abc, and a later call with the
                // same shortcode overwrites it.
                dataStore.edit { it[stringPreferencesKey("old_ins_post_data_$shortcode")] = json }
            }
        }
    }
}
