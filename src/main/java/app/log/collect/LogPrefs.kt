/*
 * Exposes a Preferences DataStore named log_collect on any Context and reads boolean flags from
 * it. A missing key or empty data flow yields false, so logging defaults to on.
 */
package app.log.collect

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.firstOrNull

val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "log_collect"
)

suspend fun getBoolean(dataStore: DataStore<Preferences>, key: String): Boolean {
    return dataStore.data.firstOrNull()?.get(booleanPreferencesKey(key)) ?: false
}
