/*
 * Edit transform for DataStore.edit that writes its int under the last_preview_index key,
 * replacing any earlier value.
 */
package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class PutIntAction(private val value: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p1: MutablePreferences) {
        p1[intPreferencesKey("last_preview_index")] = value
    }
}
