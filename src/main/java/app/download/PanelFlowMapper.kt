/*
 * Turns each DataStore preferences snapshot into the quick download panel boolean, and passes it
 * to the wrapped collector.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class PanelFlowMapper<T>(private val upstream: FlowCollector<T>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val panelKey = booleanPreferencesKey("quick_download_panel")
        // The value is null when the panel key is absent, and the collector then receives that
        // null.
        return upstream.emit(value[panelKey] as T)
    }
}
