/*
 * Turns each DataStore preferences snapshot into the auto-download video boolean, and passes it to
 * the wrapped collector.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class VideoDownloadFlow<T>(private val upstream: FlowCollector<T>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val autoDownloadVideo = booleanPreferencesKey("key_auto_download_video")
        // The value is null when the key is unset, and VideoDownloadSetter stores that null as
        // false.
        return upstream.emit(value[autoDownloadVideo] as T)
    }
}
