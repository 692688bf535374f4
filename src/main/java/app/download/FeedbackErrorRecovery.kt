/*
 * Recovery step for a preferences flow: an IOException becomes one empty Preferences emission, and
 * any other error is rethrown.
 */
package app.download

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal object FeedbackErrorRecovery {
    suspend fun recover(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw error
        }
    }
}
