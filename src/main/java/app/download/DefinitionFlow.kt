/*
 * Turns each DataStore preferences snapshot into the stored auto-download video definition
 * integer, and passes it to the wrapped collector.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DefinitionFlow<T>(private val upstream: FlowCollector<T>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val autoDownloadVideo = intPreferencesKey("key_auto_download_video_definition")
        // The value is null when no definition is stored, and DefinitionSetter turns that null
        // into -1.
        return upstream.emit(value[autoDownloadVideo] as T)
    }
}
