/*
 * Maps each Preferences snapshot to the string under key_last_selected_definition, emitting null
 * downstream when the key is unset.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class LastSelectedMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey("key_last_selected_definition")])
    }
}
