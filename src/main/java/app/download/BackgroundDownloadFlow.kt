/*
 * Turns each DataStore preferences snapshot into the background auto-download boolean, and passes
 * it to the wrapped collector.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BackgroundDownloadFlow<T>(private val upstream: FlowCollector<T>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val panelKey = booleanPreferencesKey("background_auto_download")
        // The value is null while the key is unset, and AutoDownloadSetter turns that null into
        // false.
        return upstream.emit(value[panelKey] as T)
    }
}
