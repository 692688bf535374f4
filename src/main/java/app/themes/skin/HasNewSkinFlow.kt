/*
 * Exposes the has_new_skin flag from a Preferences flow, emitting one Boolean per upstream
 * snapshot and false whenever the key has never been written.
 */
package app.themes.skin

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasNewSkinFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect { prefs: Preferences ->
            collector.emit(prefs[booleanPreferencesKey("has_new_skin")] ?: false)
        }
}
