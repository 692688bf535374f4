/*
 * Acts as the transform passed to a DataStore edit. It serialises the info with the store's Gson
 * and overwrites a single string key, so each save replaces the previous usage record.
 */
package app.floating.model

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The edit that stores [info] as the floating window's free-download usage, as JSON under
 * "consumed_info" (the key ConsumedInfoFlow reads).
 */
class SaveConsumedInfoAction(
    private val store: InSituDownloadStore,
    private val info: FreeTimeConsumedInfo
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("consumed_info")] = store.gson.toJson(info)
    }
}
