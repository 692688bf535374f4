/*
 * Turns each preferences snapshot from upstream into a FreeTimeConsumedInfo by parsing the
 * consumed_info JSON string with the store's Gson, one value per upstream emission.
 */
package app.floating.model

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConsumedInfoFlow(val upstream: Flow<Preferences>, val store: InSituDownloadStore) :
    Flow<FreeTimeConsumedInfo> {
    override suspend fun collect(collector: FlowCollector<FreeTimeConsumedInfo>) {
        upstream.collect { prefs ->
            val json = prefs[stringPreferencesKey("consumed_info")]
            // A missing key is parsed as an empty JSON object, so Gson is never handed a null
            // string.
            collector.emit(store.gson.fromJson(json ?: "{}", FreeTimeConsumedInfo::class.java))
        }
    }
}
