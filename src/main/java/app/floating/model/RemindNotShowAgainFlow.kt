/*
 * Maps each preferences snapshot to the never_show_floating_remind_dialog boolean, emitting false
 * when the key is absent, with one value per upstream emission.
 */
package app.floating.model

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemindNotShowAgainFlow(val upstream: Flow<Preferences>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            collector.emit(prefs[booleanPreferencesKey("never_show_floating_remind_dialog")] ?: false)
        }
    }
}
