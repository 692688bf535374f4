/*
 * Maps each Preferences snapshot to the boolean stored under the not_show_how_to_download_feedback
 * key and forwards it downstream.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class FeedbackFlagMapper(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key emits false.
        downstream.emit(value[booleanPreferencesKey("not_show_how_to_download_feedback")] ?: false)
    }
}
